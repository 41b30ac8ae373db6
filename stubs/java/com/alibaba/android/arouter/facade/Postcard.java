// Replacement for ARouter's Postcard (ARouter cannot find its route tables on the JVM): a route
// request: the path (after PathReplaceService), the extras and flags to open it with, and the
// navigation calls that hand it to ARouter.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

public final class Postcard {

    private final String mPath;
    private final Uri mUri;
    private final Bundle mExtras;
    private int mFlags = 0;
    private Class<?> mDestination;

    public Postcard(String path, Uri uri, Bundle extras) {
        mPath = path;
        mUri = uri;
        mExtras = extras == null ? new Bundle() : extras;
    }

    public String getPath() {
        return mPath;
    }

    public Uri getUri() {
        return mUri;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    public int getFlags() {
        return mFlags;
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

    public Postcard withInt(String key, int value) {
        mExtras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        mExtras.putLong(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        mExtras.putBoolean(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        mExtras.putSerializable(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        mExtras.putParcelable(key, value);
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

    public Postcard withFlags(int flags) {
        mFlags = flags;
        return this;
    }

    public Postcard addFlags(int flags) {
        mFlags |= flags;
        return this;
    }

    /** Opens the route from the application context; a Fragment or provider route returns the instance. */
    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this, -1);
    }

    /** Opens an activity route with startActivityForResult. */
    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }

    @Override
    public String toString() {
        return "Postcard{path='" + mPath + "', uri=" + mUri + ", extras=" + mExtras + ", flags=" + mFlags + "}";
    }
}
