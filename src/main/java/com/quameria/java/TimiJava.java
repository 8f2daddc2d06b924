package com.quameria.java;

/**
 * 通用工具
 */
public class TimiJava {

    /**
     * 字符串非 null 且非空
     */
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
