/*
 * Immutable camera snapshot in the app's types, holding target, zoom, tilt and bearing, as filled
 * from the SDK camera by ObjectUtils.
 */
package com.pridator.map.uicontroller;

import com.pridator.map.MogoLatLng;

public class MapCameraPosition {

    public final MogoLatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public MapCameraPosition(MogoLatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
