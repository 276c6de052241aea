package me.bellato.bossbar;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import me.bellato.bossbar.Commands.BossbarAnnounceCommand;
import me.bellato.bossbar.Utils.LoopPlayers;
import me.bellato.bossbar.Utils.SendBossbar;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in on a fresh stand-in server, enabled from plugin.yml as the start does. */
class BossbarAnnouncerTest
{
    /**
     * JUnit gives each test a new folder, so a config.yml written by one test never reaches
     * another; the data folder is plugins/BossbarAnnouncer inside it.
     */
    @TempDir
    File folder;
    private Server server;
    private JavaPlugin plugin;

    @BeforeEach
    void enable() throws ReflectiveOperationException
    {
        // The Server must be built before enable, since building it makes it the one every Bukkit
        // static call answers for during onEnable.
        server = new Server(folder);
        plugin = server.enable();
    }

    /**
     * Bars keep the order they were added to the player, so index 0 is the oldest bar of that
     * colour.
     */
    private static List<BossBar> bars(Player player, BarColor color)
    {
        return player.getBossBars().stream().filter(bar -> bar.getColor() == color).toList();
    }

    private static String last(CommandSender sender)
    {
        // Throws if the sender has no messages yet, so it is only called after a command that
        // answers.
        return sender.getMessages().get(sender.getMessages().size() - 1);
    }

    private void writeConfig() throws IOException
    {
        // Overwrites the copy that enable made: with a delay of 1, the default bar changes every 1
        // * 20 = 20 ticks, and the prefix becomes §6News once read.
        Files.writeString(folder.toPath().resolve("plugins/BossbarAnnouncer/config.yml"), "prefix: '&6News'\nchange-default-bar-delay: 1\ndefault-messages: ['&aNew']\n");
    }

    @Test
    void enableWritesTheConfigAndRegistersTheCommands() throws IOException
    {
        byte[] bundled = BossbarAnnouncer.class.getResourceAsStream("/config.yml").readAllBytes();
        assertArrayEquals(bundled, Files.readAllBytes(folder.toPath().resolve("plugins/BossbarAnnouncer/config.yml")));
        assertEquals(List.of("§aBossbar Announcer has been successfully enabled. Loading version 1.0.0"), Bukkit.getConsoleSender().getMessages());
        for (String command : List.of("bbannounce", "bbpermission", "bbspecific"))
        {
            assertInstanceOf(BossbarAnnounceCommand.class, plugin.getCommand(command).getExecutor());
        }
    }

    @Test
    void bbannounceShowsEveryPlayerARedBarThatEmptiesIn10Seconds()
    {
        Player alice = server.join("Alice", "bossbarannouncer.announce");
        Player bob = server.join("Bob");
        server.dispatch(alice, "bbannounce &aHello world");
        for (Player player : List.of(alice, bob))
        {
            BossBar bar = bars(player, BarColor.RED).get(0);
            assertEquals(" §aHello world", bar.getTitle());
            assertEquals(BarStyle.SEGMENTED_10, bar.getStyle());
        }
        BossBar bar = bars(bob, BarColor.RED).get(0);
        // A tenth of the bar goes every 20 ticks: still 1.0 at tick 19 and 0.9 at tick 20.
        server.tick(19);
        assertEquals(1.0, bar.getProgress());
        server.tick(1);
        assertEquals(0.9, bar.getProgress(), 1e-9);
        server.tick(9 * 20);
        // At tick 200 each player still holds one red bar, and Bob's bar lists only Bob, so each
        // player got a bar object of their own.
        assertEquals(1, bars(alice, BarColor.RED).size());
        assertEquals(List.of(bob), bar.getPlayers());
        // By tick 220 every announcement bar has been taken away.
        server.tick(20);
        assertEquals(List.of(), bars(alice, BarColor.RED));
        assertEquals(List.of(), bars(bob, BarColor.RED));
        assertTrue(last(alice).endsWith("§aThe bossbar has been successfully sent to all players! It will be automatically removed in 10 seconds."));
    }

    @Test
    void bbannounceReloadReadsTheChangedConfig() throws IOException
    {
        writeConfig();
        Player admin = server.join("Admin", "bossbarannouncer.announce", "bbannounce.reload");
        server.dispatch(admin, "bbannounce reload");
        assertTrue(last(admin).endsWith("§aThe config has been successfully reloaded!"));
        // The admin lacks bbannounce.personspecific; the reply carries the new prefix, which shows
        // the reload reread the file.
        server.dispatch(admin, "bbspecific Admin Hi");
        assertEquals("§6News §cInvalid Permission!", last(admin));
        // Bob's join bar takes its title from the new default-messages, and the 20 ticks match the
        // new delay of 1.
        BossBar bar = server.join("Bob").getBossBars().get(0);
        assertEquals("§aNew", bar.getTitle());
        bar.setTitle("marker");
        server.tick(20);
        assertNotEquals("marker", bar.getTitle());
    }

    @Test
    void bbpermissionShowsTheBarOnlyToHoldersOfThePermission()
    {
        Player alice = server.join("Alice", "bbannounce.permspecific");
        Player bob = server.join("Bob", "vip");
        server.dispatch(alice, "bbpermission vip Hi &bthere");
        assertEquals(" Hi §bthere", bars(bob, BarColor.RED).get(0).getTitle());
        assertEquals(List.of(), bars(alice, BarColor.RED));
        assertTrue(last(alice).contains("with the permission §bvip§a."));
    }

