package com.quameria.lang.multi;

import com.quameria.java.bean.CallbackArg;
import com.quameria.lang.bean.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * 另一版本 API 测试
 */
class MultilingualTest {

    @Test
    void textApi() {
        for (Multilingual multilingual : List.of(new FileMultilingual("src/test/resources/lang/%s.properties"),
                new ResourcesMultilingual("lang/%s.properties"))) {
            List<Language.Enum> heard = new ArrayList<>();
            CallbackArg<Language.Enum> listener = heard::add;
            multilingual.addUpdateActiveListeners(listener);
            multilingual.setActivated("zh_CN");
            multilingual.removeUpdateActiveListeners(listener);
            multilingual.setActivated(Language.Enum.en_US);
            assertEquals(List.of(Language.Enum.zh_CN), heard);

            assertEquals("Hello", multilingual.text("greeting"));
            assertEquals("Hello", multilingual.text("home"));
            assertEquals("默认", multilingual.text("zzz", "默认"));
            assertEquals("You got Sword", multilingual.textArgs("loot", Map.of("item", "@item.sword")));
            multilingual.add("new.key", "new");
            assertTrue(multilingual.has("new.key"));
            assertEquals("你好", multilingual.map("zh_CN").message("greeting"));
            assertThrows(RuntimeException.class, () -> multilingual.map("xx_XX"));
        }
    }
}
