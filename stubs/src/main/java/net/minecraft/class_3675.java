// Stand-in for Minecraft's InputUtil (class_3675).
package net.minecraft;

/**
 * Keys of the keyboard, named by their translation keys.
 */
public class class_3675 {
    public static class_306 method_15981(String translationKey) {
        return new class_306(translationKey);
    }

    /**
     * A key.
     */
    public static final class class_306 {
        final String translationKey;

        class_306(String translationKey) {
            this.translationKey = translationKey;
        }
    }
}
