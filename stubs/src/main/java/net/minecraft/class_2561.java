// Stand-in for Minecraft's Text (class_2561).
package net.minecraft;

/**
 * A piece of text shown on screen; toString gives what a player reads.
 */
public interface class_2561 {
    /** Translatable text: shown in the loaded language, else as the key itself. */
    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    /** Literal text. */
    static class_5250 method_43470(String s) {
        return new class_5250(s, false);
    }
}
