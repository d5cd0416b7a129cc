// Stand-in for Minecraft's KeyBinding (class_304).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A key binding: its translation key and the key bound to it.
 */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    /** Host: the lookup from each bound key's translation key to the binding that it triggers. */
    public static final Map<String, class_304> KEY_TO_BINDING = new TreeMap<>();

    private final String translationKey;
    private class_3675.class_306 boundKey;

    /** Host: creates a binding bound to a key and adds it to the lookup. */
    public class_304(String translationKey, String keyTranslationKey) {
        this.translationKey = translationKey;
        this.boundKey = class_3675.method_15981(keyTranslationKey);
        ALL.add(this);
        method_1426();
    }

    public String method_1431() {
        return translationKey;
    }

    public String method_1428() {
        return boundKey.translationKey;
    }

    public void method_1422(class_3675.class_306 key) {
        this.boundKey = key;
    }

    /** Rebuilds the lookup from the keys now bound. */
    public static void method_1426() {
        KEY_TO_BINDING.clear();
        for (class_304 binding : ALL) {
            KEY_TO_BINDING.put(binding.method_1428(), binding);
        }
    }
}
