package com.pelberex.client;

import com.pelberex.client.gui.CookieKeybindsScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu entry point: the mod's config button opens the keybind slots screen.
 */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return CookieKeybindsScreen::new;
    }
}
