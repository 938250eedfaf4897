/*
 * Shows and hides a non-cancelable progress dialog whose form depends on the display size. On
 * small displays it is an AlertDialog built from a custom layout holding the message. On other
 * displays it is a spinner ProgressDialog with a transparent background. setProgressBar and
 * hideProgressBar each ask EHSUtility.isSmallDisplay, and hideProgressBar closes only the field
 * that matches the current answer. Each show replaces that field's reference without closing the
 * dialog held before.
 */
package com.zebra.mdna.enterprisehomescreen.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zebra.mdna.enterprisehomescreen.R;

// Singleton class to show/hide the progress bar
public class ProgressBarHandler {
    /**
     * Last large-screen dialog shown; null until the first one.
     */
    public ProgressDialog progressBar;
    /**
     * Last small-screen dialog shown; null until the first one.
     */
    public AlertDialog progressDialog;
    public static ProgressBarHandler mProgressBarHandlerInstance;

    public static ProgressBarHandler getInstance() {
        if (mProgressBarHandlerInstance == null) {
            mProgressBarHandlerInstance = new ProgressBarHandler();
        }
        return mProgressBarHandlerInstance;
    }

    private void largeScreenProgressBar(Context context, String msg) {
        progressBar = new ProgressDialog(context);
        // Not cancelable, so back cannot close it; only hideProgressBar does.
        progressBar.setCancelable(false);
        progressBar.setMessage(msg);
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressBar.setIndeterminate(true);
        progressBar.show();
    }

    private void smallScreenProgressBar(Context context, String msg) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.progress_bar, null);
        TextView textView = (TextView) dialogView.findViewById(R.id.tView);
        textView.setText(msg);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(dialogView);

        progressDialog = dialogBuilder.create();
        // Centres the dialog vertically, wraps its height and lightly dims the screen behind it.
        final WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        progressDialog.getWindow().setAttributes(params);
        progressDialog.getWindow().setDimAmount(0.2f);

        progressDialog.show();
    }

    public void setProgressBar(Context context, String msg) {
        if (EHSUtility.isSmallDisplay()) {
            smallScreenProgressBar(context, msg);
        } else {
            largeScreenProgressBar(context, msg);
        }
    }

    /**
     * The fields are not cleared after dismissal, so a later call acts on the same dialog again.
     */
    public void hideProgressBar() {
        if (EHSUtility.isSmallDisplay()) {
            if (progressDialog != null) {
                progressDialog.hide();
                progressDialog.dismiss();
            }
        } else {
            if (progressBar != null) {
                progressBar.hide();
                progressBar.dismiss();
            }
        }
    }
}
