package com.zebra.mdna.enterprisehomescreen.zdm;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the ZDM service's reply and hands the reply string to the callback.
 */
public class IncomingHandler extends Handler {

    public IZDMResponseCallback callback;

    public IncomingHandler(Looper looper, IZDMResponseCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        // the reply's key is a hidden name; it stays the empty value
        String reply = data != null ? data.getString("") : null;
        callback.notifyResponse(new StringBuilder(reply != null ? reply : ""));
    }
}
