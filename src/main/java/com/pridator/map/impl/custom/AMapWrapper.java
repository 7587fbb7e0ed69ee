/*
 * Adapts the SDK's MapAutoViewHelper to IMogoMap by passing zoom reads, zoom changes and scale
 * reads straight through to it.
 */
package com.pridator.map.impl.custom;

import com.pridator.map.IMogoMap;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

public class AMapWrapper implements IMogoMap {

    private final MapAutoViewHelper mMapAutoViewHelper;

    public AMapWrapper(MapAutoViewHelper mapAutoViewHelper, MapAutoView mapView, AMapViewWrapper mapViewWrapper) {
        mMapAutoViewHelper = mapAutoViewHelper;
    }

    @Override
    public float getZoomLevel() {
        return mMapAutoViewHelper.getZoom();
    }

    @Override
    public void changeZoom(float zoomLevel) {
        // Sets the zoom exactly as given, with no rounding or range check at this level.
        mMapAutoViewHelper.setZoom(zoomLevel);
    }

    @Override
    public float getScalePerPixel() {
        return mMapAutoViewHelper.getScalePerPixel();
    }
}
