/*
 * Checks the map module's behaviour through the example's Activity and reads the results back from
 * the SDK view and its helper. tearDown unregisters the printer because the listener handler is
 * shared across the process, and a leftover listener would hear the next test's events.
 */
package com.pridator.map.impl.custom;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.pridator.map.MogoLatLng;
import com.pridator.map.example.MapExample;
import com.pridator.map.impl.custom.navi.NaviClient;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.map.marker.MogoMarkersHandler;
import com.pridator.map.uicontroller.CarCursorOption;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.map.uicontroller.MapControlResult;
import com.zhidaoauto.map.sdk.open.location.MyLocationStyle;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AMapViewWrapperTest {

    private final MapExample.Printer printer = new MapExample.Printer();
    private final List<String> heard = printer.heard;
    private ActivityController<MapExample.MapActivity> activity;
    private IMogoMapUIController ui;
    private MapAutoView view;
    private MapAutoViewHelper helper;

    @Before
    public void setUp() {
        MogoMapListenerHandler.getInstance().addListener(printer);
        activity = Robolectric.buildActivity(MapExample.MapActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ui = (IMogoMapUIController) activity.get().map;
        view = (MapAutoView) activity.get().map.getMapView();
        helper = view.getMapAutoViewHelper();
    }

    @After
    public void tearDown() {
        MogoMapListenerHandler.getInstance().removeListener(printer);
    }

    @Test
    public void createStylesTheMapAndLifecycleReachesTheSdkView() {
        assertTrue(helper.getZoom() == 7 && helper.getMapStyle() == 1 && helper.getMapViewPerspective() == 1);
        assertTrue(helper.isDirectionHidden() && !helper.isAutoSwitchStyle());
        assertEquals(EnumMapUI.CarUp_2D, ui.getCurrentUiMode());
        assertEquals("resumed", view.getLifecycleState());
        // Pausing must reach the SDK view, because MapActivity forwards onPause to the map.
        activity.pause();
        assertEquals("paused", view.getLifecycleState());
        Bundle state = new Bundle();
        activity.saveInstanceState(state);
        // The saved state carries the current zoom under the key "zoom", which is 7 here.
        assertEquals(7f, state.getFloat("zoom"), 0);
        activity.stop().destroy();
        assertEquals("destroyed", view.getLifecycleState());
    }

    @Test
    public void zoomStepsOneRoundedLevelAndStopsAtItsLimits() {
        // Stepping rounds first: 5.4 rounds to 5, and one step in then gives 6.
        ui.changeZoom(5.4f);
        assertEquals(MapControlResult.SUCCESS, ui.changeZoom(true));
        assertEquals(6f, ui.getZoomLevel(), 0);
        // 5.5 rounds to 6, and one step out then gives 5.
        ui.changeZoom(5.5f);
        ui.changeZoom(false);
        assertEquals(5f, ui.getZoomLevel(), 0);
        float coarse = ui.getScalePerPixel();

        // From 6.8 a step in is refused with TARGET, and the zoom stays at 6.8 without being
        // rounded.
        ui.changeZoom(6.8f);
        assertEquals(MapControlResult.TARGET, ui.changeZoom(true));
        assertEquals(6.8f, ui.getZoomLevel(), 0);
        // The higher zoom is expected to give a smaller scale per pixel than zoom 5 did.
        assertTrue(ui.getScalePerPixel() < coarse);
        ui.changeZoom(0.2f);
        assertEquals(MapControlResult.TARGET, ui.changeZoom(false));
        assertEquals(0.2f, ui.getZoomLevel(), 0);
    }

    @Test
    public void changeMapModeSetsStyleAndModeAndIgnoresNull() {
        // The auto mode turns automatic style switching on, and Type_Light turns it off with style
        // 0.
        ui.changeMapMode(EnumMapUI.Type_AUTO_LIGHT_Night);
        assertTrue(helper.isAutoSwitchStyle());
        ui.changeMapMode(EnumMapUI.Type_Light);
        assertTrue(helper.getMapStyle() == 0 && !helper.isAutoSwitchStyle());
        ui.changeMapMode(EnumMapUI.Type_Night);
        assertEquals(1, helper.getMapStyle());

        // CarUp_3D sets perspective 2, against 1 in the starting CarUp_2D mode.
        ui.changeMapMode(EnumMapUI.CarUp_3D);
        assertTrue(helper.getMapViewPerspective() == 2 && ui.getCurrentUiMode() == EnumMapUI.CarUp_3D);
        ui.changeMapMode(EnumMapUI.NorthUP_2D);
        assertFalse(helper.isRotateGesturesEnabled());
        ui.changeMapMode(null);
        assertEquals(EnumMapUI.NorthUP_2D, ui.getCurrentUiMode());
    }

    @Test
    public void moveToCenterMovesAndDropsLockModeButRejectsNullAndZero() {
        // Locking the car also turns rotate gestures off; moving the centre by hand unlocks it and
        // turns the gestures back on.
        ui.recoverLockMode();
        assertTrue(ui.isCarLocked() && !helper.isRotateGesturesEnabled());
        ui.moveToCenter(new MogoLatLng(31.2, 121.5), true);
        assertTrue(!ui.isCarLocked() && helper.isRotateGesturesEnabled());
        // A null point, a zero latitude and a zero longitude are each refused, so the centre stays
        // at 31.2, 121.5.
        ui.moveToCenter(null, true);
        ui.moveToCenter(new MogoLatLng(0, 120), true);
        ui.moveToCenter(new MogoLatLng(30, 0), true);
        assertEquals("MogoLatLng{lat=31.2, lng=121.5}", ui.getWindowCenterLocation().toString());

        activity.get().map.setPointToCenter(100, 200);
        assertEquals(new PointF(100, 200), helper.getPointToCenter());
    }

    @Test
    public void myLocationShowsTheCarCursorUnlessNavigating() {
        activity.get().map.initMyLocation();
        MyLocationStyle style = helper.getMyLocationStyle();
        assertTrue(helper.isMyLocationEnabled() && style.getLocationType() == 3 && style.getInterval() == 1000L);

        // A blank style has icon 0, so the next two steps show whether showMyLocation set an icon.
        helper.setMyLocationStyle(new MyLocationStyle());
        // While navigating, showMyLocation leaves the icon at 0; once navigation stops it sets the
        // default car icon.
        NaviClient.getInstance(activity.get()).setNaviing(true);
        ui.showMyLocation(true);
        NaviClient.getInstance(activity.get()).setNaviing(false);
        assertEquals(0, helper.getMyLocationStyle().getMyLocationIcon());
        ui.showMyLocation(true);
        assertEquals(R.drawable.map_api_ic_current_location2, helper.getMyLocationStyle().getMyLocationIcon());
    }

    @Test
    public void carCursorOptionIsClonedReplacedAndFallsBackToDefault() {
        // A bitmap option shows that bitmap, switching to a resource option must not recycle the
        // caller's bitmap, and a null option falls back to the default icon.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ui.setCarCursorOption(new CarCursorOption.Builder().carCursorBmp(bitmap).build());
        // sameAs compares size, config and pixels, so the check passes whether the map holds the
        // bitmap itself or a copy of it.
        assertTrue(((Bitmap) helper.getMyLocationStyle().getMyLocationIcon()).sameAs(bitmap));
        ui.setCarCursorOption(new CarCursorOption.Builder().carCursorRes(R.drawable.ic_amap_navi_cursor).build());
        assertFalse(bitmap.isRecycled());
        assertEquals(R.drawable.ic_amap_navi_cursor, helper.getMyLocationStyle().getMyLocationIcon());
        ui.setCarCursorOption(null);
        assertEquals(R.drawable.map_api_ic_current_location2, helper.getMyLocationStyle().getMyLocationIcon());
    }

    @Test
    public void cameraAndScreenPointsMatchTheMap() {
        // With animation off, the camera must already report the new target and zoom.
        ui.changeZoom(5f);
        ui.moveToCenter(new MogoLatLng(30, 120), false);
        assertEquals("MogoLatLng{lat=30.0, lng=120.0} 5.0", ui.getMapCameraPosition().target + " " + ui.getMapCameraPosition().zoom);

        MogoLatLng southWest = ui.getCameraSouthWestPosition();
        assertTrue(southWest.lat < 30 && southWest.lng < 120);
        // The south-west corner of the visible area maps to the view's bottom-left pixel: x 0, y
        // equal to the view height.
        assertEquals(new Point(0, view.getHeight()), ui.getLocationPointInScreen(southWest));

        ui.setRenderFps(30);
        // Clearing the flag first means wasInvalidated shows that it was forceRender that
        // invalidated the view.
        shadowOf(view).clearWasInvalidated();
        ui.forceRender();
        assertTrue(helper.getRenderFps() == 30 && shadowOf(view).wasInvalidated());
    }

    @Test
    public void lineDistanceIsInMetresAndNeedsBothPoints() throws Exception {
        // One degree of latitude is about 111 km, so moving from 30 to 31 north at 120 east should
        // measure 111,000 m, within 1,000.
        assertEquals(111_000, ui.calculateLineDistance(new MogoLatLng(30, 120), new MogoLatLng(31, 120)), 1_000);
        assertThrows(Exception.class, () -> ui.calculateLineDistance(null, new MogoLatLng(30, 120)));
    }

    @Test
    public void tapReachesListenersAsTouchesAndMapClickUnlessIntercepted() {
        heard.clear();
        // A tap is heard as two touches, down then up, and then a click at the screen point
        // converted back to a map point.
        MapExample.tap(view, 40, 60);
        assertEquals(List.of("touch 0", "touch 1", "click " + ui.getLocationMogoLatLngInScreen(new Point(40, 60))), heard);

        // An interceptor that ignores every click lets the two touches through but drops the
        // click, so the three entries become five, not six.
        InterceptorHandler.Interceptor ignoreAll = context -> true;
        InterceptorHandler.getInstance().addInterceptor(ignoreAll);
        MapExample.tap(view, 40, 60);
        InterceptorHandler.getInstance().removeInterceptor(ignoreAll);
        assertEquals(5, heard.size());
    }

    @Test
    public void onlyTheFirstLoadIsReportedButEveryLoadReportsTheCamera() {
        // heard is not cleared, so the load in setUp counts too: "loaded" appears once, but both
        // the first load and the reload report the camera at 0, 0 and zoom 7.
        activity.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        String changed = "changed MogoLatLng{lat=0.0, lng=0.0} 7.0";
        assertEquals(List.of("loaded", changed, changed), heard);
    }

    @Test
    public void locationFixReachesNaviClient() {
        // The SDK location is expected to reach NaviClient as an Android Location that keeps
        // provider, latitude, longitude, altitude and speed.
        view.getLocationClient().dispatchLocation(
                new com.zhidaoauto.map.sdk.open.location.Location("gps", 31.2, 121.4, 12.5, 8.5f));
        Location car = NaviClient.getInstance(activity.get()).getCarLocation();
        assertEquals("gps 31.2 121.4 12.5 8.5", car.getProvider() + " " + car.getLatitude() + " "
                + car.getLongitude() + " " + car.getAltitude() + " " + car.getSpeed());
    }

    @Test
    public void markerTapRunsItsOwnListenerThenTheHandlersOnlyForMogoMarkers() {
        IMogoMarkerClickListener handlerListener = marker -> heard.add("handler");
        IMogoMarker mogoMarker = () -> marker -> heard.add("own");
        MogoMarkersHandler.getInstance().addMarkerClickListener(handlerListener);
        heard.clear();
        // Only the first marker carries an app marker; the string object and the null object must
        // call no listener.
        tapMarker(1, mogoMarker);
        tapMarker(-1, "not a marker of the app");
        tapMarker(2, null);
        MogoMarkersHandler.getInstance().removeMarkerClickListener(handlerListener);
        // Taps also record touches, so dropping those leaves only the marker events, with the
        // marker's own listener first.
        heard.removeIf(event -> event.startsWith("touch"));
        assertEquals(List.of("own", "handler"), heard);
    }

    /**
     * Places a marker whose two coordinates both equal at, so their order in LonLatPoint does not
     * matter, and then taps its screen point.
     */
    private void tapMarker(double at, Object object) {
        Marker marker = new Marker(new LonLatPoint(at, at));
        marker.setMObject(object);
        helper.addMarker(marker);
        Point point = ui.getLocationPointInScreen(new MogoLatLng(at, at));
        MapExample.tap(view, point.x, point.y);
    }
}
