// The start: plays the Unity game's part. It sets UnityPlayer.currentActivity, calls the Common
// static named by -Dcall with the comma-separated -Dargs, and prints what the device was asked to do.
// A WebViewActivity it starts is launched, and -Dclick hands a URL to that page's WebViewClient.
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brarevia.unityplugin.common.Common;
import com.brarevia.unityplugin.common.webview.WebViewActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric, so framework calls hit shadows. Each started Intent, loaded URL and
 * vibration is recorded instead of performed.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Common takes its Activity from UnityPlayer.currentActivity, so this must be set before
        // the reflective call.
        UnityPlayer.currentActivity = activity;
        // With no -Dargs, splitting the empty default yields one empty string, so only
        // one-parameter methods can match and they receive "".
        String[] args = System.getProperty("args", "").split(",");
        for (Method method : Common.class.getMethods()) {
            // Matching uses name and parameter count only, so every overload that fits is invoked.
            // A missing -Dcall invokes nothing, because equals(null) is false.
            if (method.getName().equals(System.getProperty("call")) && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++)
                    values[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(args[i]) : args[i];
                method.invoke(null, values);
            }
        }
        // printStarted consumes the next queued Intent, so the later call after the click sees
        // only starts made afterwards.
        Intent intent = printStarted(activity);
        if (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(WebViewActivity.class.getName())) {
            // Robolectric only records the start, so the Intent is replayed through a full
            // activity setup to run onCreate.
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            // The page's WebView is its content view, which makes it the first child of the
            // content frame.
            WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println("title: " + page.getTitle() + "\nloaded: " + shadowOf(webView).getLastLoadedUrl());
            String click = System.getProperty("click");
            if (click != null) {
                System.out.println("click: " + click);
                // The URL goes to whichever client the page installed. The return value is
                // ignored, and only what that client starts gets printed.
                shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, click);
                printStarted(activity);
            }
        }
        // The shadow reports the last requested vibration duration, or 0 if none was requested.
        long vibrated = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
        if (vibrated > 0)
            System.out.println("vibrated: " + vibrated + " ms");
    }

    private static Intent printStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        System.out.println(intent == null ? "nothing started" : "started: " + intent.toUri(0));
        if (intent != null && intent.getStringArrayExtra(Intent.EXTRA_CC) != null)
            System.out.println("cc: " + String.join(",", intent.getStringArrayExtra(Intent.EXTRA_CC)));
        return intent;
    }
}
