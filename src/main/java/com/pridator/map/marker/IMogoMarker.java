package com.pridator.map.marker;

/**
 * A marker of the app's, attached as the object of an SDK marker.
 */
public interface IMogoMarker {

    IMogoMarkerClickListener getOnMarkerClickListener();
}
