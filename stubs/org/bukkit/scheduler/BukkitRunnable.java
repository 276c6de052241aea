// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in calls,
// and tick for the stand-in server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** A task that the server's scheduler runs after a delay and then every period, in ticks. */
public abstract class BukkitRunnable implements Runnable
{
    private long wait;
    private long period;
    private boolean cancelled;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period)
    {
        this.wait = delay;
        this.period = period;
        Bukkit.getServer().schedule(this);
    }

    /** Called by the server once a tick; runs the task when it is due. */
    public void tick()
    {
        if (!cancelled && --wait <= 0)
        {
            wait = period;
            run();
        }
    }

    public void cancel()
    {
        cancelled = true;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }
}
