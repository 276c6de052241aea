// Stand-in for the server program that loads this plug-in (not served by Maven Central): it
// enables the plug-in that plugin.yml names, lets players join, quit and run commands, advances
// the scheduler a tick at a time, and prints what players would see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server
{
    final CommandSender console = new CommandSender("CONSOLE", null);
    /** Online players by their name in lower case. */
    final Map<String, Player> players = new LinkedHashMap<>();
    final PluginManager pluginManager = new PluginManager();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final File folder;
    private JavaPlugin plugin;

    /** A server in that folder, which becomes the one Bukkit answers for. */
    public Server(File folder)
    {
        this.folder = folder;
        Bukkit.server = this;
    }

    /** Loads the plug-in that plugin.yml names, with its data folder under plugins/, and enables it. */
    public JavaPlugin enable() throws ReflectiveOperationException
    {
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name, String... permissions)
    {
        Player player = new Player(name, permissions);
        players.put(name.toLowerCase(Locale.ROOT), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name)
    {
        players.remove(name.toLowerCase(Locale.ROOT));
    }

    /** Runs "command args..." for the sender, as the plug-in command of that name. */
    public void dispatch(CommandSender sender, String commandLine)
    {
        String[] words = commandLine.split(" ");
        Command command = plugin.getCommand(words[0].toLowerCase(Locale.ROOT));
        if (command == null)
        {
            sender.sendMessage("Unknown command.");
        }
        else
        {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void schedule(BukkitRunnable task)
    {
        tasks.add(task);
    }

    public void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            new ArrayList<>(tasks).forEach(BukkitRunnable::tick);
            tasks.removeIf(BukkitRunnable::isCancelled);
        }
    }

    /** Reads "join name [permission...]", "quit name", "name: /command [args...]" or "command [args...]" lines until "stop". */
    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File("."));
        server.enable();
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
        clock.scheduleAtFixedRate(() -> server.run(() -> server.tick(1)), 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); )
        {
            String input = line.trim();
            server.run(() -> server.console(input));
        }
        clock.shutdownNow();
    }

    private void console(String line)
    {
        int colon = line.indexOf(": /");
        if (line.startsWith("join "))
        {
            String[] words = line.split("\\s+");
            join(words[1], Arrays.copyOfRange(words, 2, words.length));
        }
        else if (line.startsWith("quit "))
        {
            quit(line.substring(5).trim());
        }
        else if (colon > 0)
        {
            String name = line.substring(0, colon);
            Player player = Bukkit.getPlayerExact(name);
            if (player == null)
            {
                System.out.println(name + " is not online.");
            }
            else
            {
                dispatch(player, line.substring(colon + 3));
            }
        }
        else if (!line.isEmpty())
        {
            dispatch(console, line);
        }
    }

    private synchronized void run(Runnable action)
    {
        try
        {
            action.run();
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
        }
    }
}
