package com.zebra.mdna.enterprisehomescreen;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;

public final class ScreenBlankingServiceLocationResultCallback
    implements ResultCallback<LocationSettingsResult> {
    public final ScreenBlankingService service;

    public ScreenBlankingServiceLocationResultCallback(final ScreenBlankingService svc) {
        service = svc;
    }

    @Override
    public void onResult(final LocationSettingsResult result) {
        // The settings result is passed straight through; handling of each outcome is left to the
        // service method.
        service._lambda$createLocationRequest$0$ScreenBlankingService(result);
    }
}
