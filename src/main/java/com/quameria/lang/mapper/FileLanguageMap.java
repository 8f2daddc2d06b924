/*
 * Fills a language table from a properties file on the file system, choosing the file by
 * formatting the path with the language name.
 */
package com.quameria.lang.mapper;

import com.quameria.io.IO;
import com.quameria.lang.bean.Language;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 语言 Properties 文件解析
 */
public class FileLanguageMap extends PropertiesLanguageMap {

    public FileLanguageMap(Language.Enum language) {
        super(language);
    }

    /**
     * 从文件系统加载，需要传入对应语言的路径。会将文件读取到内存，不适合大型文件
     * <p>
     * 如文件 assets/lang/zh_CN.properties 路径：assets/lang/%s.properties
     */
    public void load(String path) {
        try {
            // For example, assets/lang/%s.properties with ko_KR opens
            // assets/lang/ko_KR.properties.
            InputStream is = IO.getInputStream(path.formatted(language.toString()));
            Properties properties = new Properties();
            // The UTF-8 reader keeps non-Latin text intact, since Properties.load on a raw stream
            // decodes ISO-8859-1.
            properties.load(new InputStreamReader(is, StandardCharsets.UTF_8));
            load(properties);
        } catch (Exception e) {
            // Any failure, including an unreadable file, surfaces as this RuntimeException with
            // the cause attached.
            throw new RuntimeException("load language properties file error", e);
        }
    }
}
