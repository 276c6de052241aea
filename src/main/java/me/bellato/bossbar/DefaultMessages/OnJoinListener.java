package me.bellato.bossbar.DefaultMessages;

import me.bellato.bossbar.BossbarAnnouncer;
import me.bellato.bossbar.Utils.SendBossbar;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Shows a rotating default bossbar to each player as they join.
 */
public class OnJoinListener implements Listener
{
    private SendBossbar sendBossbar;
    private DefaultBossbar defaultBossbar;
    private BossbarAnnouncer plugin;

    /**
     * Constructs the class
     * @param plugin The bossbar announcer instance
     */
    public OnJoinListener(BossbarAnnouncer plugin)
    {
        this.sendBossbar = new SendBossbar(plugin);
        this.plugin = plugin;
        // Made again on each join, so players who join after a reload get its default messages.
        // If that list is empty, sendDefaultBossBar throws on join.
        this.defaultBossbar = new DefaultBossbar(plugin);
    }

    /**
     * This event listens for when a player joins the server.
     * @param event PlayerJoinEvent
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent event)
    {
        //Gets the player from the event
        Player player = event.getPlayer();
        //Converts the default messages of the config as it is now.
        this.defaultBossbar = new DefaultBossbar(this.plugin);
        //Sends the default bossbar with those messages.
        this.sendBossbar.sendDefaultBossBar(player, this.defaultBossbar.defaultMessages);
    }
}
