/*
 * Adds bulk loading from Properties, where each load copies every entry in and replaces values of
 * keys already present.
 */
package com.quameria.lang.mapper;

import com.quameria.lang.bean.Language;

import java.util.HashMap;
import java.util.Properties;

/**
 * 语言 Properties 解析
 */
public class PropertiesLanguageMap extends LanguageMap {

    public PropertiesLanguageMap(Language.Enum language) {
        super(language);
    }

    public void load(Properties properties) {
        map.putAll(new HashMap(properties));
    }
}
