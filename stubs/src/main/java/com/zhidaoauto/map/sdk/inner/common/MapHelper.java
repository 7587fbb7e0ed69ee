/** Stand-in for the vendor map SDK: holds the params of the last MapAutoApi.init. */
package com.zhidaoauto.map.sdk.inner.common;

import com.zhidaoauto.map.sdk.open.MapParams;

public class MapHelper {
    public static final MapHelper INSTANCE = new MapHelper();

    private MapParams mMapParams;

    public MapParams getMMapParams() { return mMapParams; }
    public void setMMapParams(MapParams mapParams) { mMapParams = mapParams; }
}
