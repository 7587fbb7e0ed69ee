/** Stand-in for the vendor map SDK: its entry point, which keeps the params that the map starts with. */
package com.zhidaoauto.map.sdk.open;

import com.zhidaoauto.map.sdk.inner.common.MapHelper;

public class MapAutoApi {
    public static final MapAutoApi INSTANCE = new MapAutoApi();

    public void init(MapParams params) { MapHelper.INSTANCE.setMMapParams(params); }
}
