/*
 * Every test starts a server on a fresh temporary folder, feeds it console lines through run and
 * checks the printed text or the YAML file, which colourInFile reads from disk to prove that a
 * change was saved, not just held in memory.
 */
package org.ixrevan.namecolours;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

// Each command and event through the console server, which loads the plug-in from plugin.yml and enables it.
class NameColoursTest {
    /**
     * Each test gets a new empty folder, so no colours file carries over between tests.
     */
    @TempDir
    Path plugins;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // The plug-in is enabled inside this constructor, which also points Bukkit at this server
        // for the static calls.
        server = new Server(plugins.toFile(), new PrintStream(output, true, UTF_8));
    }

    private String run(String... lines) {
        // Clears earlier output, including the enable line, so the result holds only what these
        // lines printed.
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(UTF_8);
    }

    private Object colourInFile(String name) throws IOException {
        Map<String, Object> file = new Yaml().load(Files.readString(plugins.resolve("NameColours/playernamecolours.yml")));
        // Looks up the offline-mode UUID for the name, which is the same key the plug-in writes
        // for that player.
        return file.get(Bukkit.getOfflinePlayer(name).getUniqueId().toString());
    }

    @Test
    void startCreatesTheColoursFile() {
        assertTrue(Files.isRegularFile(plugins.resolve("NameColours/playernamecolours.yml")));
    }

    @Test
    void ncAloneShowsTheHelp() {
        assertTrue(run("join Alice", "Alice: /nc").contains("[to Alice] §3§lName Colour Commands:"));
    }

    @Test
    void ncColourSetsAndSavesOwnColourButAnUnknownOneShowsTheHelp() throws IOException {
        assertTrue(run("join Alice", "Alice: /nc red").contains("[to Alice] §3Your name color has been set to §cRed§3."));
        assertEquals("&c", colourInFile("Alice"));
        // An unknown colour shows the help and leaves the saved &c alone.
        assertTrue(run("Alice: /nc pink").contains("Name Colour Commands:"));
        assertEquals("&c", colourInFile("Alice"));
    }

    @Test
    void ncColourUsernameNeedsThePermissionAndAPlayerWhoJoined() throws IOException {
        run("join Alice", "join Bob");
        assertTrue(run("Alice: /nc gold Bob").contains("§cYou don't have the permission"));
        assertEquals("&f", colourInFile("Bob"));
        // Bob is online in his first session, when Bukkit reports that he has not played before.
        assertTrue(run("op Alice", "Alice: /nc gold Bob").contains("The name color of §bBob §3has been set to §6Gold§3."));
        assertEquals("&6", colourInFile("Bob"));
        // Nobody never joined, so the lookup gives a player who has not played before and is not
        // online.
        assertTrue(run("Alice: /nc gold Nobody").contains("§cThis player has never joined before."));
        assertTrue(run("Alice: /nc pink Bob").contains("Name Colour Commands:"));
    }

    @Test
    void consoleIsRefused() {
        // The console's reply has no [to ...] prefix, so after strip only the refusal remains.
        assertEquals("Only players can use that command.", run("/nc").strip());
    }

    @Test
    void joinWritesWhiteOnlyForANewPlayer() throws IOException {
        run("join Alice");
        assertEquals("&f", colourInFile("Alice"));
        run("Alice: /nc red", "join Alice");
        assertEquals("&c", colourInFile("Alice"));
    }

    @Test
    void chatShowsEachNameInItsOwnColourAndTheMessageAsTyped() {
        String chat = run("join Alice", "join Bob", "Alice: /nc red", "Alice: hi 100% &a", "Bob: yo");
        // The typed &a and 100% appear unchanged, while only the name's code becomes §c.
        assertTrue(chat.contains("<§cAlice§r> hi 100% &a"));
        assertTrue(chat.contains("<§fBob§r> yo"));
    }

    @Test
    void tabCompletesColoursThenOnlinePlayersThenNothing() {
        run("join Alice", "join Bob");
        // Each tab line prints one list; the third line has three arguments and gets an empty
        // list.
        assertEquals("[green, grey]\n[Bob]\n[]\n", run("tab Alice: /nc gr", "tab Alice: /nc red B", "tab Alice: /nc red Bob x"));
    }

    @Test
    void coloursLastAfterARestart() throws Exception {
        run("join Alice", "Alice: /nc red", "stop");
        // A new server on the same folder must load Alice's red from the saved file.
        start();
        assertTrue(run("join Alice", "Alice: back").contains("<§cAlice§r> back"));
        assertEquals("&c", colourInFile("Alice"));
    }
}
