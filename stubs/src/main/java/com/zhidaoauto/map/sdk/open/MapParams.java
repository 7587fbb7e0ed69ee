/** Stand-in for the vendor map SDK: the params of MapAutoApi.init, which a map that draws nothing ignores. */
package com.zhidaoauto.map.sdk.open;

public class MapParams {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public MapParams init() {
            return new MapParams();
        }
    }

    public MapParams setDebugMode(boolean debugMode) { return this; }
    public MapParams setCoordinateType(int coordinateType) { return this; }
    public MapParams setPerspectiveMode(int perspectiveMode) { return this; }
    public MapParams setStyleMode(int styleMode) { return this; }
}
