/*
 * Callbacks for map taps, load, camera changes and raw touches, fanned out by
 * MogoMapListenerHandler.
 */
package com.pridator.map.listener;

import android.view.MotionEvent;

import com.pridator.map.MogoLatLng;

public interface IMogoMapListener {

    void onMapClick(MogoLatLng latLng);

    void onMapLoaded();

    void onMapChanged(MogoLatLng center, float zoom, float tilt, float bearing);

    void onTouch(MotionEvent motionEvent);
}
