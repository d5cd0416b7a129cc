// Stand-in for Minecraft's EntryListWidget (class_350).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A list of entries, one of which may be selected.
 */
public abstract class class_350<E extends class_350.class_351<E>> implements class_364 {
    private final List<E> entries = new ArrayList<>();
    private E selected;

    /** The console draws no layout, so the size is not kept. */
    public class_350(class_310 client, int width, int height, int y, int itemHeight) {
    }

    public void method_25313(@Nullable E entry) {
        this.selected = entry;
    }

    @Nullable
    public E method_25334() {
        return selected;
    }

    protected void method_25339() {
        entries.clear();
        selected = null;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    /** The list's focus follows its selection here, as no child is focused by a click. */
    @Nullable
    public E method_25336() {
        return selected;
    }

    /** Host: the entries, so the console can click them. */
    public List<E> children() {
        return entries;
    }

    /** Renders each entry after its number, marking the selected one. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < entries.size(); i++) {
            context.lines.append(entries.get(i) == selected ? "> " : "  ").append(i + 1).append(". ");
            entries.get(i).method_25343(context, i, 0, 0, 0, 0, mouseX, mouseY, false, delta);
        }
    }

    /**
     * One entry of the list.
     */
    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth,
            int entryHeight, int mouseX, int mouseY, boolean hovered, float delta);

        public boolean method_25402(double mouseX, double mouseY, int button) {
            return false;
        }
    }
}
