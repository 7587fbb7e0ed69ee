/*
 * Hears a tap on an app marker and returns whether it handled it.
 */
package com.pridator.map.marker;

public interface IMogoMarkerClickListener {

    boolean onMarkerClicked(IMogoMarker marker);
}
