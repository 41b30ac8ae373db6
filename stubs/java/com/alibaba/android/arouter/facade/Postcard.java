// Replacement for ARouter's Postcard (ARouter cannot find its route tables on the JVM): a route
// request: the path (after PathReplaceService), the extras to open it with, and the
// navigation calls that hand it to ARouter.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {

    private final String mPath;
    private final Bundle mExtras = new Bundle();
    private Class<?> mDestination;

    public Postcard(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    /** The class the path resolved to (set when navigating), or null. */
    public Class<?> getDestination() {
        return mDestination;
    }

    public Postcard setDestination(Class<?> destination) {
        mDestination = destination;
        return this;
    }

    public Postcard withString(String key, String value) {
        mExtras.putString(key, value);
        return this;
    }

    /** Puts the object as a JSON string made by the app's SerializationService. */
    public Postcard withObject(String key, Object value) {
        SerializationService service = ARouter.getInstance().navigation(SerializationService.class);
        if (service == null) {
            throw new IllegalStateException("withObject needs a SerializationService implementation in the app");
        }
        mExtras.putString(key, service.object2Json(value));
        return this;
    }

    /** Opens the route from the application context; a Fragment or provider route returns the instance. */
    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }

    @Override
    public String toString() {
        return "Postcard{path='" + mPath + "', extras=" + mExtras + "}";
    }
}
