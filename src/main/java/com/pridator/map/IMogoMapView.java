/*
 * Wraps a map view that a host Activity forwards its lifecycle calls to, and moves its centre,
 * location display and on-screen centre point.
 */
package com.pridator.map;

import android.os.Bundle;
import android.view.View;

public interface IMogoMapView {

    View getMapView();

    IMogoMap getMap();

    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onLowMemory();

    void moveToCenter(MogoLatLng lonLat);

    void initMyLocation();

    void setPointToCenter(double mapCenterX, double mapCenterY);
}
