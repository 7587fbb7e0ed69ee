/** Stand-in for the vendor map SDK: hears each location fix. */
package com.zhidaoauto.map.sdk.open.location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
