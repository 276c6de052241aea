// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in calls,
// and getExecutor for the stand-in server.
package org.bukkit.command;

/** A command that plugin.yml declares, and the executor that runs it. */
public class Command
{
    private CommandExecutor executor;

    public CommandExecutor getExecutor()
    {
        return executor;
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }
}
