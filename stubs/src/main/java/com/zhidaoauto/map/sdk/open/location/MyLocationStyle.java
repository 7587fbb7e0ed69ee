/** Stand-in for the vendor map SDK: how the map shows the car's own location. */
package com.zhidaoauto.map.sdk.open.location;

import android.graphics.Bitmap;

public class MyLocationStyle {
    private Object myLocationIcon = 0;
    private int locationType;
    private long interval;

    public MyLocationStyle myLocationIcon(int res) {
        myLocationIcon = res;
        return this;
    }

    public MyLocationStyle myLocationIcon(Bitmap bitmap) {
        myLocationIcon = bitmap;
        return this;
    }

    public MyLocationStyle setLocationType(int locationType) {
        this.locationType = locationType;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public Object getMyLocationIcon() { return myLocationIcon; }
    public int getLocationType() { return locationType; }
    public long getInterval() { return interval; }
}
