/** Stand-in for the vendor map SDK: where the camera looks. */
package com.zhidaoauto.map.sdk.open.camera;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

public class CameraPosition {
    private final LonLatPoint target;
    private final float zoom;
    private final float tilt;
    private final float bearing;

    public CameraPosition(LonLatPoint target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public LonLatPoint getTarget() { return target; }
    public float getZoom() { return zoom; }
    public float getTilt() { return tilt; }
    public float getBearing() { return bearing; }
}
