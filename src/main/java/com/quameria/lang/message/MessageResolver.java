package com.quameria.lang.message;

import com.quameria.lang.bean.Language;

import java.util.Map;

/**
 * 消息解析器接口
 *
 * <p>定义了消息解析的核心功能，支持基于键值和参数的消息模板渲染。</p>
 */
public interface MessageResolver {

    /**
     * 解析指定键的消息，并用传入的参数填充消息模板
     *
     * <p>该方法将 {@code args} Map 中的键值对传入，实现消息模板中占位符的替换和渲染。</p>
     *
     * @param key      消息模板的键，用于定位具体消息模板
     * @param args     消息模板中的参数映射，键通常对应消息模板中的占位符名，值是替换内容
     * @param language 目标语言
     * @return 填充参数后的完整消息文本
     */
    String resolve(String key, Map<String, Object> args, Language.Enum language);
}
