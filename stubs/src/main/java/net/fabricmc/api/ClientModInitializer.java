// Stand-in for Fabric Loader's ClientModInitializer.
package net.fabricmc.api;

/**
 * A mod's client entry point, run once when the game starts.
 */
public interface ClientModInitializer {
    void onInitializeClient();
}
