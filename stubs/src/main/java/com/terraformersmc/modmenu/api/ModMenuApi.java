// Stand-in for Mod Menu's ModMenuApi.
package com.terraformersmc.modmenu.api;

/**
 * A mod's Mod Menu entry point; its config button opens the screen that the factory makes.
 */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
