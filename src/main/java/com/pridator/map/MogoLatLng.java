/*
 * Immutable latitude/longitude pair, latitude first, whose toString is the text the tests compare
 * against.
 */
package com.pridator.map;

public class MogoLatLng {

    public final double lat;
    public final double lng;

    public MogoLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        return "MogoLatLng{lat=" + lat + ", lng=" + lng + "}";
    }
}
