/*
 * Controls a displayed map: zoom, centre, view and style mode, car-lock state, the my-location
 * cursor, camera and screen-point conversions, and rendering. The tests cast the map view from
 * AMapBaseMapView to this type and check its behaviour there.
 */
package com.pridator.map.uicontroller;

import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.view.View;
import android.view.animation.Interpolator;

import com.pridator.map.MogoLatLng;
import com.pridator.map.marker.IMogoMarker;

import java.util.List;

public interface IMogoMapUIController {

    void setTrafficEnabled(boolean enabled);

    /**
     * Steps the zoom one level in or out; it returns TARGET and leaves the zoom unchanged when the
     * step would pass a limit.
     */
    MapControlResult changeZoom(boolean zoomIn);

    MapControlResult changeZoom(float mapZoomLevel);

    void changeMapMode(EnumMapUI uiMode);

    void moveToCenter(MogoLatLng mapCenterLatLng, boolean animation);

    void showMyLocation(boolean visible);

    void showMyLocation(View location);

    /**
     * recoverLockMode sets the locked state that isCarLocked reports, and the tests expect a
     * manual moveToCenter to clear it.
     */
    void recoverLockMode();

    void loseLockMode();

    void setLockZoom(int zoomLevel);

    void displayOverview(Rect padding);

    float getScalePerPixel();

    float getZoomLevel();

    MogoLatLng getCameraNorthEastPosition();

    MogoLatLng getCameraSouthWestPosition();

    MogoLatLng getWindowCenterLocation();

    Point getLocationPointInScreen(MogoLatLng mapLatLng);

    MogoLatLng getLocationMogoLatLngInScreen(Point locationPoint);

    void startJumpAnimation(IMogoMarker mogoMarker, float height, Interpolator interpolator, long duration);

    void setRenderFps(int fps);

    void showBounds(String type, MogoLatLng carLocation, List<MogoLatLng> points, Rect padding, boolean animate);

    void forceRender();

    /**
     * The tests expect an exception when either point is null.
     */
    float calculateLineDistance(MogoLatLng p0, MogoLatLng p1) throws Exception;

    EnumMapUI getCurrentUiMode();

    void changeBearing(float bearing);

    void changeMyLocation(Location location);

    boolean isCarLocked();

    void setCarCursorOption(CarCursorOption carCursorOption);

    MapCameraPosition getMapCameraPosition();
}
