package com.quameria.lang.bean;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * 语言实体测试
 */
class LanguageTest {

    @Test
    void getValue() {
        Language language = new Language();
        language.setZhCN("中文");
        language.setEnUS("English");
        assertEquals("中文", language.getValue(Language.Enum.zh_CN));
        assertEquals("English", language.getValue(Language.Enum.en_US));
        assertNull(language.getValue(Language.Enum.de_DE));
    }
}
