// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in calls,
// and what the tests read.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Who runs a command: holds the permissions given, keeps and prints each message it gets. */
public class CommandSender
{
    private final String name;
    /** Null for a sender that holds every permission, as the console does. */
    private final Collection<String> permissions;
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name, Collection<String> permissions)
    {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName()
    {
        return name;
    }

    public boolean hasPermission(String permission)
    {
        return permissions == null || permissions.contains(permission);
    }

    public void sendMessage(String message)
    {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public List<String> getMessages()
    {
        return messages;
    }
}
