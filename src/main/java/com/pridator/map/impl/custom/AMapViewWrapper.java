/*
 * Adapts one MapAutoView from the map SDK to the app's map view and UI controller interfaces, and
 * also listens to the SDK's location, load, click, touch and marker-click events. The constructor
 * wraps the view in an AMapWrapper that getMap returns. onCreate forwards to the view, applies the
 * default style, zoom and 2D car-up mode, and registers this object as the listener, so events
 * only arrive after onCreate. Zoom, camera and lock calls go through the view's MapAutoViewHelper,
 * and most of them are skipped when that helper is missing. SDK events are converted with
 * ObjectUtils and passed on to MogoMapListenerHandler, NaviClient or AMapMarkerClickHandler.
 */
package com.pridator.map.impl.custom;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import com.pridator.commons.debug.DebugConfig;
import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.navi.NaviClient;
import com.pridator.map.impl.custom.utils.MogoMapUtils;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.uicontroller.CarCursorOption;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.map.uicontroller.MapCameraPosition;
import com.pridator.map.uicontroller.MapControlResult;
import com.pridator.utils.logger.Logger;
import com.zhidaoauto.map.sdk.inner.common.MapHelper;
import com.zhidaoauto.map.sdk.open.abs.OnMapClickListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapLoadedListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapTouchListener;
import com.zhidaoauto.map.sdk.open.camera.CameraPosition;
import com.zhidaoauto.map.sdk.open.location.LocationListener;
import com.zhidaoauto.map.sdk.open.location.MyLocationStyle;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.tools.MapTools;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 高德
 */
