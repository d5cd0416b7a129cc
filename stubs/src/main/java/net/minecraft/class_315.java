// Stand-in for Minecraft's GameOptions (class_315).
package net.minecraft;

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
}
