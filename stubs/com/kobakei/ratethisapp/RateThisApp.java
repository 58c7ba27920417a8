// Replacement for the RateThisApp library (com.kobakei:ratethisapp), written for this project from its callers:
// it counts launches and, after 7 days or 10 launches, asks the user to rate the app.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {

    private static final String PREFS_NAME = "rate_this_app";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_OPT_OUT = "opt_out";
    private static final long DAYS_7 = 7L * 24 * 60 * 60 * 1000;

    // Null until onCreate has run.
    private static SharedPreferences sPrefs;

    /** Counts one launch; the first one also records the first-launch time. */
    public static void onCreate(Context context) {
        sPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefs.edit().putInt(KEY_LAUNCH_TIMES, sPrefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        if (!sPrefs.contains(KEY_FIRST_LAUNCH)) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.apply();
    }

    public static boolean shouldShowRateDialog() {
        return sPrefs != null && !sPrefs.getBoolean(KEY_OPT_OUT, false)
                && (sPrefs.getInt(KEY_LAUNCH_TIMES, 0) >= 10
                || System.currentTimeMillis() - sPrefs.getLong(KEY_FIRST_LAUNCH, 0) >= DAYS_7);
    }

    public static void showRateDialog(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it. Thank you!")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // No market app: nothing to open.
                    }
                    prefs.edit().putBoolean(KEY_OPT_OUT, true).apply();
                })
                // Later starts the counting again.
                .setNeutralButton("Later", (dialog, which) -> prefs.edit().putInt(KEY_LAUNCH_TIMES, 0)
                        .putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply())
                .setNegativeButton("No, thanks", (dialog, which) -> prefs.edit().putBoolean(KEY_OPT_OUT, true).apply())
                .show();
    }
}
