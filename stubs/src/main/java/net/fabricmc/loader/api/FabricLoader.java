// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/**
 * The loader's view of the game dir; the console or a test sets it in the system property
 * standin.gameDir, else it is run/ under the working directory.
 */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of(System.getProperty("standin.gameDir", "run")).resolve("config");
    }

    Path getConfigDir();
}