public class AMapViewWrapper implements
        IMogoMapView,
        IMogoMapUIController,
        LocationListener,
        OnMapLoadedListener,
        OnMapClickListener,
        OnMapTouchListener,
        Marker.OnMarkClickListener {


    private static final String TAG = "AMapViewWrapper";

    /**
     * Wraps the same view and helper. It is created once in the constructor and returned by
     * getMap, and zoom reads and writes go through it.
     */
    private IMogoMap mIMap;

    /**
     * Stays null until onCreate sets CarUp_2D through initMapView. After that it holds the last
     * mode given to setUIMode, even if the helper was missing when that mode was set.
     */
    private EnumMapUI mCurrentUIMode;

    private final MapAutoView mMapView;

    /**
     * True after recoverLockMode. False after loseLockMode, or after a moveToCenter, which unlocks
     * first.
     */
    private boolean mIsCarLocked = false;
    /**
     * Starts at 7, the initial zoom applied in initMapView. changeZoom(boolean) overwrites it with
     * the rounded current zoom, and 7 is also the top of its 0 to 7 step range.
     */
    private float mDefaultZoomLevel = 7f;
    /**
     * Shared fallback cursor. setCarCursorOption never destroys it; it only destroys options it
     * cloned itself.
     */
    private final CarCursorOption DEFAULT_OPTION = new CarCursorOption.Builder()
            .carCursorRes(R.drawable.map_api_ic_current_location2)
            .naviCursorRes(R.drawable.ic_amap_navi_cursor)
            .build();
    private CarCursorOption mCarCursorOption = DEFAULT_OPTION;

    public AMapViewWrapper(MapAutoView mapView) {
        Log.i(TAG, "autoop--AMapViewWrapper: init");
        mMapView = mapView;
        // The wrapper receives this object along with the view and its helper; the helper is read
        // here, before onCreate has run.
        mIMap = new AMapWrapper(mMapView.getMapAutoViewHelper(), mMapView, this);
    }

    /**
     * Called from onCreate after the view's own onCreate. Turns off automatic style switching,
     * hides the SDK's direction control, and applies style 1, the default zoom truncated to int
     * and perspective 1 before recording CarUp_2D.
     */
    private void initMapView() {
        if (mMapView == null) {
            return;
        }
        MapAutoViewHelper mapAutoViewHelper = mMapView.getMapAutoViewHelper();
        if (mapAutoViewHelper != null) {
            mapAutoViewHelper.setAutoSwitchStyle(false);
            //隐藏amap提供的方向盘
            mapAutoViewHelper.hiddenDirection();
            mapAutoViewHelper.setMapStyle(1);
            mapAutoViewHelper.setZoom((int) mDefaultZoomLevel);
            mapAutoViewHelper.setMapViewPerspective(1);
        }
        setUIMode(EnumMapUI.CarUp_2D);
    }

    /**
     * Registers this object for marker, load, touch, click and location events. The marker click
     * handler is created here, so onMarkClick depends on onCreate having run first.
     */
    private void initListeners() {

        mMapView.setOnMarkClickListener(this);
        mMarkerClickHandler = new AMapMarkerClickHandler();
        mMapView.setOnMapLoadedListener(this);
        mMapView.setOnMapTouchListener(this);
        mMapView.setOnMapClickListener(this);


        mMapView.getLocationClient().registerListener(this);
    }

    private Context getContext() {
        return mMapView.getContext();
    }

    public View getMapView() {
        return mMapView;
    }

    public IMogoMap getMap() {
        return mIMap;
    }

    /**
     * The view's own onCreate must come before the setup calls. Setup and listener registration
     * happen only when the view is present.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (null != mMapView) {
            mMapView.onCreate(savedInstanceState);
            Logger.d(TAG, "map onCreate");
            initMapView();
            initListeners();


        }
    }

    public void onResume() {
        if (null != mMapView) {
            mMapView.onResume();
            Logger.d(TAG, "map onResume");
        }
    }

    public void onPause() {
        if (null != mMapView) {
            mMapView.onPause();
            Logger.d(TAG, "map onPause");
        }
    }

    public void onDestroy() {
        if (null != mMapView) {
            mMapView.onDestroy();
            Logger.d(TAG, "map onDestroy");
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (null != mMapView) {
            mMapView.onSaveInstanceState(outState);
            Logger.d(TAG, "map onSaveInstanceState");
        }
    }

    public void onLowMemory() {
    }

    /**
     * Assigned in initListeners and null until onCreate.
     */
    private AMapMarkerClickHandler mMarkerClickHandler;

    @Override
    public void setTrafficEnabled(boolean enabled) {
        if (checkAMapView()) {
        }
    }



    /**
     * Steps zoom by one whole level within 0 to 7, rounding the current zoom to the nearest
     * integer first. At 6.6, 6.6 + 0.5 = 7.1 truncates to 7, so zooming in returns TARGET with no
     * change. At 5.4 the sum 5.9 truncates to 5, and zooming in applies 6. When the view check
     * fails nothing changes and SUCCESS is returned.
     */
    @Override
    public MapControlResult changeZoom(boolean zoomIn) {
        if (checkAMapView()) {
            mDefaultZoomLevel = (int) (getMap().getZoomLevel() + 0.5f);
            if (zoomIn) {
                if (mDefaultZoomLevel >= 7.0f) {
                    return MapControlResult.TARGET;
                }
            } else {
                if (mDefaultZoomLevel <= 0.0f) {
                    return MapControlResult.TARGET;
                }
            }
            if (zoomIn) {
                mDefaultZoomLevel += 1f;
                if (mDefaultZoomLevel > 7.0f) {
                    mDefaultZoomLevel = 7.0f;
                }
            } else {
                mDefaultZoomLevel -= 1f;
                if (mDefaultZoomLevel < 0.0f) {
                    mDefaultZoomLevel = 0.0f;
                }
            }
            changeZoom(mDefaultZoomLevel);
        }

        return MapControlResult.SUCCESS;
    }

    @Override
    public MapControlResult changeZoom(final float mapZoomLevel) {
        Logger.d(TAG, "changeZoom %s", mapZoomLevel);
        if (DebugConfig.isDebug()) {
            Logger.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        getMap().changeZoom(mapZoomLevel);
        return MapControlResult.SUCCESS;
    }

    @Override
    public void changeMapMode(EnumMapUI uiMode) {

        // A null mode is ignored, and modes not listed in the switch do nothing.
        if (uiMode == null) return;

        if (checkAMapView()) {
            switch (uiMode) {
                case CarUp_2D:
                    setUIMode(uiMode);
                    break;
                // Light and Night disable automatic switching and then fix the style to 0 and 1
                // respectively. Type_AUTO_LIGHT_Night only re-enables automatic switching.
                case Type_Light: {
                    mMapView.getMapAutoViewHelper().setAutoSwitchStyle(false);
                    MapAutoViewHelper mapAutoViewHelper = mMapView.getMapAutoViewHelper();
                    MapHelper.INSTANCE.getMMapParams();
                    mapAutoViewHelper.setMapStyle(0);
                    break;
                }
                case Type_Night: {
                    mMapView.getMapAutoViewHelper().setAutoSwitchStyle(false);
                    MapAutoViewHelper mapAutoViewHelper = mMapView.getMapAutoViewHelper();
                    MapHelper.INSTANCE.getMMapParams();
                    mapAutoViewHelper.setMapStyle(1);
                    break;
                }
                case Type_AUTO_LIGHT_Night:
                    mMapView.getMapAutoViewHelper().setAutoSwitchStyle(true);
                    break;
                case CarUp_3D:
                    setUIMode(uiMode);
                    break;
                case NorthUP_2D:
                    setUIMode(uiMode);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This single-argument overload has an empty body; the two-argument version does the move.
     */
    public void moveToCenter(MogoLatLng lonLat) {

    }

    /**
     * Records the mode before the helper check, so getCurrentUiMode reports it even when nothing
     * is applied. CarUp_2D and CarUp_3D select perspective 1 and 2. NorthUP_2D only disables
     * rotate gestures and leaves the perspective as it was.
     */
    private void setUIMode(EnumMapUI mode) {
        mCurrentUIMode = mode;
        if (mMapView.getMapAutoViewHelper() != null) {
            switch (mode) {
                case CarUp_2D:
                    mMapView.getMapAutoViewHelper().setMapViewPerspective(1);
                    break;
                case CarUp_3D:
                    mMapView.getMapAutoViewHelper().setMapViewPerspective(2);
                    break;
                case NorthUP_2D:
                    mMapView.getMapAutoViewHelper().setRotateGesturesEnabled(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Guard used by most public calls. Logs an error and returns false when the view or its helper
     * is missing.
     */
    private boolean checkAMapView() {
        if (mMapView != null && mMapView.getMapAutoViewHelper() != null) {
            return true;
        }
        Logger.e(TAG, "高德mapView实例为空，请检查");
        return false;
    }

    @Override
    public void moveToCenter(final MogoLatLng mapCenterLatLng, boolean animation) {
        Logger.d(TAG, "move to center %s", mapCenterLatLng);

        // A latitude or longitude of exactly 0 is treated as invalid, so points on the equator or
        // the prime meridian are rejected as well.
        if (mapCenterLatLng == null || mapCenterLatLng.lat == 0 || mapCenterLatLng.lng == 0) {
            Logger.e(TAG, "latlng = null or is illegal");
            return;
        }
        if (DebugConfig.isDebug()) {
            Logger.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        // Releases the car lock before moving, which re-enables rotate gestures and makes
        // isCarLocked report false. Neither this call nor the camera move is guarded by
        // checkAMapView.
        loseLockMode();
        // LonLatPoint takes longitude first.
        mMapView.getMapAutoViewHelper().animateCamera(new LonLatPoint(mapCenterLatLng.lng, mapCenterLatLng.lat));
    }

    @Override
    public void showMyLocation(boolean visible) {
        Logger.d(TAG, "showMyLocation1 %s", visible);
        // While navigation is running, only a request to show is blocked; a request to hide still
        // reaches the style update.
        if (visible && NaviClient.getInstance(getContext()).isNaviing()) {
            return;
        }
        if (checkAMapView()) {
            MyLocationStyle myLocationStyle = mMapView.getMapAutoViewHelper().getMyLocationStyle();
            // Hiding re-applies the current style unchanged; only showing sets the icon from the
            // cursor option's resource.
            if (visible) {
                myLocationStyle.myLocationIcon(mCarCursorOption.getCarCursorRes());
            }
            mMapView.getMapAutoViewHelper().setMyLocationStyle(myLocationStyle);
        }
    }

    @Override
    public void showMyLocation(View location) {
        if (NaviClient.getInstance(getContext()).isNaviing()) {
            return;
        }

        if (DebugConfig.isDebug()) {
            Logger.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        if (checkAMapView()) {
            MyLocationStyle myLocationStyle = mMapView.getMapAutoViewHelper().getMyLocationStyle();
            mMapView.getMapAutoViewHelper().setMyLocationStyle(myLocationStyle);
        }
    }

    public void initMyLocation() {

        // Turns on the location layer, then sets location type 3 and interval 1000 on the existing
        // style before writing it back.
        if (checkAMapView()) {
            MapAutoViewHelper mapAutoViewHelper = mMapView.getMapAutoViewHelper();
            mapAutoViewHelper.setMyLocationEnabled(true);
            MyLocationStyle myLocationStyle = mapAutoViewHelper.getMyLocationStyle();
            myLocationStyle.setLocationType(3);
            myLocationStyle.interval(1000L);
            mapAutoViewHelper.setMyLocationStyle(myLocationStyle);
        }
    }


    @Override
    public void recoverLockMode() {
        // Locking disables rotate gestures and sets the flag; it does nothing when the view check
        // fails.
        if (checkAMapView()) {
            Logger.d(TAG, "锁车");
            mMapView.getMapAutoViewHelper().setRotateGesturesEnabled(false);
            mIsCarLocked = true;
        }

    }

    @Override
    public void loseLockMode() {
        // Unlike recoverLockMode, this is not guarded, so it requires a non-null view and helper.
        if (DebugConfig.isDebug()) {
            Logger.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        Logger.d(TAG, "解锁锁车");
        mMapView.getMapAutoViewHelper().setRotateGesturesEnabled(true);
        mIsCarLocked = false;
    }

    @Override
    public void setLockZoom(int zoomLevel) {

    }

    @Override
    public void displayOverview(Rect padding) {

    }


    /**
     * 模拟一次触摸操作（按下后抬起）
     */
    private void mockTouchEvent() {
        // Sends an ACTION_DOWN and then an ACTION_UP at view coordinate (0, 0) with no meta keys,
        // straight to the map view. The down event is stamped 1 ms after downTime and the up event
        // 3 ms after it.
        long downTime = SystemClock.uptimeMillis();
        long eventTime = downTime + 1;
        int x = 0;
        int y = 0;
        int metaState = 0;
        MotionEvent motionEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_DOWN,
                x,
                y,
                metaState
        );
        // Dispatch touch event to view
        mMapView.dispatchTouchEvent(motionEvent);

        MotionEvent upEvent = MotionEvent.obtain(
                downTime + 1,
                eventTime + 2,
                MotionEvent.ACTION_UP,
                x,
                y,
                metaState
        );
        mMapView.dispatchTouchEvent(upEvent);
    }


    @Override
    public float getScalePerPixel() {
        return getMap().getScalePerPixel();
    }

    @Override
    public float getZoomLevel() {
        return getMap().getZoomLevel();
    }

    @Override
    public MogoLatLng getCameraNorthEastPosition() {
        return null;
    }

    @Override
    public MogoLatLng getCameraSouthWestPosition() {
        try {
            // Uses the left-bottom corner of the visible region; any exception yields null.
            return ObjectUtils.fromAMap(MapTools.INSTANCE.getVisibleRegion().getLeftBottomPoint());
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public MogoLatLng getWindowCenterLocation() {
        try {
            // Reads the helper's center; any exception, including one from a missing helper,
            // yields null.
            return ObjectUtils.fromAMap(mMapView.getMapAutoViewHelper().getCenter());
        } catch (Exception e) {
        }
        return null;
    }

    public void setPointToCenter(double mapCenterX, double mapCenterY) {
        if (checkAMapView()) {
            Logger.d(TAG, "setPointToCenter(%s, %s)", mapCenterX, mapCenterY);
            // Coordinates are narrowed from double to float for the SDK.
            mMapView.getMapAutoViewHelper().setPointToCenter((float) mapCenterX, (float) mapCenterY);
        }
    }

    @Override
    public Point getLocationPointInScreen(MogoLatLng mapLatLng) {
        if (checkAMapView()) {
            try {
                // Returns null when the view check fails or the conversion throws.
                return MapTools.INSTANCE.toScreenLocation(ObjectUtils.fromMogo(mapLatLng));
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public MogoLatLng getLocationMogoLatLngInScreen(Point locationPoint) {
        if (checkAMapView()) {
            try {
                return ObjectUtils.fromAMap(MapTools.INSTANCE.fromScreenLocation(locationPoint));
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public void startJumpAnimation(IMogoMarker mogoMarker, float height, Interpolator interpolator, long duration) {
        if (mogoMarker != null && height > 0 && interpolator != null && duration >= 0) {
            return;
        }
    }

    @Override
    public void setRenderFps(int fps) {
        if (checkAMapView()) {
            MapAutoViewHelper mapAutoViewHelper = mMapView.getMapAutoViewHelper();
            if (mapAutoViewHelper != null) {
                mapAutoViewHelper.setRenderFps(fps);
                Logger.d(TAG, "设置刷新帧率 fps = %s", fps);
            }
        }
    }

    @Override
    public void showBounds(String type, MogoLatLng carLocation, List<MogoLatLng> points, Rect padding, boolean animate) {
        if (!checkAMapView()) return;

    }


    @Override
    public void forceRender() {
        if (checkAMapView()) {
            // Asks the helper to run a draw frame immediately.
            mMapView.getMapAutoViewHelper().runOnDrawFrame();
        }
    }

    @Override
    public float calculateLineDistance(MogoLatLng p0, MogoLatLng p1) throws Exception {

        // Both points are required. The distance is computed on the SDK point type produced by
        // ObjectUtils.fromMogo.
        if (p0 == null || p1 == null) {
            throw new Exception("计算距离的点不能为 null");
        }
        return MogoMapUtils.calculateLineDistance(ObjectUtils.fromMogo(p0), ObjectUtils.fromMogo(p1));
    }

    @Override
    public EnumMapUI getCurrentUiMode() {
        return mCurrentUIMode;
    }

    @Override
    public void changeBearing(float bearing) {
        if (checkAMapView()) {
        }
    }
    @Override
    public void changeMyLocation(Location location) {
    }

    @Override
    public synchronized boolean isCarLocked() {
        return mIsCarLocked;
    }

    @Override
    public void setCarCursorOption(CarCursorOption carCursorOption) {
        // The previous option is destroyed unless it is the shared default, which must stay usable
        // as the fallback.
        if (mCarCursorOption != null && mCarCursorOption != DEFAULT_OPTION) {
            mCarCursorOption.destroy();
        }
        if (carCursorOption != null) {
            try {
                // A clone is stored instead of the caller's object. If cloning throws, or null is
                // passed, the default is used.
                mCarCursorOption = carCursorOption.clone();
            } catch (Exception e) {
                mCarCursorOption = DEFAULT_OPTION;
            }
        } else {
            mCarCursorOption = DEFAULT_OPTION;
        }

        // The option is stored even when the view is missing, so a later showMyLocation(true)
        // still picks up its resource.
        if (!checkAMapView()) return;
        MapAutoViewHelper mapAutoViewHelper = mMapView.getMapAutoViewHelper();
        if (mapAutoViewHelper == null) return;
        MyLocationStyle myLocationStyle = mapAutoViewHelper.getMyLocationStyle();
        // A live bitmap takes priority over the resource id; a null or recycled bitmap falls back
        // to the resource.
        if (mCarCursorOption.getCarCursorBmp() == null || mCarCursorOption.getCarCursorBmp().isRecycled()) {
            myLocationStyle.myLocationIcon(mCarCursorOption.getCarCursorRes());
        } else {
            myLocationStyle.myLocationIcon(mCarCursorOption.getCarCursorBmp());
        }
        mapAutoViewHelper.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public MapCameraPosition getMapCameraPosition() {
        // Returns null when the view or helper is missing.
        if (checkAMapView()) {
            CameraPosition cameraPosition = mMapView.getMapAutoViewHelper().getCameraPosition();
            return ObjectUtils.fromAMap(cameraPosition);
        }
        return null;
    }

    public void onLocationChanged(@NotNull com.zhidaoauto.map.sdk.open.location.Location location) {

        // Copies provider, altitude, latitude, longitude and speed into a platform Location,
        // leaving other fields such as bearing and time at their defaults. The result becomes
        // NaviClient's car position.
        Location sysLocation = new Location(location.getProvider());
        sysLocation.setAltitude(location.getAltitude());
        sysLocation.setLatitude(location.getLat());
        sysLocation.setLongitude(location.getLon());
        sysLocation.setSpeed(location.getSpeed());
        NaviClient.getInstance(getContext()).syncCarLocation(sysLocation);
    }

    public void onMapClick(@Nullable LonLatPoint lonLatPoint) {
        // The interceptor can swallow a click before any map listener sees it.
        if (InterceptorHandler.getInstance().ignoreMapClicked(getContext())) {
            return;
        }
        MogoMapListenerHandler.getInstance().onMapClick(ObjectUtils.fromAMap(lonLatPoint));
    }

    /*
    * 地图加载完成只在首次通知
    * */
    private boolean isLoaded = false;

    public void onMapLoaded() {
        Log.i(TAG, "autoop--onMapLoaded: "+isLoaded);
        if (!isLoaded) {
            isLoaded = true;
            MogoMapListenerHandler.getInstance().onMapLoaded();
        }

        // A map-changed event is sent on every load callback, including the first, with the
        // helper's center and zoom and 0 for the last two arguments.
        MapAutoViewHelper mapAutoViewHelper = mMapView.getMapAutoViewHelper();
        MogoMapListenerHandler.getInstance().onMapChanged(ObjectUtils.fromAMap(mapAutoViewHelper.getCenter()),
                mapAutoViewHelper.getZoom(), 0, 0);
    }

    public void onRoadLoaded(@Nullable String s) {
    }

    public boolean onTouch(@Nullable MotionEvent motionEvent) {
        // Every touch is forwarded to the shared listener handler, and false is always returned.
        MogoMapListenerHandler.getInstance().onTouch(motionEvent);
        return false;
    }

    public void onMarkClick(@NotNull Marker marker) {
        // The handler's boolean result is dropped. mMarkerClickHandler is set only in
        // initListeners, so this needs onCreate to have run.
        mMarkerClickHandler.handleMarkerClicked(marker);
    }
}
