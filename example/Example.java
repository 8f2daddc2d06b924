import com.quameria.lang.FileMultilingualResolver;
import com.quameria.lang.bean.Language;

import java.util.Map;

/**
 * 用法示例：参数为语言文件路径格式，如 src/test/resources/lang/%s.properties
 */
public class Example {

    public static void main(String[] args) {
        FileMultilingualResolver resolver = new FileMultilingualResolver(args[0]);
        resolver.setActivated(Language.Enum.zh_CN);
        System.out.println(resolver.message("greeting"));
        resolver.setActivated("en_US");
        System.out.println(resolver.message("greeting"));
        System.out.println(resolver.message("welcome", Map.of("name", "Tom")));
    }
}
