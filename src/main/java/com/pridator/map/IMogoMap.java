/*
 * Reads and sets the map zoom and reads its per-pixel scale.
 */
package com.pridator.map;

public interface IMogoMap {

    float getZoomLevel();

    void changeZoom(float zoomLevel);

    float getScalePerPixel();
}
