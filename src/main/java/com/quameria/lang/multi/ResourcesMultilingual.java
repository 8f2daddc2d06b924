/*
 * Reads translations through ResourcesLanguageMap. For each Language.Enum constant, a mapper is
 * built for that language and loaded from languagePath. It is then either registered with add,
 * which applies the current debug flag, or merged by union into an already registered LanguageMap,
 * so repeated calls with different paths accumulate.
 */
package com.quameria.lang.multi;

import com.quameria.lang.bean.Language;
import com.quameria.lang.mapper.AbstractLanguageMapper;
import com.quameria.lang.mapper.LanguageMap;
import com.quameria.lang.mapper.ResourcesLanguageMap;

/**
 * <p>基于资源文件存储的多语言实现。</p>
 *
 * <p>通过 {@link ResourcesLanguageMap} 读取资源加载翻译内容。</p>
 */
public class ResourcesMultilingual extends Multilingual {

    /**
     * 创建空的 ResourcesMultilingual 实例
     */
    public ResourcesMultilingual() {
    }

    /**
     * 使用指定路径作为根目录加载所有语言文件
     *
     * @param root 多语言文件所在的根路径
     */
    public ResourcesMultilingual(String root) {
        // The superclass constructor has already set the active language from the default locale
        // before this load starts.
        addAll(root);
    }

    /**
     * 加载资源目录下所有语言文件并合并到当前实例中
     *
     * <p>具体格式由 {@link ResourcesLanguageMap} 解析。</p>
     *
     * @param languagePath 多语言文件所在的根路径
     */
    public void addAll(String languagePath) {
        for (Language.Enum value : Language.Enum.values()) {
            ResourcesLanguageMap mapper = new ResourcesLanguageMap(value);
            mapper.load(languagePath);

            if (multilingualMap.containsKey(value)) {
                // 已有对应语言映射，合并翻译内容
                AbstractLanguageMapper existMapper = multilingualMap.get(value);
                // A registered mapper of another type is kept as is, and the newly loaded one is
                // dropped.
                if (existMapper instanceof LanguageMap map) {
                    map.union(mapper);
                }
            } else {
                // 不存在则新增
                add(value, mapper);
            }
        }
    }
}
