/*
 * Keeps a full-screen black overlay up while the fused location provider reports a speed above a
 * threshold, and takes it down once the speed drops again. onCreate loads the threshold from
 * Config and connects the Google API client. onConnected then builds a one-second high-accuracy
 * request, checks the location settings and subscribes on the main looper, so each fix reaches
 * onLocationChanged and then blankScreen on the UI thread. The static instance lets other code
 * reach the running service. onDestroy unsubscribes, disconnects and removes any overlay.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Blanks the screen while the device moves faster than the configured speed threshold.
 * Location updates come from the Google API client (fused location provider).
 */
public class ScreenBlankingService extends Service
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public static String TAG = "";
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no service is
     * alive.
     */
    public static ScreenBlankingService instance = null;

    public GoogleApiClient googleApiClient = null;
    public LocationRequest locationRequest = null;
    public static final int DEFAULT_SPEED_THRESHOLD = 10;
    /**
     * Speed in km/h above which the screen is blanked; after updateScreenBlankingAttribute it is
     * never below 5.
     */
    public int speedThreshold = DEFAULT_SPEED_THRESHOLD;
    public int blankingMode = 1;
    /**
     * The overlay while the screen is blanked and null otherwise; blankScreen reads it to decide
     * whether to add or remove the view.
     */
    public View blankingView = null;

    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the newest fix of a batch drives the decision; older fixes in the same result
            // are ignored.
            onLocationChanged(locationResult.getLastLocation());
        }
    };

    public static ScreenBlankingService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Config cfg = new Config(this);
        // Applied before connecting, so the threshold is in place when the first location arrives.
        updateScreenBlankingAttribute(cfg.preferences.speed_threshold, cfg.preferences.blanking_mode);
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // The connection is made asynchronously: location updates start only from onConnected, and
        // never if onConnectionFailed is called instead.
        googleApiClient.connect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and reconnects.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        // Updates are removed only while connected, but the client is disconnected in either case.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationCallback);
        }
        googleApiClient.disconnect();
        // Removes any overlay still on screen so it does not outlive the service.
        blankScreen(false);
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Must run first, because it assigns locationRequest, which the next call reads.
        createLocationRequest();
        // The main looper makes the callback, and with it blankScreen, run on the UI thread, where
        // the WindowManager views are added and removed.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationCallback, Looper.getMainLooper())
                .setResultCallback(LocationUpdatesResultCallback.INSTANCE);
    }

    public static void logLocationUpdatesStatus(Status status) {
        Log.d(TAG, String.valueOf(status));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, String.valueOf(cause));
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // No location updates: the screen is never blanked
        Log.e(TAG, String.valueOf(connectionResult));
        EHS.getInstance().writeLog(String.valueOf(connectionResult));
    }

    public void createLocationRequest() {
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000)
                .setFastestInterval(1000);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build();
        // The settings check runs alongside the update request; its result is only logged on
        // failure and does not stop updates.
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, settingsRequest)
                .setResultCallback(new LocationSettingsResultCallback(this));
    }

    public void logLocationSettingsFailure(LocationSettingsResult result) {
        Status status = result.getStatus();
        if (!status.isSuccess()) {
            EHS.getInstance().writeLog(String.valueOf(status));
        }
    }

    public void updateScreenBlankingAttribute(int speedThreshold, int blankingMode) {
        // As on the settings screen, a threshold under 5 falls back to the default
        this.speedThreshold = speedThreshold < 5 ? DEFAULT_SPEED_THRESHOLD : speedThreshold;
        this.blankingMode = blankingMode;
    }

    /**
     * The speed rule: blank above the threshold (km/h), show the screen again at or below it.
     */
    public void onLocationChanged(Location location) {
        if (location == null || !location.hasSpeed()) {
            // A missing fix or a fix without speed leaves the screen as it is, blanked or not.
            return;
        }
        // getSpeed is in m/s, and multiplying by 3.6 gives km/h. Example: 3 m/s is 10.8 km/h,
        // above the default 10, so the screen blanks; 2.5 m/s is 9 km/h, so the screen is shown.
        float speedKmh = location.getSpeed() * 3.6f;
        blankScreen(speedKmh > speedThreshold);
    }

    public void blankScreen(boolean blank) {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // A view is added only when none exists, so repeated fast fixes do not stack overlays.
        if (blank && blankingView == null) {
            blankingView = new View(this);
            blankingView.setBackgroundColor(Color.BLACK);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.OPAQUE);
            windowManager.addView(blankingView, params);
        } else if (!blank && blankingView != null) {
            windowManager.removeView(blankingView);
            // Clearing the field lets the next fast fix add a fresh view.
            blankingView = null;
        }
    }

    public static final class LocationSettingsResultCallback
        implements ResultCallback<LocationSettingsResult> {
        public final ScreenBlankingService service;

        public LocationSettingsResultCallback(final ScreenBlankingService svc) {
            service = svc;
        }

        @Override
        public void onResult(final LocationSettingsResult result) {
            // The settings result is passed straight through; handling of each outcome is left to the
            // service method.
            service.logLocationSettingsFailure(result);
        }
    }

    public static final class LocationUpdatesResultCallback
        implements ResultCallback<Status> {
        /**
         * Stateless, so one shared instance serves every call; the target is static and needs no
         * service.
         */
        public static final LocationUpdatesResultCallback
            INSTANCE = new LocationUpdatesResultCallback();

        @Override
        public void onResult(final Status status) {
            ScreenBlankingService.logLocationUpdatesStatus(status);
        }
    }
}
