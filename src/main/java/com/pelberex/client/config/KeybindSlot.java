package com.pelberex.client.config;

import java.util.HashMap;
import java.util.Map;

/**
 * A named set of saved key bindings, written to the slots file as Gson sees its fields.
 */
public class KeybindSlot {
    private String name;
    /**
     * Binding translation key (key.jump) -> bound key translation key (key.keyboard.space).
     */
    private Map<String, String> keybinds = new HashMap<>();

    public KeybindSlot(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKeybinds(Map<String, String> keybinds) {
        this.keybinds = keybinds;
    }

    /**
     * The saved key for a binding, or null when the slot has no entry for it.
     */
    public String getKeybind(String binding) {
        return keybinds.get(binding);
    }
}
