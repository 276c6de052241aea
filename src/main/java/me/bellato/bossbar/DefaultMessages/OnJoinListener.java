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

    /**
     * Constructs the class
     * @param plugin The bossbar announcer instance
     */
    public OnJoinListener(BossbarAnnouncer plugin)
    {
        this.sendBossbar = new SendBossbar(plugin);
        // One DefaultBossbar serves every join, so all players draw from the same converted list.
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
        //Sends the default bossbar with the messages loaded in the constructor.
        this.sendBossbar.sendDefaultBossBar(player, this.defaultBossbar.defaultMessages);
    }
}
