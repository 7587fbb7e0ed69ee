/*
 * Routes a map SDK marker click to the app marker stored in the SDK marker's object slot, calling
 * that marker's own listener and then the shared markers handler.
 */
package com.pridator.map.impl.custom;

import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.map.marker.MogoMarkersHandler;
import com.pridator.utils.logger.Logger;
import com.zhidaoauto.map.sdk.open.marker.Marker;

/**
 * marker 点击回调
 *
 */
public class AMapMarkerClickHandler{

    public boolean handleMarkerClicked(Marker marker) {
        if (marker == null) {
            return false;
        }
        // Only markers whose object is an IMogoMarker are handled; a null marker or any other
        // object returns false without calling anything.
        if (marker.getMObject() instanceof IMogoMarker) {
            IMogoMarker mogoMarker = (IMogoMarker) marker.getMObject();
            IMogoMarkerClickListener listener = mogoMarker.getOnMarkerClickListener();

            Logger.d("AMapMarkerWrapper", "marker 点击回调：%s -> %s", mogoMarker, marker);
            if (listener != null) {
                listener.onMarkerClicked(mogoMarker);
            }
            return MogoMarkersHandler.getInstance().onMarkerClicked(mogoMarker);
        }
        return false;
    }
}
