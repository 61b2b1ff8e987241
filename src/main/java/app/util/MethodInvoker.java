/*
 * Calls a method by name on an object through reflection. It searches the object's class and then
 * each superclass for a declared method whose parameter types match, so private and inherited
 * methods can be reached. A failed lookup returns without a call, and an exception from the call
 * is only printed, so callers get no result and no error. A separate check reports whether a value
 * is a boxed primitive or a String.
 */
package app.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

public final class MethodInvoker {
    private MethodInvoker() {

    }

    public static boolean isBasicType(Object value) {
        if (value == null) {
            return false;
        }
        Class classType = value.getClass();
        // Accepts the eight primitive wrapper classes plus String.
        return classType.equals(Integer.class)
                || classType.equals(Byte.class)
                || classType.equals(Long.class)
                || classType.equals(Double.class)
                || classType.equals(Float.class)
                || classType.equals(Character.class)
                || classType.equals(Short.class)
                || classType.equals(Boolean.class)
                || classType.equals(String.class);
    }

    public static void invokeMethod(Object object, String methodName, Object[]
            parameters, Class[] parameterTypes) {
        if (object == null || TextUtils.isEmpty(methodName)) {
            return;
        }
        Class classType = object.getClass();
        Method method = findMethod(classType, methodName, parameters, parameterTypes);
        if (method == null) {
            return;
        }

        try {
            // Needed so that a private or protected method found through getDeclaredMethod can be
            // invoked.
            method.setAccessible(true);
            // The return value is discarded; with null parameters and null types, a no-argument
            // method is called.
            method.invoke(object, parameters);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static Method findMethod(Class<?> classType, String methodName,
                                     Object[] parameters, Class[] parameterTypes) {
        // Filter
        if (classType == null) {
            return null;
        }

        // Parameters and types must both be null, or both be present with the same length; any
        // mismatch gives no method.
        if (parameters != null || parameterTypes != null) {
            if (parameters == null || parameterTypes == null) {
                return null;
            }

            if (parameters.length != parameterTypes.length) {
                return null;
            }
        }

        // findMethod
        try {
            Method method = null;
            if (parameterTypes != null) {
                // getDeclaredMethod ignores inherited methods and throws when the method is
                // absent, which moves the search up to the superclass; Object's null superclass
                // ends the search with null.
                method = classType.getDeclaredMethod(methodName, parameterTypes);
            } else {
                method = classType.getDeclaredMethod(methodName);
            }
            return method;
        } catch (Throwable throwable) {
            // 当前类找不到时向父类查找
            return findMethod(classType.getSuperclass(), methodName, parameters,
                    parameterTypes);
        }
    }
}
