package com.quameria.java.bean;

/**
 * 多语言文本接口
 */
public interface LanguageMapping {

    /**
     * 添加语言文本
     */
    void add(String key, String text);

    /**
     * 检查键是否存在
     */
    boolean has(String key);

    /**
     * 获取对应语言文本
     */
    String text(String key);
}
