package com.zebra.mdna.enterprisehomescreen.zdm;

import app.support.RandomGenerator;

public final class _$$Lambda$ZDMHelper$DbGplyPZ_YkojmAmZJ7SXmssgpk  implements IZDMResponseCallback {
    public final ZDMHelper f$0;

    @Override
    public final void notifyResponse(StringBuilder sb) {
        dispatch(194496, sb);
    }

    public _$$Lambda$ZDMHelper$DbGplyPZ_YkojmAmZJ7SXmssgpk(ZDMHelper helper) {
        this.f$0 = helper;
    }

    // Dispatch
    private Object dispatch(int selector, Object... args) {
        switch (selector % (0xa5de9c61 ^ RandomGenerator.value())) {
            case 1311: {
                StringBuilder sb = (StringBuilder) args[0];
                this.f$0.dispatchAny(8, sb);
                break;
            }
        }
        return null;
    }

    // Dispatch
    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
