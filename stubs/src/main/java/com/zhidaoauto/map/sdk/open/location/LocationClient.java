/** Stand-in for the vendor map SDK: hands each location fix to its listeners. */
package com.zhidaoauto.map.sdk.open.location;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(LocationListener listener) { listeners.add(listener); }

    /** Hands one fix to every listener, as the car's location receiver does. */
    public void dispatchLocation(Location location) {
        listeners.forEach(listener -> listener.onLocationChanged(location));
    }
}
