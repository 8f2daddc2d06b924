/*
 * Fills a language table from a properties resource, found through IO.resourceToInputStream
 * relative to this class after formatting the path with the language name.
 */
package com.quameria.lang.mapper;

import com.quameria.io.IO;
import com.quameria.lang.bean.Language;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 语言 Properties 资源解析
 */
public class ResourcesLanguageMap extends PropertiesLanguageMap {

    public ResourcesLanguageMap(Language.Enum language) {
        super(language);
    }

    /**
     * 从资源中加载，需要传入对应语言的路径。会将文件读取到内存，不适合大型文件
     * <p>
     * 如文件 src/main/resources/assets/lang/zh_CN.properties 路径：assets/lang/%s.properties
     */
    public void load(String path) {
        try {
            // For example, assets/lang/%s.properties with ja_JP looks up
            // assets/lang/ja_JP.properties.
            InputStream is = IO.resourceToInputStream(getClass(), path.formatted(language.toString()));
            // A null stream becomes a FileNotFoundException naming the formatted path. The catch
            // below then wraps it in RuntimeException like any other failure.
            if (is == null) {
                throw new FileNotFoundException("not found language properties file: " + path.formatted(language.toString()));
            }
            Properties properties = new Properties();
            // Decoding as UTF-8 preserves non-Latin text that the stream overload of
            // Properties.load would read as ISO-8859-1.
            properties.load(new InputStreamReader(is, StandardCharsets.UTF_8));
            load(properties);
        } catch (Exception e) {
            throw new RuntimeException("load language properties file error", e);
        }
    }
}
