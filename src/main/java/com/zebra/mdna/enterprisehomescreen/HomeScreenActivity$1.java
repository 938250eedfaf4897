package com.zebra.mdna.enterprisehomescreen;

import com.zebra.mdna.enterprisehomescreen.util.IPrivillageCallback;

import xf.ConstantsC;

// Told by QueryServiceUtil once the MX system-query service is bound
public class HomeScreenActivity$1 implements IPrivillageCallback {
    public final HomeScreenActivity this$0;

    public HomeScreenActivity$1(final HomeScreenActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onConnected() {
        this$0.runOnUiThread(new HomeScreenActivity1ConnectedRunnable(this));
    }

    public void _lambda$onConnected$0$HomeScreenActivity$1() {
        this$0.loadGridItems();
    }

    @Override
    public Object dispatch(int index, Object... args) {
        switch (index % (0x164ebf11 ^ ConstantsC.value())) {
            case 1:
                onConnected();
                break;
        }
        return null;
    }
}
