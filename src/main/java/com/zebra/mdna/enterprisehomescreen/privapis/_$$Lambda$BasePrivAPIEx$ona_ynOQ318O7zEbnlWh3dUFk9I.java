package com.zebra.mdna.enterprisehomescreen.privapis;

import android.os.ConditionVariable;

import com.zebra.mdna.enterprisehomescreen.zdm.IZDMResponseCallback;

public final class _$$Lambda$BasePrivAPIEx$ona_ynOQ318O7zEbnlWh3dUFk9I implements IZDMResponseCallback {
    public final BasePrivAPIEx f$0;
    public final StringBuilder[] f$1;
    public final ConditionVariable f$2;

    public _$$Lambda$BasePrivAPIEx$ona_ynOQ318O7zEbnlWh3dUFk9I(BasePrivAPIEx basePrivAPIEx, StringBuilder[] result,
            ConditionVariable event) {
        this.f$0 = basePrivAPIEx;
        this.f$1 = result;
        this.f$2 = event;
    }

    @Override
    public final void notifyResponse(StringBuilder sb) {
        this.f$0._lambda$null$1$BasePrivAPIEx(this.f$1, this.f$2, sb);
    }
}
