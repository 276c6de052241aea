package me.bellato.bossbar.DefaultMessages;

import java.util.ArrayList;
import java.util.List;

import me.bellato.bossbar.BossbarAnnouncer;

import org.bukkit.ChatColor;

/**
 * This is the class that helps convert the messages from the config to an arraylist.
 */
public class DefaultBossbar
{
    //An instance of the bossbar announcer class or an object of that class
    private BossbarAnnouncer bossbarAnnouncer;
    //This list only contains the drafted default messages by the user that are not chat colored.
    private List<String> defaultMessagesDraft;
    //This arraylist is the final and chat colored working arraylist for the messages to be retrieved and sent to users as bossbars.
    public ArrayList<String> defaultMessages;

    /**
     * Read once, at construction. The join listener makes one for each join, so each list holds
     * the messages of the config loaded at that time.
     */
    public DefaultBossbar(BossbarAnnouncer plugin)
    {
        //Stores the plugin instance so this class can read the config.
        this.bossbarAnnouncer = plugin;
        //Retrieves the "default-messages" list from the config file.
        this.defaultMessagesDraft = this.bossbarAnnouncer.getConfig().getStringList("default-messages");
        // Must exist before convertMessages runs, since that method appends into it. A missing
        // "default-messages" key leaves both lists empty.
        this.defaultMessages = new ArrayList<>();
        //Converts the messages so that they can be sent.
        convertMessages();
    }

    /**
     * This method takes the original list of messages, replaces the color codes, and adds the new messages
     * to the real working arraylist.
     */
    private void convertMessages()
    {
        //Looping through the default messages in the default messages draft list.
        for (String message : this.defaultMessagesDraft)
        {
            //Translates the color codes from the old message and stores the message into the real working arraylist.
            this.defaultMessages.add(ChatColor.translateAlternateColorCodes('&', message));
        }
    }
}
