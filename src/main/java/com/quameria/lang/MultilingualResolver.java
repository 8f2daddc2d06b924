/*
 * Keeps at most one language mapper per Language.Enum constant and sends every lookup to the
 * mapper of the active language. The active language starts from the JVM default locale. Changing
 * it also resets that default locale and notifies listeners in the order they were added. The
 * debugging flag is shared: it is pushed into every registered mapper and into each mapper added
 * later. When the active language has no mapper, has and message fall back to false, the key or
 * the default instead of failing, but add needs a mapper.
 */
package com.quameria.lang;

import com.quameria.java.bean.CallbackArg;
import com.quameria.java.ref.Ref;
import com.quameria.lang.bean.Language;
import com.quameria.lang.bean.LanguageMapping;
import com.quameria.lang.mapper.AbstractLanguageMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;

/**
 * 多语言解析
 */
public class MultilingualResolver implements LanguageMapping {

    /**
     * Keyed by language; add replaces any mapper already stored for the same language.
     */
    protected final Map<Language.Enum, AbstractLanguageMapper> multilingualMap;
    protected final List<CallbackArg<Language.Enum>> updateActiveListeners;
    @Getter
    protected Language.Enum activated; // 当前使用的语言
    protected boolean isDebugging = false;

    public MultilingualResolver() {
        multilingualMap = new HashMap<>();
        updateActiveListeners = new ArrayList<>();
        // 默认根据系统语言
        activated = Ref.toType(Language.Enum.class, Locale.getDefault().toString());
        if (activated == null) {
            activated = Language.Enum.zh_CN;
        }
    }

    /**
     * 添加语言解析
     */
    public void add(Language.Enum language, AbstractLanguageMapper mapper) {
        // Copies the resolver's current debugging flag, so a mapper added after setDebugging
        // behaves like those already registered.
        mapper.setDebugging(isDebugging);
        multilingualMap.put(language, mapper);
    }

    /**
     * 绑定语言更新监听
     */
    public void addUpdateActiveListeners(CallbackArg<Language.Enum> callback) {
        updateActiveListeners.add(callback);
    }

    /**
     * 移除语言更新监听
     */
    public void removeUpdateActiveListeners(CallbackArg<Language.Enum> callback) {
        updateActiveListeners.remove(callback);
    }

    /**
     * 设置默认语言
     */
    public void setActivated(String languageName) {
        // If Ref.toType yields null for the name, the overload below throws NullPointerException.
        setActivated(Ref.toType(Language.Enum.class, languageName));
    }

    /**
     * 设置默认语言
     */
    public void setActivated(Language.Enum activated) {
        Objects.requireNonNull(activated);
        this.activated = activated;
        // Every constant is named language_COUNTRY, so the split gives two parts. For example,
        // zh_TW sets new Locale("zh", "TW") as the JVM-wide default.
        String[] localSp = activated.toString().split("_");
        Locale.setDefault(new Locale(localSp[0], localSp[1]));
        // Listeners run after the field and default locale are updated, in registration order; one
        // that throws stops the rest.
        for (CallbackArg<Language.Enum> updateActiveListener : updateActiveListeners) {
            updateActiveListener.handler(activated);
        }
    }

    /**
     * Pushes the flag into every mapper registered now; mappers added later receive it through
     * add.
     */
    public void setDebugging(boolean debugging) {
        isDebugging = debugging;
        for (Map.Entry<Language.Enum, AbstractLanguageMapper> e : multilingualMap.entrySet()) {
            e.getValue().setDebugging(debugging);
        }
    }

    /**
     * 获取指定语言的映射
     */
    public AbstractLanguageMapper map(String lang) {
        Language.Enum language = Ref.toType(Language.Enum.class, lang);
        if (language == null) {
            // Unknown names fail here, while map(Language.Enum) returns null for a language with
            // no registered mapper.
            throw new RuntimeException("not support language: " + lang);
        }
        return map(language);
    }

    /**
     * 获取指定语言的映射
     */
    public AbstractLanguageMapper map(Language.Enum lang) {
        return multilingualMap.get(lang);
    }

    @Override
    public void add(String key, String value) {
        // Requires a mapper for the active language; without one the lookup is null and the call
        // throws NullPointerException.
        multilingualMap.get(getActivated()).add(key, value);
    }

    @Override
    public boolean has(String key) {
        if (multilingualMap.get(getActivated()) == null) {
            return false;
        }
        return multilingualMap.get(getActivated()).has(key);
    }

    @Override
    public String message(String key) {
        if (multilingualMap.get(getActivated()) == null) {
            return key;
        }
        return multilingualMap.get(getActivated()).message(key);
    }

    @Override
    public String message(String key, String def) {
        if (multilingualMap.get(getActivated()) == null) {
            // Without a mapper, a null def falls back to the key itself.
            return Objects.requireNonNullElse(def, key);
        }
        return multilingualMap.get(getActivated()).message(key, def);
    }

    @Override
    public String message(String key, Map<String, Object> argsMap) {
        if (multilingualMap.get(getActivated()) == null) {
            // The raw key is returned without injecting argsMap.
            return key;
        }
        return multilingualMap.get(getActivated()).message(key, argsMap);
    }

}
