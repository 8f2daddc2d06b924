/*
 * Stores one language's key-to-text table and resolves references: a value starting with @ names
 * another key to look up instead, and \@ escapes a literal @. A missing key returns the key itself
 * and prints a suggested closest key to standard error. It throws only in debugging mode.
 */
package com.quameria.lang.mapper;

import com.quameria.java.TimiJava;
import com.quameria.lang.bean.Language;
import com.quameria.utils.Text;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 语言映射实现
 */
public class LanguageMap extends AbstractLanguageMapper {

    protected final Map<String, String> map;

    public LanguageMap(Language.Enum language) {
        super(language);
        // 以 @ 开头的值视为引用，其后为被引用的键
        INTERPOLATOR.putFilter("lang", value -> {
            if (value.startsWith("@")) {
                value = message(value.substring(1));
            }
            return value;
        });
        map = new HashMap<>();
    }

    /**
     * 与另一种语言进行合并
     */
    public void union(LanguageMap map) {
        // Entries of the other map overwrite same keys here; the other map is left unchanged.
        this.map.putAll(map.map);
    }

    @Override
    public void add(String key, String value) {
        map.put(key, value);
    }

    @Override
    public boolean has(String key) {
        return map.containsKey(key);
    }

    @Override
    public String message(String key) {
        if (map.containsKey(key)) {
            String result = map.get(key);
            if (result.startsWith("@")) {
                // For example, a stored value of @common.ok returns whatever common.ok resolves
                // to, following chained references.
                return message(result.substring(1));
            }
            if (result.startsWith("\\@")) {
                // Drops only the backslash: a stored \@home returns @home with no lookup.
                return result.substring(1);
            }
            return result;
        }
        // When isNotEmpty does not hold, the warning is skipped and the key is returned unchanged.
        if (TimiJava.isNotEmpty(key)) {
            // 找一个最像的 Key
            String guessKey = key;
            LinkedHashMap<String, Number> keySRL = Text.similarityRatioList(map.keySet(), key);
            if (keySRL.keySet().iterator().hasNext()) {
                String k = keySRL.keySet().iterator().next();
                Number ratio = keySRL.get(k);
                // Only a first entry with a ratio above 0.7 becomes the suggestion, such as 0.8
                // but not 0.7. Otherwise the key is printed as its own guess.
                if (0.7 < ratio.doubleValue()) {
                    guessKey = k;
                }
            }
            System.err.printf("not found language mapping for key: [%s], it is [%s]?%n", key, guessKey);
            // The warning prints in both modes; debugging adds the exception so a missing key
            // fails fast.
            if (isDebugging) {
                throw new RuntimeException("not found language mapping key: " + key);
            }
        }
        return key;
    }

    @Override
    public String message(String key, String def) {
        String result = message(key);
        return key.equals(result) ? def : result;
    }

    @Override
    public String message(String key, Map<String, Object> argsMap) {
        return INTERPOLATOR.inject(message(key), argsMap);
    }
}
