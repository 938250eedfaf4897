package com.zebra.mdna.enterprisehomescreen.privapis;

public final class _$$Lambda$BasePrivAPIEx$FoOVdntvk_mOSAxtbZ21OyRr_Nw implements Runnable {
    public final BasePrivAPIEx f$0;

    public _$$Lambda$BasePrivAPIEx$FoOVdntvk_mOSAxtbZ21OyRr_Nw(BasePrivAPIEx basePrivAPIEx) {
        this.f$0 = basePrivAPIEx;
    }

    @Override
    public final void run() {
        this.f$0._lambda$initConnection$0$BasePrivAPIEx();
    }
}
