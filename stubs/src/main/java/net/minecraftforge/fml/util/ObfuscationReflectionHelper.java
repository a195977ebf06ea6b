// Stand-in for Forge's ObfuscationReflectionHelper: reflection by the names the game runs with.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ObfuscationReflectionHelper {
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            // The name is looked up as given, unlike Forge, which first remaps it; setPrivateValue
            // does the same with field names.
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Unable to find method " + methodName + " on " + clazz, e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String fieldName) {
        try {
            Field field = classToAccess.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to set field " + fieldName + " on " + classToAccess, e);
        }
    }
}
