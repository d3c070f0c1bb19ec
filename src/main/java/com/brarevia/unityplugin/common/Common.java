/*
 * Static entry points that forward to Utils and WebViewActivity, supplying
 * UnityPlayer.currentActivity as the context so that callers pass only strings and numbers.
 */
package com.brarevia.unityplugin.common;

import com.unity3d.player.UnityPlayer;
import com.brarevia.unityplugin.common.utils.Utils;
import com.brarevia.unityplugin.common.webview.WebViewActivity;

public class Common {
    public static void startWebViewActivity(String url, String title) {
        // Opening the web view touches UI, so it is posted to the UI thread; the other methods run
        // on the caller's thread.
        UnityPlayer.currentActivity.runOnUiThread(() ->
                WebViewActivity.start(UnityPlayer.currentActivity, url, title));
    }

    public static void sendEmail(String email) {
        Utils.sendEmail(UnityPlayer.currentActivity, email);
    }

    public static void startAppDetail(String packageName, String market) {
        Utils.startAppDetail(UnityPlayer.currentActivity, packageName, market);
    }

    public static void startAppDetail(String market) {
        // Uses this app's own package name, so the store opens this app's detail page.
        Utils.startAppDetail(UnityPlayer.currentActivity, UnityPlayer.currentActivity.getPackageName(), market);
    }

    public static void vibrate(int milliseconds) {
        Utils.vibrate(UnityPlayer.currentActivity, milliseconds);
    }
}
