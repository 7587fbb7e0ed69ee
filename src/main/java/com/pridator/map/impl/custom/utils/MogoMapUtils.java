/*
 * Measures straight-line distance between two SDK points with Android's Location.distanceBetween,
 * which writes metres into the first slot of results.
 */
package com.pridator.map.impl.custom.utils;

import android.location.Location;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

public final class MogoMapUtils {

    /** In metres. */
    public static float calculateLineDistance(LonLatPoint p0, LonLatPoint p1) {
        float[] results = new float[1];
        Location.distanceBetween(p0.getLat(), p0.getLon(), p1.getLat(), p1.getLon(), results);
        return results[0];
    }
}
