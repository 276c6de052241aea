package me.bellato.bossbar.Utils;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Sends a bossbar to online players, selected by the two flags.
 */
public class LoopPlayers
{
    private Random random;
    public LoopPlayers()
    {
        random = new Random();
    }

    /**
     * Both flags false sends the message to everyone. perm alone filters by permission. Any call
     * with def true sends the default rotation and ignores permission and message.
     */
    public void loopPlayers(Boolean def, Boolean perm, String permission, String message, List<String> messages, SendBossbar sendBossBar)
    {
        //If neither the default messages nor a permission filter were requested.
        if (perm == false && def == false)
        {
            //Loops through the players online on the server.
            for (Player players : Bukkit.getOnlinePlayers())
            {
                //Sends the bossbar created with the passed in arguments to all the players in the server.
                sendBossBar.sendBossBar(players, message);
            }
        }
        else if (perm == true && def == false)
        {
            for (Player players : Bukkit.getOnlinePlayers())
            {
                if (players.hasPermission(permission))
                {
                    sendBossBar.sendBossBar(players, message);
                }
            }
        }
        else
        {
            for (Player players : Bukkit.getOnlinePlayers())
            {
                sendBossBar.sendDefaultBossBar(players, messages);
            }
        }
    }
}
