package com.zebra.mdna.enterprisehomescreen;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class ScreenBlankingServiceConnectedResultCallback
    implements ResultCallback<Status> {
    /**
     * Stateless, so one shared instance serves every call; the target is static and needs no
     * service.
     */
    public static final ScreenBlankingServiceConnectedResultCallback
        INSTANCE = new ScreenBlankingServiceConnectedResultCallback();

    @Override
    public void onResult(final Status status) {
        ScreenBlankingService._lambda$onConnected$1(status);
    }
}
