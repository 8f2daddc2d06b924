package com.quameria.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串插值，${name} 填入参数，${name|filter} 先经过滤器处理
 */
public class StringInterpolator {

    private static final Pattern DOLLAR = Pattern.compile("\\$\\{([^}|]+)(?:\\|([^}]+))?}");
    private final Map<String, Function<String, String>> filters = new HashMap<>();

    /**
     * 创建 ${...} 插值器，每次返回新实例
     */
    public static StringInterpolator createDollarInterpolator() {
        return new StringInterpolator();
    }

    /**
     * 注册过滤器
     */
    public void putFilter(String name, Function<String, String> filter) {
        filters.put(name, filter);
    }

    /**
     * 填充模板，缺少的参数保持原样
     */
    public String inject(String template, Map<String, Object> args) {
        return DOLLAR.matcher(template).replaceAll(match -> {
            if (!args.containsKey(match.group(1))) {
                return Matcher.quoteReplacement(match.group());
            }
            String value = String.valueOf(args.get(match.group(1)));
            if (match.group(2) != null) {
                value = filters.getOrDefault(match.group(2), Function.identity()).apply(value);
            }
            return Matcher.quoteReplacement(value);
        });
    }
}
