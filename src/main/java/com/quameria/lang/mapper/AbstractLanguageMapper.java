/*
 * Base for a single language's table: subclasses supply add, has and message(key), and this class
 * layers default-value and argument-injecting lookups on message(key).
 */
package com.quameria.lang.mapper;

import com.quameria.lang.bean.Language;
import com.quameria.lang.bean.LanguageMapping;
import com.quameria.utils.StringInterpolator;

import java.util.Map;

import lombok.Getter;

/**
 * 语言映射抽象实现
 */
public abstract class AbstractLanguageMapper implements LanguageMapping {

    /**
     * Created per instance and initialized before subclass constructor bodies run, so filters a
     * subclass registers affect only that mapper.
     */
    protected final StringInterpolator INTERPOLATOR = StringInterpolator.createDollarInterpolator();
    @Getter
    protected final Language.Enum language;
    protected boolean isDebugging = false;

    public AbstractLanguageMapper(Language.Enum language) {
        this.language = language;
    }

    @Override
    public String message(String key, String def) {
        String result = message(key);
        // A lookup returning the key itself counts as missing, so a value equal to its own key
        // also yields def.
        return result.equals(key) ? def : result;
    }

    @Override
    public String message(String key, Map<String, Object> args) {
        return INTERPOLATOR.inject(message(key), args);
    }

    /**
     * 设置调试
     */
    public void setDebugging(boolean debugging) {
        isDebugging = debugging;
    }
}
