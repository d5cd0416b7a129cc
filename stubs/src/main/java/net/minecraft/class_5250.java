// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Literal or translatable text.
 */
public class class_5250 implements class_2561 {
    /** Host: the loaded language, from translation key to text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String content;
    private final boolean translatable;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    @Override
    public String toString() {
        return translatable ? LANGUAGE.getOrDefault(content, content) : content;
    }
}
