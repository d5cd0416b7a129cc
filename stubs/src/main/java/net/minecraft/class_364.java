// Stand-in for Minecraft's Element (class_364).
package net.minecraft;

/**
 * Anything a screen holds as a child.
 */
public interface class_364 {
    /** Host: render, for the children that a screen draws. */
    default void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
