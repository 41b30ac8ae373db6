// Stand-in for ViewBindingKTX's ViewBindingUtil (library not served here): finds the binding class
// among the type arguments of the owner's generic superclasses and calls its static inflate.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    /** Inflates the owner's binding with no parent (not attached). */
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater layoutInflater) {
        return inflate(findBindingClass(genericOwner), layoutInflater, null);
    }

    /** Inflates the owner's binding with parent's layout params, not attached to parent. */
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, ViewGroup parent) {
        return inflate(findBindingClass(genericOwner), LayoutInflater.from(parent.getContext()), parent);
    }

    /**
     * Walks up from the owner's class; the first type argument of a generic superclass that is a
     * ViewBinding class wins. E.g. for {@code class A extends BaseBindingAdapter<Bean, ItemBinding>}
     * it is ItemBinding.
     */
    private static Class<?> findBindingClass(Object owner) {
        for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalArgumentException("No ViewBinding type argument found on " + owner.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) method.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException e) {
            // <merge> layouts only have inflate(LayoutInflater, ViewGroup), which attaches.
            try {
                Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                return (VB) method.invoke(null, inflater, parent);
            } catch (ReflectiveOperationException e2) {
                throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e2);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}
