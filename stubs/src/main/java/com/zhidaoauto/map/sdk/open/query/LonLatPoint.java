/** Stand-in for the vendor map SDK: a point by longitude and latitude. */
package com.zhidaoauto.map.sdk.open.query;

public class LonLatPoint {
    private final double lon;
    private final double lat;

    public LonLatPoint(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }

    public double getLon() { return lon; }
    public double getLat() { return lat; }
}
