package com.quameria.java.ref;

import java.lang.reflect.Field;

/**
 * 反射工具
 */
public class Ref {

    /**
     * 字符串转枚举常量，没有同名常量时返回 null
     */
    public static <T extends Enum<T>> T toType(Class<T> type, String name) {
        for (T constant : type.getEnumConstants()) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        return null;
    }

    /**
     * 获取对象字段值，忽略访问权限
     */
    public static <T> T getFieldValue(Object object, String name, Class<T> type) throws IllegalAccessException {
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return type.cast(field.get(object));
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("not found field: " + name);
    }
}
