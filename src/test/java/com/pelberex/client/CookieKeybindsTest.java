/*
 * Exercises the mod end to end through the console: each test optionally writes a slots JSON file
 * into a fresh JUnit temp game dir, starts the console, sends player commands and checks both the
 * rendered screen text and the slots file read back as JSON. The file, start, run, slots and name
 * helpers all work on the same temp dir through file(). start must come first in each test, since
 * it points the console at that dir and opens the mod's screen that the later commands act on.
 */
package com.pelberex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelberex.client.config.KeybindSlot;
import com.pelberex.client.config.KeybindSlotManager;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_304;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameConsole;

/**
 * Drives the mod's jobs through the stand-in game console, as a player would.
 */
class CookieKeybindsTest {
    /**
     * One slot with no bindings; tests also compare the file to this exact text to show that
     * nothing was rewritten.
     */
    private static final String PVP = "[{\"name\":\"PvP\",\"keybinds\":{}}]";

    @TempDir
    Path gameDir;

    private Path file() {
        // The FabricLoader stub puts the config dir under the standin.gameDir property, which
        // GameConsole.start sets to this temp dir.
        return gameDir.resolve("config/cookie_keybind_slots.json");
    }

    /** Starts the mod over a slots file (none if null) and gives the opened screen. */
    private String start(String slots) throws Exception {
        if (slots != null) {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), slots);
        }
        GameConsole.start(gameDir);
        return GameConsole.run("open");
    }

    /**
     * Only the screen after the last command is returned, so each check sees the end state of a
     * sequence.
     */
    private String run(String... commands) {
        String screen = "";
        for (String command : commands) {
            screen = GameConsole.run(command);
        }
        return screen;
    }

    private JsonArray slots() throws Exception {
        return JsonParser.parseString(Files.readString(file())).getAsJsonArray();
    }

    private String name(int index) throws Exception {
        return slots().get(index).getAsJsonObject().get("name").getAsString();
    }

    @Test
    void startReadsSlotsFileAndListsThem() throws Exception {
        assertTrue(start(PVP).contains("  1. PvP\n"));
    }

    @Test
    void openShowsTranslatedTextAndOnlySaveActive() throws Exception {
        String screen = start(null);
        assertTrue(screen.contains("Cookie Keybinds\n") && screen.contains("Slot name\n"));
        assertTrue(screen.contains("[Save]\n[Load] (inactive)\n[Edit] (inactive)\n[Del] (inactive)\n"));
    }

    @Test
    void saveStoresEveryBindingByButtonAndByEnter() throws Exception {
        start(null);
        // The first slot is saved with the Save button and the second with Enter (key 257), which
        // should give two entries in file order.
        run("type Main", "click Save", "type Alt", "key 257");
        assertEquals("Main", name(0));
        assertEquals("Alt", name(1));
        JsonObject keybinds = slots().get(1).getAsJsonObject().getAsJsonObject("keybinds");
        // Slot 1 must map every binding's translation key to the key it is bound to now.
        for (class_304 binding : class_310.method_1551().field_1690.field_1839) {
            assertEquals(binding.method_1428(), keybinds.get(binding.method_1431()).getAsString());
        }
    }

    @Test
    void selectFillsFieldAndEnablesButtons() throws Exception {
        start(PVP);
        assertTrue(run("select 1").contains("[Load]\n[Edit]\n[Del]\n[Done]\nCookie Keybinds\n> 1. PvP\nSlot name\nfield: \"PvP\""));
    }

    @Test
    void loadPutsSavedKeysBackAndKeepsOthers() throws Exception {
        start("[{\"name\":\"Old\",\"keybinds\":{\"key.jump\":\"key.keyboard.space\"}}]");
        // jump is rebound to j and drop to x; loading "Old" puts jump back on space, while drop
        // stays on x because the slot has no entry for it.
        String keys = run("bind key.jump key.keyboard.j", "bind key.drop key.keyboard.x", "select 1", "click Load", "keys");
        assertTrue(keys.contains("key.keyboard.space -> key.jump\n") && keys.contains("key.keyboard.x -> key.drop\n"));
        // Loading must also write options.txt, which the options stub does as key_BINDING:KEY
        // lines.
        assertTrue(Files.readString(gameDir.resolve("options.txt")).contains("key_key.jump:key.keyboard.space\n"));
    }

    @Test
    void editRenamesSlotInFile() throws Exception {
        start(PVP);
        // "type 2" appends to the "PvP" that select put in the field, giving "PvP2"; Load turning
        // inactive shows the selection was cleared after the edit.
        assertTrue(run("select 1", "type 2", "click Edit").contains("[Load] (inactive)"));
        assertEquals("PvP2", name(0));
    }

    @Test
    void deleteRemovesSlotAndEmptiesField() throws Exception {
        start("[{\"name\":\"PvP\",\"keybinds\":{}},{\"name\":\"B\",\"keybinds\":{}}]");
        // After deleting PvP, B is renumbered to 1 and the field is empty.
        assertTrue(run("select 1", "click Del").contains("  1. B\nSlot name\nfield: \"\"\n"));
        assertEquals(1, slots().size());
    }

    @Test
    void doneAndEscapeGoBackToParent() throws Exception {
        start(null);
        assertEquals("no screen\n", run("click Done"));
        // 256 is Escape, which the screen stub turns into a close.
        assertEquals("no screen\n", run("open", "key 256"));
    }

    @Test
    void emptyAndBlankNames() throws Exception {
        start(PVP);
        // A blank name submitted with Enter must leave the file byte for byte unchanged.
        run("type ", "key 257");
        assertEquals(PVP, Files.readString(file()));
        run("click Save");
        // An empty name with Save falls back to a numbered default, here 2 because one slot
        // already exists.
        assertEquals("Slot 2", name(1));
        // "type " types nothing but refocuses the field that select unfocused; three backspaces
        // erase "PvP", then two spaces are typed, and Edit must keep the old name.
        run("select 1", "type ", "key 259", "key 259", "key 259", "type   ", "click Edit");
        assertEquals("PvP", name(0));
    }

    @Test
    void managerIgnoresBadIndexesAndEmptyOrBrokenFile() throws Exception {
        start(PVP);
        KeybindSlotManager manager = PelbeRexHelperClient.getSlotManager();
        // With one slot, index 1 is out of range, as is -1 below; the following calls must leave
        // the file unchanged.
        assertNull(manager.getSlot(1));
        manager.updateSlot(1, new KeybindSlot("X"));
        manager.renameSlot(-1, "X");
        manager.removeSlot(1);
        assertEquals(PVP, Files.readString(file()));
        manager.updateSlot(0, new KeybindSlot("New"));
        assertEquals("New", name(0));
        // An empty file and truncated JSON must both leave the slots held in memory as they were.
        for (String bad : new String[] {"", "[{\"name\":"}) {
            Files.writeString(file(), bad);
            manager.loadSlots();
            assertEquals("New", manager.getSlot(0).getName());
        }
    }
}
