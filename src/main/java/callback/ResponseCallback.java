package callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * The callback of one cmd. The reply's data is parsed with Gson into the type given by
 * getType() (by default the type argument of the subclass); for String it is the raw text.
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T data, String message);

    /** The cmd was refused or the request failed. Falls through to onError. */
    public void onFailure(String message) {
        onError(message);
    }

    public void onError(String message) {
    }

    /** Code 200011: the login has expired. Falls through to onFailure. */
    public void onTokenInvalid(String message) {
        onFailure(message);
    }

    protected Type getType() {
        return resolve(getClass());
    }

    /** Parses the reply's data text and delivers it to onSuccess (or onFailure if it can't be read). */
    @SuppressWarnings("unchecked")
    public void deliver(String data, String message) {
        T value;
        try {
            Type type = getType();
            if (type == String.class || type == Object.class && !isJson(data)) {
                value = (T) data;
            } else {
                value = TextUtils.isEmpty(data) ? null : (T) new Gson().fromJson(data, type);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            onFailure(message);
            return;
        }
        onSuccess(value, message);
    }

    private static boolean isJson(String text) {
        return text != null && (text.startsWith("{") || text.startsWith("["));
    }

    /** The type argument given to ResponseCallback along the class chain of c. */
    private static Type resolve(Class<?> c) {
        if (c == ResponseCallback.class) {
            return c.getTypeParameters()[0];
        }
        Type inherited = resolve(c.getSuperclass());
        Type superType = c.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return inherited instanceof TypeVariable ? Object.class : inherited;
        }
        return substitute(inherited, c.getSuperclass().getTypeParameters(), ((ParameterizedType) superType).getActualTypeArguments());
    }

    private static Type substitute(Type type, TypeVariable<?>[] vars, Type[] args) {
        if (type instanceof TypeVariable) {
            for (int i = 0; i < vars.length; i++) {
                if (vars[i].equals(type)) {
                    return args[i];
                }
            }
            return Object.class;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] inner = p.getActualTypeArguments().clone();
            for (int i = 0; i < inner.length; i++) {
                inner[i] = substitute(inner[i], vars, args);
            }
            return TypeToken.getParameterized(p.getRawType(), inner).getType();
        }
        return type;
    }
}
