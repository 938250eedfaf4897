package com.zebra.mdna.enterprisehomescreen.util;

// Callback that receives a broadcast action and its value

public interface IBroadcastReceiverCallback {
    void getBroadcastAction(String intentMsg, String intentValue);
    Object dispatch(int index, Object... args);
}
