package com.quameria.lang.multi;

import com.quameria.java.bean.CallbackArg;
import com.quameria.lang.bean.Language;
import com.quameria.java.bean.LanguageMapping;
import com.quameria.java.ref.Ref;
import com.quameria.lang.mapper.AbstractLanguageMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;

/**
 * <p>多语言管理的核心类，负责加载、存储和切换多语言翻译内容。</p>
 *
 * <p>该类支持：</p>
 * <ul>
 *     <li>添加不同语言的映射内容</li>
 *     <li>切换当前活动语言</li>
 *     <li>根据键值获取对应语言的翻译文本</li>
 *     <li>支持调试模式</li>
 *     <li>注册语言变更监听器</li>
 * </ul>
 */
public class Multilingual implements LanguageMapping {

    /** 存储所有语言的映射 Map */
    protected final Map<Language.Enum, AbstractLanguageMapper> multilingualMap;

    @Getter
    protected Language.Enum activated;

    /** 语言变更监听器列表 */
    protected final List<CallbackArg<Language.Enum>> updateActiveListeners;

    /** 是否启用调试模式 */
    protected boolean isDebugging;

    /**
     * 创建 Multilingual 实例，默认调试模式关闭
     */
    public Multilingual() {
        multilingualMap = new HashMap<>();
        updateActiveListeners = new ArrayList<>();
        isDebugging = false;
        // Starts from the system Locale name, falling back to zh_CN when it converts to no enum
        // constant.
        activated = Ref.toType(Language.Enum.class, Locale.getDefault().toString());
        if (activated == null) activated = Language.Enum.zh_CN;
    }

    /**
     * 向多语言系统中添加指定语言的映射
     *
     * @param language 语言类型
     * @param mapper   对应的语言映射对象
     */
    public void add(Language.Enum language, AbstractLanguageMapper mapper) {
        // New mappers take the current debug flag, so the flag stays uniform whatever the order of
        // add and setDebugging.
        mapper.setDebugging(isDebugging);
        multilingualMap.put(language, mapper);
    }

    /**
     * 添加语言切换监听器
     *
     * @param callback 回调函数，当语言切换时触发
     */
    public void addUpdateActiveListeners(CallbackArg<Language.Enum> callback) {
        updateActiveListeners.add(callback);
    }

    /**
     * 移除语言切换监听器
     *
     * @param callback 要移除的回调函数
     */
    public void removeUpdateActiveListeners(CallbackArg<Language.Enum> callback) {
        updateActiveListeners.remove(callback);
    }

    /**
     * 设置当前活动的语言
     *
     * @param languageName 语言名称字符串，如 "zh_CN"
     */
    public void setActivated(String languageName) {
        // If the name converts to null, the overload rejects it with NullPointerException.
        setActivated(Ref.toType(Language.Enum.class, languageName));
    }

    /**
     * 设置当前活动的语言，并触发所有监听器
     *
     * @param activated 目标语言
     */
    public void setActivated(Language.Enum activated) {
        // A null language is rejected before any state changes.
        Objects.requireNonNull(activated);

        this.activated = activated;
        String[] localSp = activated.toString().split("_");
        // Language names must contain an underscore, as in zh_CN, or localSp[1] throws. This also
        // changes the JVM-wide default Locale.
        Locale.setDefault(new Locale(localSp[0], localSp[1]));

        // Listeners run in registration order after the new language and Locale are set. Adding or
        // removing a listener inside a callback throws ConcurrentModificationException.
        for (CallbackArg<Language.Enum> updateActiveListener : updateActiveListeners) {
            updateActiveListener.handler(activated);
        }
    }

    /**
     * 设置是否启用调试模式
     *
     * @param debugging {@code true} 表示启用调试模式
     */
    public void setDebugging(boolean debugging) {
        isDebugging = debugging;
        for (Map.Entry<Language.Enum, AbstractLanguageMapper> item : multilingualMap.entrySet()) {
            item.getValue().setDebugging(debugging);
        }
    }

    /**
     * 根据语言名称获取对应的映射对象
     *
     * @param lang 语言名称字符串
     * @return 对应的语言映射对象，若该语言未添加映射则返回 null
     * @throws RuntimeException 不支持的语言名称
     */
    public AbstractLanguageMapper map(String lang) {
        Language.Enum language = Ref.toType(Language.Enum.class, lang);
        if (language == null) {
            // Unknown names throw here, while a known language with no mapper yields null.
            throw new RuntimeException("not support language: " + lang);
        }
        return map(language);
    }

    /**
     * 根据语言类型获取对应的映射对象
     *
     * @param lang 语言类型枚举
     * @return 对应的语言映射对象，若不存在则返回 null
     */
    public AbstractLanguageMapper map(Language.Enum lang) {
        return multilingualMap.get(lang);
    }

    /**
     * 向当前活动语言添加一条翻译
     *
     * @param key  翻译键
     * @param text 翻译文本
     */
    @Override
    public void add(String key, String text) {
        // Requires a mapper for the active language; without one, get returns null and this call
        // throws.
        multilingualMap.get(getActivated()).add(key, text);
    }

    /**
     * 检查当前活动语言是否存在指定键
     *
     * @param key 翻译键
     * @return {@code true} 表示存在，{@code false} 表示不存在
     */
    @Override
    public boolean has(String key) {
        if (multilingualMap.get(getActivated()) == null) return false;
        return multilingualMap.get(getActivated()).has(key);
    }

    /**
     * 获取当前活动语言下指定键的翻译文本
     *
     * @param key 翻译键
     * @return 对应的翻译文本，若当前语言无映射则返回原始键
     */
    @Override
    public String text(String key) {
        if (multilingualMap.get(getActivated()) == null) return key;
        return multilingualMap.get(getActivated()).message(key);
    }

    /**
     * 获取当前活动语言下指定键的翻译文本
     *
     * @param key 翻译键
     * @param def 默认值
     * @return 对应的翻译文本，若当前语言无映射则返回默认值，默认值为 null 时返回原始键
     */
    public String text(String key, String def) {
        // With no mapper for the active language, a null def falls back to the key itself.
        if (multilingualMap.get(getActivated()) == null) return Objects.requireNonNullElse(def, key);
        return multilingualMap.get(getActivated()).message(key, def);
    }

    /**
     * 获取当前活动语言下指定键的翻译文本，替换其中的提示参数
     *
     * @param key     翻译键，用于查找对应的翻译文本
     * @param argsMap 提示参数映射表
     * @return 根据键查找的翻译文本，提示参数替换。当前语言无映射时返回文本键
     */
    public String textArgs(String key, Map<String, Object> argsMap) {
        if (multilingualMap.get(getActivated()) == null) return key;
        return multilingualMap.get(getActivated()).message(key, argsMap);
    }
}
