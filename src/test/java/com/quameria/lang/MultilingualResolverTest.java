package com.quameria.lang;

import com.quameria.java.bean.CallbackArg;
import com.quameria.lang.bean.Language;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * 多语言解析测试，每个用例对应一项功能
 */
class MultilingualResolverTest {

    static final String FILES = "src/test/resources/lang/%s.properties";

    static MultilingualResolver resolver(Language.Enum language) {
        MultilingualResolver resolver = new FileMultilingualResolver(FILES);
        resolver.setActivated(language);
        return resolver;
    }

    @Test
    void fileLoading(@TempDir Path dir) throws Exception {
        FileMultilingualResolver resolver = new FileMultilingualResolver(FILES);
        resolver.setActivated(Language.Enum.en_US);
        assertEquals("Hello", resolver.message("greeting"));
        for (Language.Enum language : Language.Enum.values()) {
            Files.writeString(dir.resolve(language + ".properties"), "extra=额外 " + language);
        }
        resolver.addAll(dir + "/%s.properties");
        assertEquals("额外 en_US", resolver.message("extra"));
        assertEquals("Hello", resolver.message("greeting"));
        RuntimeException e = assertThrows(RuntimeException.class, () -> resolver.addAll(dir + "/none/%s.properties"));
        assertEquals("load language properties file error", e.getMessage());
    }

    @Test
    void resourceLoading() {
        ResourcesMultilingualResolver resolver = new ResourcesMultilingualResolver("lang/%s.properties");
        resolver.setActivated(Language.Enum.ru_RU);
        assertEquals("Привет", resolver.message("greeting"));
        RuntimeException e = assertThrows(RuntimeException.class, () -> new ResourcesMultilingualResolver("none/%s.properties"));
        assertEquals("load language properties file error", e.getMessage());
    }

    @Test
    void activeLanguage() {
        Locale.setDefault(Locale.US);
        assertEquals(Language.Enum.en_US, new MultilingualResolver().getActivated());
        Locale.setDefault(Locale.FRANCE);
        assertEquals(Language.Enum.zh_CN, new MultilingualResolver().getActivated());

        MultilingualResolver resolver = resolver(Language.Enum.zh_CN);
        List<Language.Enum> heard = new ArrayList<>();
        CallbackArg<Language.Enum> listener = heard::add;
        resolver.addUpdateActiveListeners(listener);
        resolver.setActivated("ja_JP");
        assertEquals(Locale.JAPAN, Locale.getDefault());
        assertEquals("こんにちは", resolver.message("greeting"));
        resolver.removeUpdateActiveListeners(listener);
        resolver.setActivated(Language.Enum.en_US);
        assertEquals(List.of(Language.Enum.ja_JP), heard);
        assertEquals("Hello", resolver.message("greeting"));
    }

    @Test
    void arguments() {
        MultilingualResolver resolver = resolver(Language.Enum.zh_CN);
        assertEquals("欢迎，Tom！", resolver.message("welcome", Map.of("name", "Tom")));
        assertEquals("获得了 长剑", resolver.message("loot", Map.of("item", "@item.sword")));
        assertEquals("获得了 金币", resolver.message("loot", Map.of("item", "金币")));
        assertEquals("获得了 ${item|lang}", resolver.message("loot", Map.of()));
        resolver.setActivated(Language.Enum.en_US);
        assertEquals("You got Sword", resolver.message("loot", Map.of("item", "@item.sword")));
    }

    @Test
    void references() {
        MultilingualResolver resolver = resolver(Language.Enum.zh_CN);
        assertEquals("你好", resolver.message("home"));
        assertEquals("@admin", resolver.message("mail"));
    }

    @Test
    void missingKeys() {
        MultilingualResolver resolver = resolver(Language.Enum.zh_CN);
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            assertEquals("greetin", resolver.message("greetin"));
            assertEquals("zzz", resolver.message("zzz"));
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("not found language mapping for key: [greetin], it is [greeting]?"));
        assertTrue(out.toString().contains("not found language mapping for key: [zzz], it is [zzz]?"));
        assertEquals("默认", resolver.message("zzz", "默认"));
        assertEquals("你好", resolver.message("greeting", "默认"));

        resolver.setDebugging(true);
        assertThrows(RuntimeException.class, () -> resolver.message("zzz"));
        FileMultilingualResolver later = new FileMultilingualResolver();
        later.setDebugging(true);
        later.addAll(FILES);
        assertThrows(RuntimeException.class, () -> later.message("zzz"));
    }

    @Test
    void editing() {
        MultilingualResolver resolver = resolver(Language.Enum.zh_CN);
        assertFalse(resolver.has("new.key"));
        resolver.add("new.key", "新的");
        assertTrue(resolver.has("new.key"));
        assertEquals("新的", resolver.message("new.key"));
        assertEquals("Hello", resolver.map("en_US").message("greeting"));
        assertFalse(resolver.map(Language.Enum.en_US).has("new.key"));
        RuntimeException e = assertThrows(RuntimeException.class, () -> resolver.map("xx_XX"));
        assertEquals("not support language: xx_XX", e.getMessage());

        MultilingualResolver empty = new MultilingualResolver();
        assertFalse(empty.has("greeting"));
        assertEquals("greeting", empty.message("greeting"));
        assertEquals("默认", empty.message("greeting", "默认"));
    }
}
