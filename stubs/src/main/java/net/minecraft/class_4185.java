// Stand-in for Minecraft's ButtonWidget (class_4185).
package net.minecraft;

/**
 * A button with a label, an active flag and a press action.
 */
public class class_4185 implements class_364 {
    public boolean field_22763 = true;
    private final class_2561 message;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    /** Host: the label that a player reads. */
    public String label() {
        return message.toString();
    }

    /** Host: a mouse click, which presses the button only while it is active. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_22763) {
            onPress.onPress(this);
        }
        return field_22763;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.lines.append('[').append(label()).append(field_22763 ? "]\n" : "] (inactive)\n");
    }

    /**
     * Builds a button; the console needs no position.
     */
    public static class class_7840 {
        private final class_4185 button;

        class_7840(class_4185 button) {
            this.button = button;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }

    /**
     * What a press does.
     */
    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
