/*
 * Checks what the Common statics ask Android to do, by inspecting queued start Intents, the shadow
 * vibrator or the opened page's WebView. setUp gives every test a fresh activity and points
 * UnityPlayer.currentActivity at it, which these calls read.
 */
package com.brarevia.unityplugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brarevia.unityplugin.common.webview.MyWebViewClient;
import com.brarevia.unityplugin.common.webview.WebViewActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        UnityPlayer.currentActivity = activity;
    }

    /**
     * Returns the next recorded start or null. Each call consumes one, so successive calls see
     * starts in order.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sendEmailMailsFeedbackWithLabelAndVersion() {
        Common.sendEmail("someone@example.com");
        Intent intent = started();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        String uri = intent.getData().toString();
        // Only the prefix is pinned: the address, then a subject made of fixed text lines joined
        // by newlines. The URI is passed as the failure message so a mismatch shows the actual
        // value.
        assertTrue(uri, uri.startsWith("mailto:someone@example.com?subject=反馈来自Game\n1.0.3(3)\n"));
    }

    @Test
    public void startAppDetailOpensMarketPage() {
        Common.startAppDetail("com.example.game", "com.android.vending");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.game", intent.getData().toString());
        assertEquals("com.android.vending", intent.getPackage());
        // The new-task bit is tested with a mask because other flags may also be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With an empty id, the one-argument form is expected to fall back to a fixed package id
        // and set no target package.
        Common.startAppDetail("");
        intent = started();
        assertEquals("market://details?id=com.game.god.it", intent.getData().toString());
        assertNull(intent.getPackage());

        // The two-argument form with an empty id is expected to start nothing at all.
        Common.startAppDetail("", "com.android.vending");
        assertNull(started());
    }

    @Test
    public void vibrateRunsForTheGivenTime() {
        Common.vibrate(300);
        // The shadow keeps the last requested duration, so a request of 300 ms reads back as 300.
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void webPageLoadsAndHandsOnlyMailLinksOn() {
        Common.startWebViewActivity("https://example.com/help", "Help");
        // The recorded Intent is built into a real WebViewActivity so its onCreate runs and the
        // WebView can be inspected.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started()).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("Help", page.getTitle());
        assertEquals("https://example.com/help", shadow.getLastLoadedUrl());
        assertTrue(shadow.getWebViewClient() instanceof MyWebViewClient);

        // A mail link should be consumed and turned into a SENDTO Intent. Its query parts become
        // extras: cc as a one-element array, subject and body as strings.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView,
                "mailto:a@example.com?cc=b@example.com&subject=Hi&body=Text"));
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"b@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT));

        // A non-mail URL is also reported as handled, yet it must start nothing.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/other"));
        assertNull(started());
    }
}
