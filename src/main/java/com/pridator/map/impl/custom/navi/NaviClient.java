/*
 * Process-wide holder of whether navigation is running and of the car's last location, both
 * volatile so that updates made on one thread are seen on others; getInstance hands every caller
 * the same instance.
 */
package com.pridator.map.impl.custom.navi;

import android.content.Context;
import android.location.Location;

public class NaviClient {

    private static final NaviClient INSTANCE = new NaviClient();

    private volatile boolean mNaviing;
    private volatile Location mCarLocation;

    public static NaviClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isNaviing() {
        return mNaviing;
    }

    public void setNaviing(boolean naviing) {
        mNaviing = naviing;
    }

    public void syncCarLocation(Location location) {
        mCarLocation = location;
    }

    /**
     * Null until syncCarLocation is first called.
     */
    public Location getCarLocation() {
        return mCarLocation;
    }
}
