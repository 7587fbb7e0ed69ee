/** Stand-in for the vendor map SDK: a marker at a point, with an object of the caller's attached. */
package com.zhidaoauto.map.sdk.open.marker;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

public class Marker {
    private final LonLatPoint position;
    private Object mObject;

    public Marker(LonLatPoint position) { this.position = position; }
    public LonLatPoint getPosition() { return position; }
    public Object getMObject() { return mObject; }
    public void setMObject(Object object) { mObject = object; }

    public interface OnMarkClickListener {
        void onMarkClick(Marker marker);
    }
}
