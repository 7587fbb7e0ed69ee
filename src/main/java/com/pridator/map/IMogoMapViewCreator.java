/*
 * Builds a map view for a given Context, as a factory.
 */
package com.pridator.map;

import android.content.Context;

public interface IMogoMapViewCreator {

    IMogoMapView create(Context context);
}
