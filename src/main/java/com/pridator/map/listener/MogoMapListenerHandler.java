/*
 * Shared broadcaster that relays map events to every registered listener in the order the
 * listeners were added. Each on* method passes its arguments unchanged to the listener method of
 * the same name.
 */
package com.pridator.map.listener;

import android.view.MotionEvent;

import com.pridator.map.MogoLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MogoMapListenerHandler {

    private static final MogoMapListenerHandler INSTANCE = new MogoMapListenerHandler();

    /**
     * Copy-on-write, so a listener may add or remove listeners inside a callback without breaking
     * the loop; an exception thrown by one listener stops delivery to the listeners after it.
     */
    private final List<IMogoMapListener> mListeners = new CopyOnWriteArrayList<>();

    public static MogoMapListenerHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Adding the same listener twice makes it hear each event twice, and each remove call drops
     * only one copy.
     */
    public void addListener(IMogoMapListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(IMogoMapListener listener) {
        mListeners.remove(listener);
    }

    public void onMapClick(MogoLatLng latLng) {
        mListeners.forEach(listener -> listener.onMapClick(latLng));
    }

    public void onMapLoaded() {
        mListeners.forEach(listener -> listener.onMapLoaded());
    }

    public void onMapChanged(MogoLatLng center, float zoom, float tilt, float bearing) {
        mListeners.forEach(listener -> listener.onMapChanged(center, zoom, tilt, bearing));
    }

    public void onTouch(MotionEvent motionEvent) {
        mListeners.forEach(listener -> listener.onTouch(motionEvent));
    }
}
