// Stand-in for Minecraft's TextRenderer (class_327).
package net.minecraft;

/**
 * A type only: the console's DrawContext needs no font.
 */
public class class_327 {
}
