/*
 * Looks for a ViewBinding class among the type arguments of the owner's generic superclass,
 * climbing superclasses until it finds one. It then calls that class's static
 * inflate(LayoutInflater, ViewGroup, boolean) by reflection. Because of the climb, a subclass of a
 * parameterized base works too. No ViewBinding argument, or a failed reflective call, ends in an
 * exception instead of a null binding.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the ViewBinding named as a type argument of the owner's class (e.g. an adapter
 * declared as BindingAdapter<Item, ItemBinding>).
 */
public class ViewBindingUtil {

    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object owner, ViewGroup parent) {
        Class<?> bindingClass = findBindingClass(owner.getClass());
        if (bindingClass == null) {
            throw new IllegalArgumentException("No ViewBinding type argument on " + owner.getClass());
        }
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // attachToParent is false, so the parent only supplies context and layout params;
            // parent must be non-null.
            return (VB) inflate.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass, e);
        }
    }

    private static Class<?> findBindingClass(Class<?> type) {
        // Stops at Object or null; null means no superclass on the way was parameterized with a
        // binding.
        while (type != null && type != Object.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    // Only plain Class arguments count, so type variables and nested generics are
                    // skipped; the first ViewBinding subtype in declaration order wins.
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }
}
