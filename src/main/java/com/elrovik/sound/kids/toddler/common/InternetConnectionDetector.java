/*
 * Reports whether the device has an active network that is connected or in the middle of
 * connecting, using the context given at construction.
 */
package com.elrovik.sound.kids.toddler.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionDetector {

    private final Context context;

    public InternetConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        @SuppressLint("MissingPermission") ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager and a missing active network both yield false rather than
        // an exception.
        NetworkInfo activeNetwork =
                connMgr != null ? connMgr.getActiveNetworkInfo() : null;
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }
}
