// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in calls,
// and what the stand-in server prints and the tests read.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/** A boss bar and the players who see it; each change is printed as a player would see it. */
public class BossBar
{
    private static int made;
    private final int id = ++made;
    private final BarColor color;
    private final BarStyle style;
    private final List<Player> players = new ArrayList<>();
    private String title;
    private double progress = 1.0;

    public BossBar(String title, BarColor color, BarStyle style)
    {
        this.title = title;
        this.color = color;
        this.style = style;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
        print("title '" + title + "'");
    }

    public BarColor getColor()
    {
        return color;
    }

    public BarStyle getStyle()
    {
        return style;
    }

    public double getProgress()
    {
        return progress;
    }

    public void setProgress(double progress)
    {
        if (progress < 0.0 || progress > 1.0)
        {
            throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
        }
        this.progress = progress;
        print(String.format("progress %.1f", progress));
    }

    public void addPlayer(Player player)
    {
        if (!players.contains(player))
        {
            players.add(player);
            player.getBossBars().add(this);
            print(String.format("shown to %s: %s %s '%s' %.1f", player.getName(), color, style, title, progress));
        }
    }

    public void removePlayer(Player player)
    {
        if (players.remove(player))
        {
            player.getBossBars().remove(this);
            print("taken from " + player.getName());
        }
    }

    public List<Player> getPlayers()
    {
        return players;
    }

    private void print(String change)
    {
        System.out.println("[bar #" + id + "] " + change);
    }
}
