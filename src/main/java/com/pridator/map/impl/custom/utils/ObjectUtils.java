/*
 * Converts the SDK's point and camera types to and from the app's own types, turning null input
 * into null output.
 */
package com.pridator.map.impl.custom.utils;

import com.pridator.map.MogoLatLng;
import com.pridator.map.uicontroller.MapCameraPosition;
import com.zhidaoauto.map.sdk.open.camera.CameraPosition;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

public final class ObjectUtils {

    public static MogoLatLng fromAMap(LonLatPoint point) {
        return point == null ? null : new MogoLatLng(point.getLat(), point.getLon());
    }

    public static LonLatPoint fromMogo(MogoLatLng latLng) {
        // Passes longitude first and latitude second to the constructor, so MogoLatLng(30, 120)
        // becomes new LonLatPoint(120, 30).
        return latLng == null ? null : new LonLatPoint(latLng.lng, latLng.lat);
    }

    public static MapCameraPosition fromAMap(CameraPosition position) {
        // The target goes through the point conversion above, so a camera with a null target
        // yields a position whose target is null.
        return position == null ? null : new MapCameraPosition(fromAMap(position.getTarget()),
                position.getZoom(), position.getTilt(), position.getBearing());
    }
}
