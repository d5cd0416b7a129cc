/*
 * Keeps the ordered list of saved keybind slots in memory and mirrors it to a pretty-printed JSON
 * file in the Fabric config directory. Add, remove, rename and update each change the list and
 * then rewrite the whole file at once. The index-based calls quietly do nothing for an index
 * outside 0 to size minus one. The client initializer calls loadSlots once at startup to fill the
 * list. Read and write failures are logged and never thrown to callers.
 */
package com.pelberex.client.config;

import com.pelberex.client.PelbeRexHelperClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Manages the saved keybind slots, handling persistence to disk.
 */
public class KeybindSlotManager {
    
    private static final String SLOTS_FILE = "cookie_keybind_slots.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The TypeToken keeps the generic element type, so Gson builds KeybindSlot objects rather than
     * untyped maps.
     */
    private static final Type SLOTS_TYPE = new TypeToken<List<KeybindSlot>>() {}.getType();
    
    private final Path configPath;
    private final List<KeybindSlot> slots = new ArrayList<>();

    public KeybindSlotManager() {
        this.configPath = FabricLoader.getInstance().getConfigDir().resolve(SLOTS_FILE);
    }

    /**
     * Get all saved slots.
     */
    public List<KeybindSlot> getSlots() {
        // Returns the live list, not a copy; the screen reads it and uses indexOf on it, and any
        // change made through it directly is not saved.
        return slots;
    }

    /**
     * Add a new slot and save.
     */
    public void addSlot(KeybindSlot slot) {
        slots.add(slot);
        saveSlots();
    }

    /**
     * Remove a slot at an index and save.
     */
    public void removeSlot(int index) {
        if (index >= 0 && index < slots.size()) {
            slots.remove(index);
            saveSlots();
        }
    }

    /**
     * Rename a slot at an index and save.
     */
    public void renameSlot(int index, String newName) {
        if (index >= 0 && index < slots.size()) {
            slots.get(index).setName(newName);
            saveSlots();
        }
    }

    /**
     * Load all slots from the config file.
     */
    public void loadSlots() {
        // If there is no file, as on a first run, the list stays as it is, normally empty.
        if (Files.exists(configPath)) {
            try (BufferedReader reader = Files.newBufferedReader(configPath)) {
                List<KeybindSlot> loadedSlots = GSON.fromJson(reader, SLOTS_TYPE);
                // Gson yields null for an empty file, so that case also keeps the current list.
                if (loadedSlots != null) {
                    slots.clear();
                    slots.addAll(loadedSlots);
                }
                PelbeRexHelperClient.LOGGER.info("Loaded {} keybind slots", slots.size());
            } catch (IOException | JsonParseException e) {
                PelbeRexHelperClient.LOGGER.error("Failed to load keybind slots", e);
            }
        }
    }

    /**
     * Save all slots to the config file.
     */
    public void saveSlots() {
        try {
            Files.createDirectories(configPath.getParent());
            // The writer truncates any existing file, so each save fully replaces it with the
            // current list.
            try (BufferedWriter writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(slots, writer);
                PelbeRexHelperClient.LOGGER.info("Saved {} keybind slots", slots.size());
            }
        } catch (IOException e) {
            PelbeRexHelperClient.LOGGER.error("Failed to save keybind slots", e);
        }
    }

    /**
     * Get a slot at an index.
     */
    public KeybindSlot getSlot(int index) {
        if (index >= 0 && index < slots.size()) {
            return slots.get(index);
        }
        // Out-of-range indexes such as -1 or size() give null rather than an exception.
        return null;
    }

    /**
     * Update a slot at an index and save.
     */
    public void updateSlot(int index, KeybindSlot slot) {
        if (index >= 0 && index < slots.size()) {
            slots.set(index, slot);
            saveSlots();
        }
    }
}
