/*
 * Holds one translation per supported language for a single key, and picks the one for a language
 * by deriving a field name from the constant.
 */
package com.quameria.lang.bean;

import com.quameria.java.ref.Ref;

import lombok.Data;

@Data
public class Language {

    protected String key;
    protected String zhCN;
    protected String zhTW;
    protected String enUS;
    protected String ruRU;
    protected String koKR;
    protected String jaJP;
    protected String deDE;

    public String getValue(Language.Enum language) {
        try {
            // The constant name minus its underscore is the field name: zh_CN reads zhCN, de_DE
            // reads deDE.
            return Ref.getFieldValue(this, language.toString().replace("_", ""), String.class);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Names follow language_COUNTRY, which setActivated splits on the underscore to build a
     * Locale.
     */
    public enum Enum {
        en_US,
        zh_CN,
        zh_TW,
        ja_JP,
        ko_KR,
        ru_RU,
        de_DE
    }
}
