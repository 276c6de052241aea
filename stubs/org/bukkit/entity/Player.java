// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in calls,
// and what the tests read.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;

/** An online player and the boss bars on their screen. */
public class Player extends CommandSender
{
    private final List<BossBar> bossBars = new ArrayList<>();

    public Player(String name, String... permissions)
    {
        super(name, List.of(permissions));
    }

    public boolean isOnline()
    {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    public List<BossBar> getBossBars()
    {
        return bossBars;
    }
}
