/*
 * Runs the map module under Robolectric the way an app would. An Activity builds the map and
 * forwards each lifecycle call to it, Printer records every event it hears, and tap sends a
 * down/up touch pair. run registers the printer before the activity starts so load and camera
 * events are caught, then drives zoom, centre, a tap and a location update, and finally
 * unregisters the printer because the handler is shared across the process.
 */
package com.pridator.map.example;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.AMapBaseMapView;
import com.pridator.map.impl.custom.navi.NaviClient;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.zhidaoauto.map.sdk.open.location.Location;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The module as an app uses it, started under Robolectric: mvn -B test -Dtest=MapExample
 */
@RunWith(RobolectricTestRunner.class)
public class MapExample {

    /** An app's Activity: holds the map and forwards its lifecycle. */
    public static class MapActivity extends Activity {
        public IMogoMapView map;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The map view is built before setContentView, and its onCreate runs after the view is
            // attached, with the same saved state.
            map = new AMapBaseMapView().create(this);
            setContentView(map.getMapView());
            map.onCreate(savedInstanceState);
        }

        @Override
        protected void onResume() {
            super.onResume();
            map.onResume();
        }

        @Override
        protected void onPause() {
            // On the way down the map pauses before the Activity, which is the reverse of resume,
            // where the Activity goes first.
            map.onPause();
            super.onPause();
        }

        @Override
        protected void onDestroy() {
            map.onDestroy();
            super.onDestroy();
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            map.onSaveInstanceState(outState);
        }
    }

    public static class Printer implements IMogoMapListener {
        /**
         * Public so that tests can compare the recorded event texts in the order they arrived.
         */
        public final List<String> heard = new ArrayList<>();

        private void hear(String event) {
            System.out.println("heard " + event);
            heard.add(event);
        }

        public void onMapClick(MogoLatLng latLng) {
            hear("click " + latLng);
        }

        public void onMapLoaded() {
            hear("loaded");
        }

        public void onMapChanged(MogoLatLng center, float zoom, float tilt, float bearing) {
            hear("changed " + center + " " + zoom);
        }

        public void onTouch(MotionEvent motionEvent) {
            // getAction gives 0 for ACTION_DOWN and 1 for ACTION_UP, which the tests see as "touch
            // 0" and "touch 1".
            hear("touch " + motionEvent.getAction());
        }
    }

    public static void tap(View view, float x, float y) {
        // Both events share the down time, and the up comes 1 ms later at the same view-local x
        // and y.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void run() {
        Printer printer = new Printer();
        MogoMapListenerHandler.getInstance().addListener(printer);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        // Runs any work queued on the main looper during setup before the map is used.
        shadowOf(Looper.getMainLooper()).idle();
        IMogoMapUIController controller = (IMogoMapUIController) activity.map;

        controller.changeZoom(5f);
        // Steps in one level from the zoom of 5 set just above.
        controller.changeZoom(true);
        System.out.println("zoom after zooming in from 5: " + controller.getZoomLevel());
        controller.moveToCenter(new MogoLatLng(31.23, 121.47), true);
        System.out.println("centre after moving: " + controller.getWindowCenterLocation());
        tap(activity.map.getMapView(), 40, 60);
        ((MapAutoView) activity.map.getMapView()).getLocationClient()
                .dispatchLocation(new Location("gps", 31.2, 121.4, 12.5, 8.5f));
        System.out.println("car location held by NaviClient: " + NaviClient.getInstance(activity).getCarLocation());
        MogoMapListenerHandler.getInstance().removeListener(printer);
    }
}
