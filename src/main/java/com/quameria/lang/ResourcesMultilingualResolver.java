/*
 * Builds a resolver whose language tables come from properties resources, one per Language.Enum
 * constant, located by formatting the path with each constant's name. The path constructor loads
 * all of them at once, and the no-argument constructor leaves the resolver empty for later addAll
 * calls.
 */
package com.quameria.lang;

import com.quameria.lang.bean.Language;
import com.quameria.lang.mapper.AbstractLanguageMapper;
import com.quameria.lang.mapper.LanguageMap;
import com.quameria.lang.mapper.ResourcesLanguageMap;

/**
 * 资源文件解析
 */
public class ResourcesMultilingualResolver extends MultilingualResolver {

    public ResourcesMultilingualResolver() {}

    /**
     * 通过资源路径构建，需要传入指定语言的资源路径，至少要包含文件夹（父路径）；路径里语言进行格式化，如："languages/path/%s.properties"
     */
    public ResourcesMultilingualResolver(String path) {
        addAll(path);
    }

    /**
     * 添加一组语言到所有已支持语言
     */
    public void addAll(String path) {
        for (Language.Enum value : Language.Enum.values()) {
            ResourcesLanguageMap mapper = new ResourcesLanguageMap(value);
            // A resource that cannot be loaded for any one language makes load throw
            // RuntimeException, ending addAll with earlier languages already registered.
            mapper.load(path);
            // Loaded entries overwrite same-key entries of an existing LanguageMap; any other
            // existing mapper is kept and this table discarded.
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
