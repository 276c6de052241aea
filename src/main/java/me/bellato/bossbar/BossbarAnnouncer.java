package me.bellato.bossbar;

import me.bellato.bossbar.Commands.BossbarAnnounceCommand;
import me.bellato.bossbar.DefaultMessages.OnJoinListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; the command executors and the join listener all read from this instance's
 * config.
 */
public class BossbarAnnouncer extends JavaPlugin
{
    @Override
    public void onEnable()
    {
        //Tells the console that the plugin loaded successfully.
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Bossbar Announcer has been successfully enabled. Loading version " + this.getDescription().getVersion());

        // Must run before the executors and listener are built below, since their constructors
        // read "prefix" and "default-messages" from the config.
        this.saveDefaultConfig();
        //Registering the commands and giving them access to the main class for some methods.
        this.getCommand("bbannounce").setExecutor(new BossbarAnnounceCommand(this));
        // Each command gets its own executor, so the message fields are not shared between
        // commands.
        this.getCommand("bbpermission").setExecutor(new BossbarAnnounceCommand(this));
        this.getCommand("bbspecific").setExecutor(new BossbarAnnounceCommand(this));

        //Registering the event for when a player joins.
        Bukkit.getPluginManager().registerEvents(new OnJoinListener(this), this);
    }
}
