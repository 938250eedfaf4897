package com.zebra.mdna.enterprisehomescreen;

import android.widget.Toast;

public class AdminHelper$1 implements Runnable {
    public final EHSPrefsActivity val$ehsPrefsActivity;
    public final AdminHelper helper;

    @Override
    public void run() {
        Toast.makeText(val$ehsPrefsActivity.getApplicationContext(),
                helper.ehs.getString(R.string.ehs_apps_enable_disable_failed_see_log),
                Toast.LENGTH_LONG).show();
    }

    public AdminHelper$1(final AdminHelper helper, final EHSPrefsActivity activity) {
        this.helper = helper;
        val$ehsPrefsActivity = activity;
    }
}
