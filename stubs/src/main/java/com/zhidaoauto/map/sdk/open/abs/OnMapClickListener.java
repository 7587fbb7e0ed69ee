/** Stand-in for the vendor map SDK: hears a tap on the map, with the point under it. */
package com.zhidaoauto.map.sdk.open.abs;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

public interface OnMapClickListener {
    void onMapClick(LonLatPoint lonLatPoint);
}
