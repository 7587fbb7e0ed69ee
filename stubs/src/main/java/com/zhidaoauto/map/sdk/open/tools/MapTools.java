/** Stand-in for the vendor map SDK: a linear projection round the centre of the newest map view. */
package com.zhidaoauto.map.sdk.open.tools;

import android.graphics.Point;
import android.graphics.PointF;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

public class MapTools {
    public static MapTools INSTANCE;

    private final MapAutoView view;

    public MapTools(MapAutoView view) {
        this.view = view;
        INSTANCE = this;
    }

    private double pixelsPerDegree() {
        return MapAutoViewHelper.WORLD_PIXELS * Math.pow(2, view.getMapAutoViewHelper().getZoom()) / 360;
    }

    private PointF anchor() {
        PointF pointToCenter = view.getMapAutoViewHelper().getPointToCenter();
        return pointToCenter != null ? pointToCenter : new PointF(view.getWidth() / 2f, view.getHeight() / 2f);
    }

    public Point toScreenLocation(LonLatPoint point) {
        LonLatPoint center = view.getMapAutoViewHelper().getCenter();
        PointF anchor = anchor();
        return new Point((int) Math.round(anchor.x + (point.getLon() - center.getLon()) * pixelsPerDegree()),
                (int) Math.round(anchor.y - (point.getLat() - center.getLat()) * pixelsPerDegree()));
    }

    public LonLatPoint fromScreenLocation(Point point) {
        LonLatPoint center = view.getMapAutoViewHelper().getCenter();
        PointF anchor = anchor();
        return new LonLatPoint(center.getLon() + (point.x - anchor.x) / pixelsPerDegree(),
                center.getLat() - (point.y - anchor.y) / pixelsPerDegree());
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion();
    }

    public class VisibleRegion {
        public LonLatPoint getLeftBottomPoint() {
            return fromScreenLocation(new Point(0, view.getHeight()));
        }
    }
}
