/*
 * Holds one shared list of interceptors that can stop a map click from being reported.
 * ignoreMapClicked asks each registered interceptor in the order it was added and stops at the
 * first that answers true; with none registered the click is never ignored.
 */
package com.pridator.map.impl.custom;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InterceptorHandler {

    private static final InterceptorHandler INSTANCE = new InterceptorHandler();

    /**
     * Copy-on-write, so adding or removing an interceptor during a poll does not disturb the loop
     * already running.
     */
    private final List<Interceptor> mInterceptors = new CopyOnWriteArrayList<>();

    public interface Interceptor {

        boolean ignoreMapClicked(Context context);
    }

    public static InterceptorHandler getInstance() {
        return INSTANCE;
    }

    public void addInterceptor(Interceptor interceptor) {
        mInterceptors.add(interceptor);
    }

    public void removeInterceptor(Interceptor interceptor) {
        mInterceptors.remove(interceptor);
    }

    public boolean ignoreMapClicked(Context context) {
        for (Interceptor interceptor : mInterceptors) {
            if (interceptor.ignoreMapClicked(context)) {
                return true;
            }
        }
        return false;
    }
}
