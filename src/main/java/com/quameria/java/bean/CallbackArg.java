package com.quameria.java.bean;

/**
 * 单参数回调
 */
@FunctionalInterface
public interface CallbackArg<T> {

    /**
     * 回调处理
     */
    void handler(T t);
}
