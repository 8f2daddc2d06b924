/*
 * Builds a resolver whose language tables come from properties files on the file system. There is
 * one file per Language.Enum constant, found by formatting the path with that constant's name. The
 * path constructor loads eagerly, while the no-argument constructor starts empty so addAll can be
 * called later.
 */
package com.quameria.lang;

import com.quameria.lang.bean.Language;
import com.quameria.lang.mapper.AbstractLanguageMapper;
import com.quameria.lang.mapper.FileLanguageMap;
import com.quameria.lang.mapper.LanguageMap;

/**
 * 外挂语言文件解析
 */
public class FileMultilingualResolver extends MultilingualResolver {

    public FileMultilingualResolver() {}

    /**
     * 通过文件系统构建，需要传入指定语言的文件完整路径，至少要包含文件夹（父路径）；路径里语言进行格式化，如："D:/your/languages/path/%s.properties"
     */
    public FileMultilingualResolver(String path) {
        addAll(path);
    }

    /**
     * 添加一组语言到所有已支持语言
     */
    public void addAll(String path) {
        for (Language.Enum value : Language.Enum.values()) {
            FileLanguageMap mapper = new FileLanguageMap(value);
            // Every constant needs a readable file at the formatted path. Otherwise load throws
            // RuntimeException and addAll stops, though languages handled earlier in the loop stay
            // registered.
            mapper.load(path);
            // Newly loaded entries overwrite existing ones with the same key. An existing mapper
            // that is not a LanguageMap keeps its contents, and the freshly loaded table is
            // dropped.
            if (multilingualMap.containsKey(value)) {
                AbstractLanguageMapper existMapper = multilingualMap.get(value);
                // 仅合并 LanguageMap 实现
                if (existMapper instanceof LanguageMap map) {
                    map.union(mapper);
                }
            } else {
                add(value, mapper);
            }
        }
    }
}
