package me.bellato.bossbar.Utils;

import java.util.List;
import java.util.Random;

import me.bellato.bossbar.BossbarAnnouncer;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Sends the bossbar to all players on the server or sends it to a specific player.
 */
public class SendBossbar
{
    //This is an instance of the plugin.
    private BossbarAnnouncer plugin;
    private Random random;

    /**
     * Constructor to create a new object of the class.
     * @param plugin The bossbar announcer plugin
     */
    public SendBossbar(BossbarAnnouncer plugin)
    {
        //Stores the plugin instance so this class can read the config and schedule tasks.
        this.plugin = plugin;
        // Picks default messages, so consecutive titles can repeat.
        this.random = new Random();
    }


    /**
     * Throws IllegalArgumentException if messages is empty, because nextInt needs a positive
     * bound. Example: a delay of 5 gives 100 ticks, so the first title change comes after 100
     * ticks and then every 100 ticks.
     */
    public void sendDefaultBossBar(Player player, List<String> messages)
    {
        //Finds out what the delay for each bossbar change is from the config.
        int delay = this.plugin.getConfig().getInt("change-default-bar-delay");
        //Gets a random number between 0 and the size of the messages list
        int rndMsg = this.random.nextInt(messages.size());
        //This is the normal bossbar. This is the one that the default messages are used in
        //Each call makes a bar of its own, which only its own task below rotates.
        BossBar defaultBar = Bukkit.createBossBar(messages.get(rndMsg), BarColor.PURPLE, BarStyle.SEGMENTED_20);
        //Adds the player to the bossbar
        defaultBar.addPlayer(player);
        //The BukkitRunnable is required to run the repeating method for the bossbar.
        //This is located in the org.bukkit.scheduler package.
        BukkitRunnable repeatCode = new BukkitRunnable()
        {
            // Each run picks a message independently, so the title can stay the same across runs.
            public void run()
            {
                //Stops the rotation once the player has left, so the task lets go of the bar and the player.
                if (!player.isOnline())
                {
                    defaultBar.removePlayer(player);
                    this.cancel();
                    return;
                }
                //Removes the player from the default bossbar.
                defaultBar.removePlayer(player);
                //Gets a new random number every time the runnable is ran that the default bossbar is changed.
                int rndMsg = random.nextInt(messages.size());
                //Sets the new default bossbar to a new message in the arraylist
                defaultBar.setTitle(messages.get(rndMsg));
                //Adds the player to the default bossbar
                defaultBar.addPlayer(player);
            }
            //Sets the runnable to run every x number of seconds that the user sets in the config.yml file.
            //The delay is in seconds, so it is multiplied by 20 to convert it into ticks.
        }; repeatCode.runTaskTimer(plugin, delay*20, delay*20);
    }

    /**
     * This method is simply for sending a bossbar to a specific player.
     * @param player The player that the bossbar should be sent to.
     * @param message This is the message which can be specified by the sender
     */
    public void sendBossBar(Player player, String message)
    {
        //This is the creation of the bossbar with the specified message, a red color and 10 segments
        //(the default bossbar uses 20 segments instead).
        BossBar bossBar = Bukkit.createBossBar(message, BarColor.RED, BarStyle.SEGMENTED_10);
        //This adds the specified player to the bossbar
        bossBar.addPlayer(player);
        //We create a BukkitRunnable because it is required for the method runTaskTimer() which we call later in the code.
        //BukkitRunnables are in the org.bukkit.scheduler package.
        BukkitRunnable repeatCode = new BukkitRunnable()
        {
            // A new bar starts at progress 1.0. Double subtraction leaves about
            // 0.10000000000000014 after nine steps, and a value near zero after the tenth. So the
            // player is removed on the eleventh run, about 11 seconds after the send. Checking
            // before subtracting keeps progress from going below 0.
            @Override
            public void run()
            {
                //If the progress of the bossbar is less than or equal to 0.1, then it removes the player from the bossbar.
                if (bossBar.getProgress() <= 0.1)
                {
                    //Removes the player from the bossbar
                    bossBar.removePlayer(player);
                    //Stops the repeating task
                    this.cancel();
                }
                else
                {
                    //This takes the current progress of the bossbar and minuses 0.1 so there are 10 "progress units" and just having to call it every second will make the bossbar take 10 seconds to deplete fully.
                    bossBar.setProgress(bossBar.getProgress() - 0.1);
                }
            }
            //Repeats the operation every second (20 ticks), so the bossbar is depleted after about 10 seconds.
        }; repeatCode.runTaskTimer(plugin, 20L, 20L);
    }
}