    @Test
    void bbspecificShowsTheBarToTheNamedPlayerOnly()
    {
        Player alice = server.join("Alice", "bbannounce.personspecific");
        Player bob = server.join("Bob");
        // The mixed-case name still finds Bob, because getPlayerExact compares names in lower
        // case.
        server.dispatch(alice, "bbspecific bOB Hi");
        assertEquals(" Hi", bars(bob, BarColor.RED).get(0).getTitle());
        assertEquals(List.of(), bars(alice, BarColor.RED));
        assertTrue(last(alice).contains("sent to §bBob§a."));

        // An offline name gets an error, and neither Bob nor Alice gains a bar.
        server.dispatch(alice, "bbspecific Carol Hi");
        assertTrue(last(alice).endsWith("§cThe specified player cannot be found!"));
        assertEquals(1, bars(bob, BarColor.RED).size());
        assertEquals(List.of(), bars(alice, BarColor.RED));
    }

    @Test
    void joinShowsEachPlayerARotatingDefaultBarOfTheirOwn()
    {
        // The expected titles swap & for §, which matches the colour translation for these
        // messages.
        List<String> titles = plugin.getConfig().getStringList("default-messages").stream().map(message -> message.replace('&', '§')).toList();
        int period = plugin.getConfig().getInt("change-default-bar-delay") * 20;
        Player alice = server.join("Alice");
        BossBar bar = alice.getBossBars().get(0);
        assertEquals(BarColor.PURPLE, bar.getColor());
        assertEquals(BarStyle.SEGMENTED_20, bar.getStyle());
        assertTrue(titles.contains(bar.getTitle()), bar.getTitle());
        bar.setTitle("marker");
        // One tick short of the period leaves the marker in place, so the rotation does not fire
        // early.
        server.tick(period - 1);
        assertEquals("marker", bar.getTitle());
        server.tick(1);
        assertTrue(titles.contains(bar.getTitle()), bar.getTitle());

        Player bob = server.join("Bob");
        // Another join adds no bar to Alice, and Bob's bar is a different object from hers.
        server.tick(period);
        assertEquals(List.of(bar), alice.getBossBars());
        assertEquals(1, bob.getBossBars().size());
        assertNotSame(bar, bob.getBossBars().get(0));

        server.quit("Alice");
        // After Alice quits, the next rotation takes her off her bar.
        server.tick(period);
        assertEquals(List.of(), bar.getPlayers());
    }

    @Test
    void commandsWithoutPermissionOrArgsSendNoBar()
    {
        Player guest = server.join("Guest");
        CommandSender console = Bukkit.getConsoleSender();
        for (String command : List.of("bbannounce", "bbpermission", "bbspecific"))
        {
            // The guest holds no permission and passes arguments, so only the permission check can
            // refuse.
            server.dispatch(guest, command + " Guest Hi");
            assertTrue(last(guest).endsWith("§cInvalid Permission!"), command);
            // The console holds every permission, so a bare command can only fail on its missing
            // arguments.
            server.dispatch(console, command);
            assertTrue(last(console).contains("§cNot enough args!"), command);
        }
        assertEquals(List.of(), bars(guest, BarColor.RED));
    }

    @Test
    void bbannounceReloadWithoutItsPermissionIsIgnored() throws IOException
    {
        writeConfig();
        Player alice = server.join("Alice", "bossbarannouncer.announce");
        server.dispatch(alice, "bbannounce reload");
        // Without bbannounce.reload the word reload gets no answer and sends no bar.
        assertEquals(List.of(), alice.getMessages());
        assertEquals(List.of(), bars(alice, BarColor.RED));
        // The plug-in's config in memory still gives the bundled delay of 5, not the 1 just
        // written, because nothing reloaded it.
        assertEquals(5, plugin.getConfig().getInt("change-default-bar-delay"));
    }

    @Test
    void bbpermissionWithOnlyAPermissionSendsAnEmptyTitle()
    {
        Player alice = server.join("Alice", "bbannounce.permspecific");
        // Alice holds the permission she names, so she gets the bar; with no words after the
        // permission the title is empty.
        server.dispatch(alice, "bbpermission bbannounce.permspecific");
        assertEquals("", bars(alice, BarColor.RED).get(0).getTitle());
    }

    @Test
    void loopPlayersWithDefSendsEveryPlayerTheDefaultRotation() throws ReflectiveOperationException
    {
        Player alice = server.join("Alice");
        Player bob = server.join("Bob", "vip");
        // Reflection reads the executor's own SendBossbar, so LoopPlayers works with the plug-in's
        // instance.
        Field field = BossbarAnnounceCommand.class.getDeclaredField("sendBossBar");
        field.setAccessible(true);
        SendBossbar sendBossbar = (SendBossbar) field.get(plugin.getCommand("bbannounce").getExecutor());
        new LoopPlayers().loopPlayers(true, true, "vip", "Hi", List.of("§dDefault"), sendBossbar);
        for (Player player : List.of(alice, bob))
        {
            // Index 1 skips each player's join bar at index 0; with these arguments every player
            // gets the purple default bar and no red "Hi" bar.
            assertEquals("§dDefault", bars(player, BarColor.PURPLE).get(1).getTitle());
            assertEquals(List.of(), bars(player, BarColor.RED));
        }
    }
}
