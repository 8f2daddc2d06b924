/*
 * Loads translations for every Language.Enum constant from a root path through FileLanguageMap and
 * registers them in the inherited multilingualMap. A new mapper goes in through add, which copies
 * the current debug flag; an existing LanguageMap absorbs it through union, so calls with several
 * roots accumulate.
 */
package com.quameria.lang.multi;

import com.quameria.lang.bean.Language;
import com.quameria.lang.mapper.AbstractLanguageMapper;
import com.quameria.lang.mapper.FileLanguageMap;
import com.quameria.lang.mapper.LanguageMap;

/**
 * <p>基于文件存储的多语言实现。</p>
 *
 * <p>通过 {@link FileLanguageMap} 读取文件加载翻译内容。</p>
 */
public class FileMultilingual extends Multilingual {

    /**
     * 创建空的 FileMultilingual 实例
     */
    public FileMultilingual() {
    }

    /**
     * 使用指定路径作为根目录加载所有语言文件
     *
     * @param root 多语言文件所在的根路径
     */
    public FileMultilingual(String root) {
        // Runs after the superclass constructor, so the active language is already chosen before
        // any file is loaded.
        addAll(root);
    }

    /**
     * 加载指定目录下的所有语言文件并合并到当前实例中
     *
     * <p>具体格式由 {@link FileLanguageMap} 解析。</p>
     *
     * @param root 多语言文件所在根路径
     */
    public void addAll(String root) {
        for (Language.Enum value : Language.Enum.values()) {
            FileLanguageMap mapper = new FileLanguageMap(value);
            mapper.load(root);

            if (multilingualMap.containsKey(value)) {
                // 已有对应语言映射，合并翻译内容
                AbstractLanguageMapper existMapper = multilingualMap.get(value);
                // A registered mapper of any other type keeps its content, and the freshly loaded
                // mapper goes unused.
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
