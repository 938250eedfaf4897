package com.zebra.mdna.enterprisehomescreen.privapis;

import android.os.ConditionVariable;

public final class _$$Lambda$BasePrivAPIEx$zui_mmZ0T7RifoLJq65DCdSIzsA implements Runnable {
    public final BasePrivAPIEx f$0;
    public final String f$1;
    public final StringBuilder[] f$2;
    public final ConditionVariable f$3;
    public final ConditionVariable f$4;

    public _$$Lambda$BasePrivAPIEx$zui_mmZ0T7RifoLJq65DCdSIzsA(BasePrivAPIEx basePrivAPIEx, String message,
            StringBuilder[] result, ConditionVariable event, ConditionVariable resultConditionVariable) {
        this.f$0 = basePrivAPIEx;
        this.f$1 = message;
        this.f$2 = result;
        this.f$3 = event;
        this.f$4 = resultConditionVariable;
    }

    @Override
    public final void run() {
        this.f$0._lambda$callZDM$2$BasePrivAPIEx(this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
