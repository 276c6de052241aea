// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in and the
// stand-in server call.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says of a plug-in. */
public class PluginDescriptionFile
{
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream in)
    {
        this.yaml = new Yaml().load(in);
    }

    public String getName()
    {
        return (String) yaml.get("name");
    }

    public String getVersion()
    {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain()
    {
        return (String) yaml.get("main");
    }

    @SuppressWarnings("unchecked")
    public Set<String> getCommands()
    {
        Map<String, Object> commands = (Map<String, Object>) yaml.get("commands");
        return commands == null ? Set.of() : commands.keySet();
    }
}
