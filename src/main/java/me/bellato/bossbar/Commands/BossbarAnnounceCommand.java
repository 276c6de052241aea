package me.bellato.bossbar.Commands;

import java.util.ArrayList;
import java.util.List;

import me.bellato.bossbar.BossbarAnnouncer;
import me.bellato.bossbar.Utils.LoopPlayers;
import me.bellato.bossbar.Utils.Messages;
import me.bellato.bossbar.Utils.SendBossbar;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BossbarAnnounceCommand implements CommandExecutor
{
    private Messages sendMessages;
    private SendBossbar sendBossBar;
    private BossbarAnnouncer bossbarAnnouncer;
    private LoopPlayers loopPlayers;

    /**
     * Start values passed into concatenateMessage, which builds its result from them without
     * changing these fields.
     */
    private String message;
    private String tempMessage;
    private String prefix;
    private String messagePerm;
    private String tempMessagePerm;
    private String permission;
    private String messagePlayer;
    private String tempMessagePlayer;
    /**
     * Only read by loopPlayers when its def flag is true, which no call here passes.
     */
    private List<String> emptyList;

    public BossbarAnnounceCommand(BossbarAnnouncer plugin)
    {
        this.sendMessages = new Messages();
        this.sendBossBar = new SendBossbar(plugin);
        this.bossbarAnnouncer = plugin;
        this.loopPlayers = new LoopPlayers();
        this.message = "";
        this.tempMessage = "";
        this.permission = "";
        this.tempMessagePerm = "";
        this.messagePerm = "";
        this.messagePlayer = "";
        this.tempMessagePlayer = "";
        this.emptyList = new ArrayList<>();
    }

    /**
     * Dispatch is on the typed label, so each branch runs only for its own command name.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // The prefix is read on each command, so a reload's prefix reaches every executor's
        // replies from the next command on.
        this.prefix = ChatColor.translateAlternateColorCodes('&', this.bossbarAnnouncer.getConfig().getString("prefix"));
        //Checks if the label is bbannounce.
        //This command shows the bossbar as long as the player has the needed permission.
        if (label.equalsIgnoreCase("bbannounce"))
        {
            //Checks the permissions of the sender.
            if (sender.hasPermission("bossbarannouncer.announce"))
            {
                //If the length of the args is greater than 0, then it sends the bossbar.
                if (args.length > 0)
                {
                    //If the args is reload, then it reloads the config file.
                    if (args[0].equalsIgnoreCase("reload"))
                    {
                        //Checks if the sender has the correct permission.
                        if (sender.hasPermission("bbannounce.reload"))
                        {
                            //Reloads the config file and sends a message to the sender.
                            this.bossbarAnnouncer.reloadConfig();
                            // Reloading needs both bossbarannouncer.announce and
                            // bbannounce.reload; a sender with only the first gets no reply at
                            // all.
                            sendMessages.reloadSuccess(sender, prefix);
                        }
                    }
                    //Else, it sends a bossbar loaded up with the concatenated string to all the players on the server.
                    //This is the same thing repeated through the rest of the if checks in this onCommand method except
                    //the method is sending the message to specific players instead of every player.
                    else
                    {
                        // Concatenation starts at index 0, so every argument becomes part of the
                        // title, which starts with a space. A lone "reload" is never broadcast,
                        // because the branch above handles it first.
                        this.loopPlayers.loopPlayers(false, false, "", sendMessages.concatenateMessage(0, args, tempMessage, message), emptyList, sendBossBar);
                        message = "";
                        sendMessages.successMessageNormal(sender, prefix);
                    }
                }
                else
                {
                    sendMessages.notEnoughArgs(sender, prefix);
                }
            }
            else
            {
                sendMessages.noPermissionMessage(sender, prefix);
            }
        }
        //Checks if the label is bbpermission.
        //It sends the message as a bossbar to players that have a specified permission that the sender puts in the command.
        else if (label.equalsIgnoreCase("bbpermission"))
        {
            //Checks the permissions of the sender.
            if (sender.hasPermission("bbannounce.permspecific"))
            {
                //If the length of the args is greater than 0, then the code runs and sends the message.
                if (args.length > 0)
                {
                    //Creates a string with permission set to the 0 index of the args array.
                    permission = args[0];
                    //Sends the bossbar to all players with the correct permission that the sender put in.
                    this.loopPlayers.loopPlayers(false, true, permission, sendMessages.concatenateMessage(1, args, tempMessagePerm, messagePerm), emptyList, sendBossBar);
                    // args[0] is the permission and the title starts at index 1. With only a
                    // permission given, the title is the empty string and is still sent.
                    sendMessages.successMessagePerm(sender, prefix, permission);
                    //Resets the variables to empty strings for the next time this command is run.
                    messagePerm = "";
                    permission = "";
                }
                else
                {
                    sendMessages.notEnoughArgs(sender, prefix);
                }
            }
            else
            {
                sendMessages.noPermissionMessage(sender, prefix);
            }
        }
        //This command sends a bossbar to a specific player. The player is specified by the sender in the arguments.
        else if (label.equalsIgnoreCase("bbspecific"))
        {
            //Checks the permissions of the sender.
            if (sender.hasPermission("bbannounce.personspecific"))
            {
                //If the args length is greater than 0, then the message is sent.
                if (args.length > 0)
                {
                    //Searches the server for a player that is online who has the exact name specified in the args.
                    Player target = Bukkit.getPlayerExact(args[0]);
                    //Checks if the target is null.
                    if (target == null)
                    {
                        //Sends a message saying the player cannot be found or that they are not online.
                        sendMessages.nullTarget(sender, prefix);
                    }
                    else
                    {
                        //Sends the bossbar to the target player.
                        this.sendBossBar.sendBossBar(target, sendMessages.concatenateMessage(1, args, tempMessagePlayer, messagePlayer));
                        //Sends a success message that the bossbar has been sent to the correct player.
                        sendMessages.successMessagePlayer(sender, prefix, target.getName());
                        //Resets the messagePlayer variable back to an empty string.
                        messagePlayer = "";
                    }
                }
                else
                {
                    sendMessages.notEnoughArgs(sender, prefix);
                }
            }
            else
            {
                sendMessages.noPermissionMessage(sender, prefix);
            }
        }
        // Always true, so Bukkit never prints the plugin.yml usage text; every error reply comes
        // from Messages instead.
        return true;
    }
}
