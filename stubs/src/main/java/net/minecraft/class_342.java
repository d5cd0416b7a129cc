// Stand-in for Minecraft's TextFieldWidget (class_342).
package net.minecraft;

import java.util.function.Consumer;

/**
 * A one-line text field that takes typed characters while it has focus.
 */
public class class_342 implements class_364 {
    private String text = "";
    private int maxLength = 32;
    private boolean focused;
    private Consumer<String> changedListener = text -> { };

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
        changedListener.accept(text);
    }

    public boolean method_25370() {
        return focused;
    }

    /** Host: a click on the field focuses it, a click elsewhere takes its focus. */
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    /** Backspace erases the last character. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (focused && keyCode == 259 && !text.isEmpty()) {
            method_1852(text.substring(0, text.length() - 1));
            return true;
        }
        return false;
    }

    public boolean method_25400(char chr, int modifiers) {
        if (!focused) {
            return false;
        }
        if (text.length() < maxLength) {
            method_1852(text + chr);
        }
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.lines.append("field: \"").append(text).append(focused ? "\" (focused)\n" : "\"\n");
    }
}
