package com.pelberex.client;

import com.pelberex.client.config.KeybindSlotManager;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-side mod initializer for Cookie Keybind Helper.
 * 
 * Lets players save, load, and manage keybind configurations.
 */
public class PelbeRexHelperClient implements ClientModInitializer {
    public static final String MOD_ID = "cookie-keybind-helper";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Set only by onInitializeClient; getSlotManager returns null until that has run.
     */
    private static KeybindSlotManager slotManager;

    @Override
    public void onInitializeClient() {
        slotManager = new KeybindSlotManager();
		// Slots are read once at start-up, before any screen can ask for the manager.
		slotManager.loadSlots();
		LOGGER.info("Cookie Keybind Helper initialized!");
	}

	/**
	 * Get the global slot manager instance.
	 */
	public static KeybindSlotManager getSlotManager() {
		return slotManager;
	}
}
