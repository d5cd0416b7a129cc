// Stand-in for Minecraft's GameOptions (class_315).
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The game's options: here only its usual key bindings.
 */
public class class_315 {
    public final class_304[] field_1839 = {
        new class_304("key.forward", "key.keyboard.w"),
        new class_304("key.left", "key.keyboard.a"),
        new class_304("key.back", "key.keyboard.s"),
        new class_304("key.right", "key.keyboard.d"),
        new class_304("key.jump", "key.keyboard.space"),
        new class_304("key.sneak", "key.keyboard.left.shift"),
        new class_304("key.inventory", "key.keyboard.e"),
        new class_304("key.drop", "key.keyboard.q"),
        new class_304("key.chat", "key.keyboard.t")
    };

    /** Writes each binding to options.txt in the game dir as "key_BINDING:KEY". */
    public void method_1640() {
        StringBuilder text = new StringBuilder();
        for (class_304 binding : field_1839) {
            text.append("key_" + binding.method_1431() + ":" + binding.method_1428() + "\n");
        }
        try {
            Files.writeString(Path.of(System.getProperty("standin.gameDir", "run"), "options.txt"), text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
