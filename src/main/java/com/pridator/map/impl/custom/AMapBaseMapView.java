/*
 * Sets up the map SDK with fixed debug, coordinate, perspective and style values each time a view
 * is requested, then builds a MapAutoView and returns it wrapped in an AMapViewWrapper.
 */
package com.pridator.map.impl.custom;

import android.content.Context;

import com.pridator.map.IMogoMapView;
import com.pridator.map.IMogoMapViewCreator;
import com.zhidaoauto.map.sdk.open.MapAutoApi;
import com.zhidaoauto.map.sdk.open.MapParams;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;

public class AMapBaseMapView implements IMogoMapViewCreator {

    private static final String TAG = "AMapBaseMapView";

    /**
     * Holds the most recently created view; each call to create replaces it.
     */
    private MapAutoView mapAutoView;

    public IMogoMapView create(Context context) {
        MapAutoApi.INSTANCE.init(MapParams.Companion.init()
                .setDebugMode(false)
                .setCoordinateType(2)
                .setPerspectiveMode(1)
                .setStyleMode(1));
        mapAutoView = new MapAutoView(context);
        return new AMapViewWrapper(mapAutoView);
    }

}
