/** Stand-in for the vendor map SDK: the state of one map view, set and read back. Draws nothing. */
package com.zhidaoauto.map.sdk.open.view;

import android.graphics.PointF;

import com.zhidaoauto.map.sdk.open.camera.CameraPosition;
import com.zhidaoauto.map.sdk.open.location.MyLocationStyle;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.ArrayList;
import java.util.List;

public class MapAutoViewHelper {
    private static final double EQUATOR_METRES = 40075016.686;
    /** Pixels that the whole world spans at zoom 0; each zoom step doubles it. */
    public static final double WORLD_PIXELS = 256;

    private final MapAutoView view;
    private final List<Marker> markers = new ArrayList<>();
    private int mapStyle;
    private boolean autoSwitchStyle;
    private boolean directionHidden;
    private float zoom;
    private int perspective;
    private boolean rotateGesturesEnabled = true;
    private LonLatPoint center = new LonLatPoint(0, 0);
    private PointF pointToCenter;
    private int renderFps;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();

    MapAutoViewHelper(MapAutoView view) {
        this.view = view;
    }

    public void setAutoSwitchStyle(boolean autoSwitchStyle) { this.autoSwitchStyle = autoSwitchStyle; }
    public boolean isAutoSwitchStyle() { return autoSwitchStyle; }
    public void hiddenDirection() { directionHidden = true; }
    public boolean isDirectionHidden() { return directionHidden; }
    public void setMapStyle(int mapStyle) { this.mapStyle = mapStyle; }
    public int getMapStyle() { return mapStyle; }
    public void setZoom(float zoom) { this.zoom = zoom; }
    public float getZoom() { return zoom; }
    public void setMapViewPerspective(int perspective) { this.perspective = perspective; }
    public int getMapViewPerspective() { return perspective; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void animateCamera(LonLatPoint target) { center = target; }
    public LonLatPoint getCenter() { return center; }
    /** The screen point at which the centre is drawn; until it is set, the middle of the view. */
    public void setPointToCenter(float x, float y) { pointToCenter = new PointF(x, y); }
    public PointF getPointToCenter() { return pointToCenter; }
    public void setRenderFps(int fps) { renderFps = fps; }
    public int getRenderFps() { return renderFps; }
    public void runOnDrawFrame() { view.invalidate(); }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public CameraPosition getCameraPosition() { return new CameraPosition(center, zoom, 0, 0); }

    /** Metres that one pixel spans at the centre's latitude. */
    public float getScalePerPixel() {
        return (float) (EQUATOR_METRES * Math.cos(Math.toRadians(center.getLat())) / (WORLD_PIXELS * Math.pow(2, zoom)));
    }

    public void addMarker(Marker marker) { markers.add(marker); }
    public List<Marker> getMarkers() { return markers; }
}
