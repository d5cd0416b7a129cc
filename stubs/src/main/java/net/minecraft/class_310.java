// Stand-in for Minecraft's MinecraftClient (class_310).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * The one game client: its options and the screen it shows.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Sets the current screen and opens it at a fixed window size; null goes back to the game. */
    public void method_1507(@Nullable class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 427, 240);
        }
    }
}
