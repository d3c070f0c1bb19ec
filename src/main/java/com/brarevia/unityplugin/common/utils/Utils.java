/*
 * Android helpers that build intents for a feedback email and a store detail page, plus a
 * vibration call. The two intent helpers swallow every exception, so a missing mail or store app
 * ends silently; vibrate has no such guard.
 */
package com.brarevia.unityplugin.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

public class Utils {

    public static void sendEmail(Context context, String mail) {
        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo ourPackage = pm.getPackageInfo(context.getPackageName(), 0);
            // The subject holds the app label, the version name, the version code in parentheses,
            // the device model and the Android release, separated by newlines, and is appended to
            // the mailto URI unchanged.
            final String subject = String.format("反馈来自%s\n%s(%s)\n%s (Android %s)", context.getResources().getString(ourPackage.applicationInfo.labelRes),
                    ourPackage.versionName, ourPackage.versionCode, Build.MODEL, Build.VERSION.RELEASE);
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("text/plain");
            intent.setData(Uri.parse("mailto:" + mail + "?subject=" + subject));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void startAppDetail(Context context, String packageName, String preferredPackage) {
        try {
            // A null or empty package name returns without launching anything.
            if (TextUtils.isEmpty(packageName))
                return;
            Intent it = new Intent(Intent.ACTION_VIEW);
            // With no preferred store package, any app that handles market URIs may take the
            // intent.
            if (!TextUtils.isEmpty(preferredPackage))
                it.setPackage(preferredPackage); // 指定应用市场包名（可选）
            // NEW_TASK lets the store screen start even when the context is not an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(it);
        } catch (Exception e) {
        }
    }

    public static void vibrate(Context context, int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
