// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in calls,
// and init for the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plug-in: its plugin.yml, its data folder with config.yml, and its commands. */
public abstract class JavaPlugin
{
    private final Map<String, Command> commands = new HashMap<>();
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server that loads the plug-in, before onEnable. */
    public void init(PluginDescriptionFile description, File dataFolder)
    {
        this.description = description;
        this.configFile = new File(dataFolder, "config.yml");
        description.getCommands().forEach(name -> commands.put(name, new Command()));
    }

    public void onEnable()
    {
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    /** Copies the bundled config.yml into the data folder unless one is there already. */
    public void saveDefaultConfig()
    {
        if (!configFile.exists())
        {
            try (InputStream in = getClass().getResourceAsStream("/config.yml"))
            {
                configFile.getParentFile().mkdirs();
                Files.copy(in, configFile.toPath());
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig()
    {
        if (config == null)
        {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig()
    {
        config = new FileConfiguration(configFile);
    }

    /** The command of that name that plugin.yml declares, or null. */
    public Command getCommand(String name)
    {
        return commands.get(name);
    }
}
