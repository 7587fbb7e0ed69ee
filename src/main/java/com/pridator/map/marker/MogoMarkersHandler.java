/*
 * Shared list of marker click listeners; onMarkerClicked hands a tapped app marker to all of them
 * in the order they were added.
 */
package com.pridator.map.marker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MogoMarkersHandler {

    private static final MogoMarkersHandler INSTANCE = new MogoMarkersHandler();

    private final List<IMogoMarkerClickListener> mListeners = new CopyOnWriteArrayList<>();

    public static MogoMarkersHandler getInstance() {
        return INSTANCE;
    }

    public void addMarkerClickListener(IMogoMarkerClickListener listener) {
        mListeners.add(listener);
    }

    public void removeMarkerClickListener(IMogoMarkerClickListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Every listener hears the click; true when any of them handled it.
     */
    public boolean onMarkerClicked(IMogoMarker marker) {
        boolean handled = false;
        for (IMogoMarkerClickListener listener : mListeners) {
            // The non-short-circuit |= keeps calling later listeners after one returns true; with
            // no listeners the result is false.
            handled |= listener.onMarkerClicked(marker);
        }
        return handled;
    }
}
