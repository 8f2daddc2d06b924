package com.quameria.lang.bean;

/**
 * 多语言值获取
 */
public interface MultilingualValue {

    /**
     * 获取键
     */
    String getId();

    /**
     * 获取指定语言值
     */
    String getValue(Language.Enum language);
}
