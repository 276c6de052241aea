package me.bellato.bossbar.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * This class helps in the process of sending players success and error messages as well as concatenating the message
 */
public class Messages
{
    /**
     * This method sends a message to the sender if they do not have the correct permission to execute the commands.
     * @param sender The sender of the command.
     * @param prefix The prefix from the config.
     */

    //The sendMessage() method comes from a class that implements the CommandSender interface.
    //Either the ConsoleCommandSender or Player class should implement this interface.
    public void noPermissionMessage(CommandSender sender, String prefix)
    {
        //Sends the sender a message stating that they do not have permission to execute the command
        //Also prepends the prefix from the config at the beginning of the message
        sender.sendMessage(prefix + " " + ChatColor.RED + "Invalid Permission!");
    }

    /**
     * This method sends the command executor a message stating that they do not have enough arguments when running the command.
     * @param sender The executor of the command
     * @param prefix The prefix from the config.yml
     */
    public void notEnoughArgs(CommandSender sender, String prefix)
    {
        // Every command uses this reply when called with no arguments.
        sender.sendMessage(prefix + " " + ChatColor.RED + "Not enough args! Usage: /bbannounce (message)");
    }

    /**
     * This method sends the executor of the command a message letting them know that the bossbar was sent successfully
     * to all the players.
     * @param sender The executor of the command.
     * @param prefix This is the prefix from the config.
     */
    public void successMessageNormal(CommandSender sender, String prefix)
    {
        // The 10 seconds here, and in the other two success texts, assume sendBossBar's timer of
        // 20 ticks per 0.1 step. Changing that timer means changing these texts too.
        sender.sendMessage(prefix + " " + ChatColor.GREEN + "The bossbar has been successfully sent to all players! It will be automatically removed in 10 seconds.");
    }

    /**
     * This method sends the executor of the command a success message for when the bossbar was sent to all specific players
     * with the permission that the sender provided in the arguments.
     * @param sender The executor of the command
     * @param prefix The chat prefix from the config.yml file.
     * @param permission The permission that the sender provided in the command.
     */
    public void successMessagePerm(CommandSender sender, String prefix, String permission)
    {
        // The permission is shown as the sender typed it, whether or not any online player holds
        // it.
        sender.sendMessage(prefix + " " + ChatColor.GREEN + "The bossbar has been successfully sent to all players with the permission " + ChatColor.AQUA + permission + ChatColor.GREEN + ". It will be automatically removed in 10 seconds.");
    }

    /**
     * Sends the sender a message to them telling them that the config was reloaded successfully with the new data
     * from the config.yml file
     * @param sender The CommandSender who ran the command
     * @param prefix The prefix from the config.yml file
     */
    public void reloadSuccess(CommandSender sender, String prefix)
    {
        // The prefix here is the one read before the reload; later replies and joins use the
        // reloaded prefix and default messages.
        sender.sendMessage(prefix + " " + ChatColor.GREEN + "The config has been successfully reloaded!");
    }

    /**
     * This method sends a message to the sender when the bbspecific command was triggered and the player that the
     * sender provided was not found on the server.
     * @param sender The executor of the command
     * @param prefix The prefix from the config.yml file.
     */
    public void nullTarget(CommandSender sender, String prefix)
    {
        // Sent when getPlayerExact finds no online player with exactly that name.
        sender.sendMessage(prefix + " " + ChatColor.RED + "The specified player cannot be found!");
    }

    /**
     * Sends the message to the sender that the bossbar was created successfully and provides the sender
     * of the command with the directed player's name.
     * @param sender The executor of the bbspecific command
     * @param prefix The prefix from the config.yml file.
     * @param player The name of the player the bossbar was sent to.
     */
    public void successMessagePlayer(CommandSender sender, String prefix, String player)
    {
        // Uses the name from the Player object rather than the typed argument.
        sender.sendMessage(prefix + " " + ChatColor.GREEN + "The bossbar has been successfully sent to " + ChatColor.AQUA + player + ChatColor.GREEN + ". It will be automatically removed in 10 seconds!");
    }

    /**
     * Concatenates the string that the user provides as arguments into a single String.
     * @param startIndex This int value is used to decide where the loop should start through the array filled with the arguments.
     * @param args Command arguments.
     * @param tempMessage This is a temporary message holder for the looped messages from the arguments. Will be appended to the message variable every loop.
     * @param message The full message that the bossbar will be using. Basically, this is the final message.
     * @return The full and final message.
     */
    public String concatenateMessage(int startIndex, String[] args, String tempMessage, String message)
    {
        //Loops through the arguments gathered from the user's input
        for (int i = startIndex; i < args.length; i++)
        {
            //Gets the index of the arguments array based on where the current position of the loop is
            //and translates the color codes from the string.
            tempMessage = ChatColor.translateAlternateColorCodes('&', args[i]);
            //Appends the tempMessage to the message variable with a space in between.
            //Will be returned as the end result of the message that will be used by the bossbar.
            message += " " + tempMessage;
            //Sets the tempMessage to an empty string for the next loop
            tempMessage = "";
        }
        // Example: args ["vip", "Hello", "there"] with startIndex 1 and message "" returns " Hello
        // there", with a leading space. If startIndex is at or past args.length, the message comes back
        // unchanged. The caller's String variables are never modified; only this return value
        // carries the result.
        return message;
    }
}
