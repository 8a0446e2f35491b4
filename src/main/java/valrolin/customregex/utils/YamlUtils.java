/*
 * Converts between YAML and JSON text. yamlToJson parses a file into a map and writes it out with
 * json-simple; jsonToYaml reads the JSON with the YAML parser, which accepts JSON syntax, and
 * dumps it in block style.
 */
package valrolin.customregex.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import org.json.simple.JSONObject;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlUtils {

    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static String yamlToJson(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            Yaml yaml = new Yaml();
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) yaml.load(inputStream);
            JSONObject object = new JSONObject(map);

            return object.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String jsonToYaml(String json) {
        DumperOptions options = new DumperOptions();
        // Block style with indent 4 writes nested maps and lists as indented lines rather than
        // inline braces.
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setPrettyFlow(true);
        options.setIndent(4);

        Yaml yaml = new Yaml(options);

        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) yaml.load(json);

        return yaml.dump(map);
    }
}
