package com.zebra.mdna.enterprisehomescreen;

import android.widget.Toast;

public class AdminHelper$3 implements Runnable {
    public final EHSPrefsActivity val$ehsPrefsActivity;
    public final String val$logMessage;

    @Override
    public void run() {
        Toast.makeText(val$ehsPrefsActivity.getApplicationContext(),
                val$logMessage,
                Toast.LENGTH_LONG).show();
    }

    public AdminHelper$3(final AdminHelper helper, final EHSPrefsActivity activity, final String logMessage) {
        this.val$ehsPrefsActivity = activity;
        this.val$logMessage = logMessage;
    }
}
