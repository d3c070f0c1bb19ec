/*
 * WebViewClient that turns mailto links into an ACTION_SENDTO intent started from the hosting
 * activity. It holds that activity through a weak reference, so the client does not keep it alive;
 * if the activity is gone, the mail link is dropped. Every URL makes shouldOverrideUrlLoading
 * return true, so the WebView itself loads no navigated link.
 */
package com.brarevia.unityplugin.common.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public class MyWebViewClient extends WebViewClient {
    private final WeakReference<Activity> mActivityRef;

    public MyWebViewClient(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("mailto:")) {
            Activity activity = mActivityRef.get();
            if (activity != null) {
                MailTo mailTo = MailTo.parse(url);
                try {
                    Uri uri = Uri.parse(url);
                    // The intent keeps the full mailto URI and also copies cc, subject and body
                    // into extras; cc becomes a one-element array, or null when absent.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    // 邮件抄送地址
                    intent.putExtra(Intent.EXTRA_CC, mailTo.getCc() == null ? null : new String[]{mailTo.getCc()});
                    // 邮件标题
                    intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
                    // 邮件内容
                    intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
            }
            return true;
        }
        return true;
    }
}
