// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.Locale;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Static access to the running stand-in server. */
public final class Bukkit
{
    static Server server;

    private Bukkit()
    {
    }

    public static Server getServer()
    {
        return server;
    }

    public static CommandSender getConsoleSender()
    {
        return server.console;
    }

    public static Collection<Player> getOnlinePlayers()
    {
        return server.players.values();
    }

    /** The online player with that whole name, case ignored, or null. */
    public static Player getPlayerExact(String name)
    {
        return server.players.get(name.toLowerCase(Locale.ROOT));
    }

    public static BossBar createBossBar(String title, BarColor color, BarStyle style)
    {
        return new BossBar(title, color, style);
    }

    public static PluginManager getPluginManager()
    {
        return server.pluginManager;
    }
}
