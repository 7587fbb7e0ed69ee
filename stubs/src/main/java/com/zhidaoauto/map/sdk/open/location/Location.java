/** Stand-in for the vendor map SDK: one location fix. */
package com.zhidaoauto.map.sdk.open.location;

public class Location {
    private final String provider;
    private final double lat;
    private final double lon;
    private final double altitude;
    private final float speed;

    public Location(String provider, double lat, double lon, double altitude, float speed) {
        this.provider = provider;
        this.lat = lat;
        this.lon = lon;
        this.altitude = altitude;
        this.speed = speed;
    }

    public String getProvider() { return provider; }
    public double getLat() { return lat; }
    public double getLon() { return lon; }
    public double getAltitude() { return altitude; }
    public float getSpeed() { return speed; }
}
