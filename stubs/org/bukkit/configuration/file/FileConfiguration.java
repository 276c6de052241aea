// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The top-level keys of a YAML file; a missing file reads as empty. */
public class FileConfiguration
{
    private final Map<String, Object> values;

    public FileConfiguration(File file)
    {
        Map<String, Object> loaded = null;
        if (file.exists())
        {
            try (Reader reader = Files.newBufferedReader(file.toPath()))
            {
                loaded = new Yaml().load(reader);
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
        this.values = loaded == null ? Map.of() : loaded;
    }

    public String getString(String path)
    {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path)
    {
        return values.get(path) instanceof Number number ? number.intValue() : 0;
    }

    public List<String> getStringList(String path)
    {
        List<String> list = new ArrayList<>();
        if (values.get(path) instanceof List<?> items)
        {
            items.forEach(item -> list.add(String.valueOf(item)));
        }
        return list;
    }
}
