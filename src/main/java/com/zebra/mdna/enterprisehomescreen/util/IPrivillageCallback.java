package com.zebra.mdna.enterprisehomescreen.util;

// Callback invoked once the privileged connection is established

public interface IPrivillageCallback {
    void onConnected();
    Object dispatch(int index, Object... args);
}
