/*
 * Adapts the ZDM reply callback to BasePrivAPIEx: notifyResponse forwards the reply, along with
 * the StringBuilder array and ConditionVariable captured at construction, to onZDMResponse, so the
 * reply reaches the call that created this callback.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

import android.os.ConditionVariable;

import com.zebra.mdna.enterprisehomescreen.zdm.IZDMResponseCallback;

public final class BasePrivAPIExZDMResponseCallback implements IZDMResponseCallback {
    public final BasePrivAPIEx basePrivAPIEx;
    public final StringBuilder[] result;
    public final ConditionVariable event;

    public BasePrivAPIExZDMResponseCallback(BasePrivAPIEx basePrivAPIEx, StringBuilder[] result,
            ConditionVariable event) {
        this.basePrivAPIEx = basePrivAPIEx;
        this.result = result;
        this.event = event;
    }

    @Override
    public final void notifyResponse(StringBuilder sb) {
        this.basePrivAPIEx.onZDMResponse(this.result, this.event, sb);
    }
}
