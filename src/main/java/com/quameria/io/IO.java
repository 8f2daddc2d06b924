package com.quameria.io;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * IO 工具
 */
public class IO {

    /**
     * 打开文件系统中的文件
     */
    public static InputStream getInputStream(String path) throws IOException {
        return new FileInputStream(path);
    }

    /**
     * 打开资源文件，路径从类路径根开始，不存在时返回 null
     */
    public static InputStream resourceToInputStream(Class<?> clazz, String path) {
        return clazz.getClassLoader().getResourceAsStream(path);
    }
}
