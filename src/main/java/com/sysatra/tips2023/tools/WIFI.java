/*
 * Checks for an active network connection and shows two fixed alert dialogs, one for no connection
 * and one for a server error, using the context given at construction.
 */
package com.sysatra.tips2023.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.sysatra.tips2023.R;

public class WIFI {

    private final Context context;

    public WIFI(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode, so that case is reported as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The androidx AlertDialog needs an activity context with an AppCompat theme. The OK button
     * has a null listener, so pressing it only dismisses the dialog.
     */
    public void showNoInternetDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.connect_msg)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_no_network)
                .show();
    }

    /**
     * Built the same way as the no-internet dialog, but with the error title, the server error
     * message and the error icon.
     */
    public void showErrorDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.server_error)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_error)
                .show();
    }
}
