package com.quameria.lang.bean;

import java.util.Map;

/**
 * 多语言解析接口
 *
 * @see com.quameria.lang.mapper.AbstractLanguageMapper
 */
public interface LanguageMapping {

    /**
     * 添加语言映射
     */
    void add(String key, String value);

    /**
     * 检查语言是否存在
     */
    boolean has(String key);

    /**
     * 获取对应语言，原键不用翻译
     */
    String message(String key);

    /**
     * 获取对应语言，原键不用翻译
     */
    String message(String key, String def);

    /**
     * 获取对应语言，原键不用翻译
     */
    String message(String key, Map<String, Object> argsMap);
}
