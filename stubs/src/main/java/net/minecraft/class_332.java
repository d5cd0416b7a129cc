// Stand-in for Minecraft's DrawContext (class_332).
package net.minecraft;

/**
 * Draws a screen as text, each piece on a line of its own; toString gives the lines.
 */
public class class_332 {
    final StringBuilder lines = new StringBuilder();

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25300(textRenderer, text.toString(), centerX, y, color);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        lines.append(text).append('\n');
    }

    @Override
    public String toString() {
        return lines.toString();
    }
}
