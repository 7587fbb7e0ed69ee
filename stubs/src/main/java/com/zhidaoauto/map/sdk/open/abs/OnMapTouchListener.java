/** Stand-in for the vendor map SDK: hears every touch on the map. */
package com.zhidaoauto.map.sdk.open.abs;

import android.view.MotionEvent;

public interface OnMapTouchListener {
    boolean onTouch(MotionEvent motionEvent);
}
