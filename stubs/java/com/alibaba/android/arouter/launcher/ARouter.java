// Replacement for ARouter's launcher (the library's own lookup scans dex files, so it finds no
// routes on the JVM). init() indexes the app's compiled classes (RouteIndex: @Route paths,
// @Interceptor priorities, implemented interfaces). build(path) applies the app's
// PathReplaceService, navigation() resolves the path to its @Route class, runs the
// IInterceptor implementations in @Interceptor priority order for activity routes, then starts the
// activity with the postcard's extras, or returns a new Fragment (extras as arguments) or
// the provider. navigation(Class) returns the app's implementation of a provider interface (e.g.
// SerializationService) registered with @Route, created once and initialised. inject(target) runs the
// <Class>$$ARouter$$Autowired classes of the target's class and its app superclasses.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ARouter {

    private static final String TAG = "ARouter::";
    private static final ARouter INSTANCE = new ARouter();

    private static RouteIndex sIndex;
    private static volatile Context sContext;

    private final Map<String, IProvider> mProviders = new HashMap<>();
    private final Map<String, Object> mSyringes = new HashMap<>();
    private List<IInterceptor> mInterceptors;

    private ARouter() {
    }

    /**
     * Indexes the app's routes (once per class loader). A new application (e.g. the next test)
     * gets fresh providers and interceptors; calling it again with the same one changes nothing.
     */
    public static synchronized void init(Application application) {
        if (sIndex == null) {
            sIndex = RouteIndex.scan(ARouter.class.getClassLoader());
            Log.i(TAG, "routes: " + sIndex.routes);
        }
        if (sContext != application) {
            sContext = application;
            synchronized (INSTANCE) {
                INSTANCE.mProviders.clear();
                INSTANCE.mInterceptors = null;
            }
        }
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    private static RouteIndex index() {
        if (sIndex == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return sIndex;
    }

    // ---- building ----

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("ARouter::Parameter is invalid!");
        }
        PathReplaceService replace = navigation(PathReplaceService.class);
        if (replace != null) {
            path = replace.forString(path);
        }
        return new Postcard(path);
    }

    // ---- providers ----

    /** The app's implementation of a provider interface (the first by class name), or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(Class<? extends T> service) {
        if (sIndex == null) {
            return null;
        }
        for (RouteIndex.ClassInfo info : sIndex.classes.values()) {
            if (info.concrete && info.annotations.containsKey(RouteIndex.ROUTE)
                    && sIndex.allInterfaces(info.name).contains(service.getName())) {
                return (T) provider(info.name);
            }
        }
        return null;
    }

    private synchronized IProvider provider(String className) {
        IProvider provider = mProviders.get(className);
        if (provider == null) {
            provider = (IProvider) newInstance(loadClass(className));
            mProviders.put(className, provider);
            provider.init(sContext);
        }
        return provider;
    }

    private synchronized List<IInterceptor> interceptors() {
        if (mInterceptors == null) {
            List<RouteIndex.ClassInfo> found = new ArrayList<>();
            for (RouteIndex.ClassInfo info : index().classes.values()) {
                if (info.concrete && info.annotations.containsKey(RouteIndex.INTERCEPTOR)) {
                    found.add(info);
                }
            }
            // Lower @Interceptor priority first; unannotated ones after, by class name.
            found.sort((a, b) -> Integer.compare(priority(a), priority(b)));
            List<IInterceptor> list = new ArrayList<>();
            for (RouteIndex.ClassInfo info : found) {
                list.add((IInterceptor) provider(info.name));
            }
            mInterceptors = list;
        }
        return mInterceptors;
    }

    private static int priority(RouteIndex.ClassInfo info) {
        Map<String, Object> values = info.annotations.get(RouteIndex.INTERCEPTOR);
        Object priority = values == null ? null : values.get("priority");
        return priority instanceof Integer ? (Integer) priority : Integer.MAX_VALUE;
    }

    // ---- navigation ----

    /** Used by Postcard: resolves and opens the route. context null means the application. */
    public Object navigation(Context context, Postcard postcard) {
        Class<?> destination = resolve(postcard.getPath());
        if (destination == null) {
            Log.w(TAG, "There's no route matched! Path = [" + postcard.getPath() + "]");
            return null;
        }
        postcard.setDestination(destination);
        if (IProvider.class.isAssignableFrom(destination)) {
            return provider(destination.getName());
        }
        if (isFragment(destination)) {
            Object fragment = newInstance(destination);
            setArguments(fragment, postcard.getExtras());
            return fragment;
        }
        if (!Activity.class.isAssignableFrom(destination)) {
            Log.w(TAG, "Route " + postcard.getPath() + " is not an Activity, Fragment or provider: " + destination);
            return null;
        }
        runInterceptors(0, postcard, () -> startActivity(context, postcard));
        return null;
    }

    private void runInterceptors(int index, Postcard postcard, Runnable done) {
        List<IInterceptor> list = interceptors();
        if (index >= list.size()) {
            done.run();
            return;
        }
        try {
            list.get(index).process(postcard, new InterceptorCallback() {
                @Override
                public void onContinue(Postcard card) {
                    runInterceptors(index + 1, card, done);
                }
            });
        } catch (RuntimeException e) {
            Log.w(TAG, "Interceptor failed, navigation to " + postcard.getPath() + " interrupted", e);
        }
    }

    private void startActivity(Context context, Postcard postcard) {
        Context current = context != null ? context : sContext;
        Intent intent = new Intent(current, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (!(current instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = () -> current.startActivity(intent);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
    }

    /** The @Route class of the path; null when there is none. */
    private Class<?> resolve(String path) {
        String className = index().routes.get(path);
        return className == null ? null : loadClass(className);
    }

    private static boolean isFragment(Class<?> cls) {
        return android.app.Fragment.class.isAssignableFrom(cls) || androidx.fragment.app.Fragment.class.isAssignableFrom(cls);
    }

    @SuppressWarnings("deprecation")
    private static void setArguments(Object fragment, Bundle extras) {
        if (fragment instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) fragment).setArguments(extras);
        } else if (fragment instanceof android.app.Fragment) {
            ((android.app.Fragment) fragment).setArguments(extras);
        }
    }

    // ---- injection ----

    /** Runs the $$ARouter$$Autowired helpers of the target's class and its app superclasses. */
    public void inject(Object target) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            chain.add(c);
        }
        // Superclass fields first, so a subclass's helper has the last word.
        for (int i = chain.size() - 1; i >= 0; i--) {
            ISyringe syringe = syringe(chain.get(i));
            if (syringe != null) {
                syringe.inject(target);
            }
        }
    }

    private synchronized ISyringe syringe(Class<?> cls) {
        String name = cls.getName() + "$$ARouter$$Autowired";
        if (!mSyringes.containsKey(name)) {
            Object syringe = null;
            try {
                syringe = newInstance(Class.forName(name, true, cls.getClassLoader()));
            } catch (ClassNotFoundException e) {
                // no @Autowired fields in this class
            }
            mSyringes.put(name, syringe);
        }
        return (ISyringe) mSyringes.get(name);
    }

    // ---- reflection helpers ----

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name, false, ARouter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("ARouter: class " + name + " not found", e);
        }
    }

    private static Object newInstance(Class<?> cls) {
        try {
            return cls.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create " + cls.getName(), e);
        }
    }
}
