/** Stand-in for the vendor map SDK: hears that the map has loaded. */
package com.zhidaoauto.map.sdk.open.abs;

public interface OnMapLoadedListener {
    void onMapLoaded();

    void onRoadLoaded(String s);
}
