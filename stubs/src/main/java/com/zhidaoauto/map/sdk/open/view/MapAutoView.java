/** Stand-in for the vendor map SDK: a map view that draws nothing and turns taps into clicks. */
package com.zhidaoauto.map.sdk.open.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zhidaoauto.map.sdk.open.abs.OnMapClickListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapLoadedListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapTouchListener;
import com.zhidaoauto.map.sdk.open.location.LocationClient;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.tools.MapTools;

public class MapAutoView extends View {
    /** How far, in pixels, a tap may land from a marker and still hit it. */
    private static final int TAP_SLOP = 8;

    private final MapAutoViewHelper helper = new MapAutoViewHelper(this);
    private final LocationClient locationClient = new LocationClient();
    private final MapTools tools = new MapTools(this);
    private String lifecycleState = "new";
    private OnMapClickListener mapClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapTouchListener mapTouchListener;
    private Marker.OnMarkClickListener markClickListener;

    public MapAutoView(Context context) { super(context); }
    public void onCreate(Bundle savedInstanceState) { lifecycleState = "created"; }

    public void onResume() {
        lifecycleState = "resumed";
        post(() -> {
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        });
    }

    public void onPause() { lifecycleState = "paused"; }
    public void onDestroy() { lifecycleState = "destroyed"; }
    public void onSaveInstanceState(Bundle outState) { outState.putFloat("zoom", helper.getZoom()); }
    public String getLifecycleState() { return lifecycleState; }
    public MapAutoViewHelper getMapAutoViewHelper() { return helper; }
    public LocationClient getLocationClient() { return locationClient; }
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMapLoadedListener(OnMapLoadedListener listener) { mapLoadedListener = listener; }
    public void setOnMapTouchListener(OnMapTouchListener listener) { mapTouchListener = listener; }
    public void setOnMarkClickListener(Marker.OnMarkClickListener listener) { markClickListener = listener; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Point tap = new Point((int) event.getX(), (int) event.getY());
        for (Marker marker : helper.getMarkers()) {
            Point at = tools.toScreenLocation(marker.getPosition());
            if (Math.abs(at.x - tap.x) <= TAP_SLOP && Math.abs(at.y - tap.y) <= TAP_SLOP) {
                if (markClickListener != null) {
                    markClickListener.onMarkClick(marker);
                }
                return true;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(tools.fromScreenLocation(tap));
        }
        return true;
    }
}
