/*
 * Lets an activity lock the screen to landscape or portrait, then hand rotation back to the sensor
 * once the user physically turns the device to match. forceScreen sets a sensor-landscape or
 * sensor-portrait lock. While resumed, an OrientationEventListener maps each raw sensor angle to a
 * screen orientation, and if that agrees with the current lock it requests full sensor rotation.
 * onResume and onPause must be called from the activity's matching lifecycle methods so the
 * listener only runs in between. forceAndKeepFullscreen uses plain landscape, which the listener
 * never releases.
 */
package com.garbeno.abssstations.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Utility for handling sensor auto-rotation together with fixed screen locking.
 */
public class OrientationHelper {
    private Activity activity;

    private OrientationEventListener orientationEventListener;

    public final String TAG = "OrientationUtils";

    public OrientationHelper(Activity activity) {
        this.activity = activity;
    }

    public void onResume() {
        // Each onResume builds a fresh listener, and onPause disables and clears it, so calls must
        // alternate.
        orientationEventListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The mapping returns -1 for an unknown angle. -1 matches none of the orientation
                // checks below, so nothing changes.
                int newOrientation = getPhysicalOrientation(activity.getWindowManager(), orientation);

                // Either landscape direction counts, since the sensor-landscape lock already
                // allows both. Portrait works the same way below.
                boolean fullyForcedLandscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                boolean reverseLandscape = newOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        || newOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

                boolean fullyForcedPortrait = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                boolean reversePortrait = newOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        || newOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;

                // unlock auto-rotation if portrait/landscape is locked, and the device is rotated to the desired rotation
                if ((fullyForcedLandscape && reverseLandscape) ||
                        (fullyForcedPortrait && reversePortrait)) {
                    // Once SENSOR replaces the lock, neither forced flag holds, so the unlock
                    // happens at most once per forceScreen call.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        };
        orientationEventListener.enable();
    }

    public void onPause() {
        // The null check lets onPause run before any onResume, or twice in a row, without effect.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
    }

    /**
     * The sensor variants allow both directions of the chosen orientation and are the only
     * requests the listener later releases.
     */
    public void forceScreen(boolean horizontal) {
        if (horizontal) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Plain landscape, unlike SENSOR_LANDSCAPE, is not matched by the listener, so this lock is
     * never released automatically.
     */
    public void forceAndKeepFullscreen() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Maps a sensor angle to a screen orientation, taking the display's natural orientation into account.
     */
    private static int getPhysicalOrientation(WindowManager windowManager, int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return -1;
        // Rounds the angle to the nearest multiple of 90 and wraps near 360. For example, 44 gives
        // 0, 46 gives 90, 314 gives 270, and 350 gives (395 % 360) / 90 * 90 = 0.
        final int snappedOrientation = (((orientation + 45) % 360) / 90) * 90;

        Display display = windowManager.getDefaultDisplay();
        int rotation = display.getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        // naturally portrait, currently upright
        if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && dm.heightPixels > dm.widthPixels) {
            switch (snappedOrientation) {
                case 0: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                case 90: return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                case 180: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                case 270: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        }

        // naturally portrait, currently sideways
        if ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && dm.widthPixels > dm.heightPixels) {
            switch (snappedOrientation) {
                case 0: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                case 90: return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                case 180: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                case 270: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        }

        // naturally landscape
        switch (snappedOrientation) {
            case 0: return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case 90: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case 180: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            case 270: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            default: return -1;
        }
    }
}
