/*
 * Screen for saving the current key bindings as named slots and for applying, renaming or deleting
 * them. Button handlers call the shared slot manager, which saves to disk on each change. They
 * then rebuild the list from the manager and re-run updateButtonStates. Picking a row copies its
 * name into the text field. Load, Edit and Del stay enabled only while a row is selected, and Edit
 * also needs text in the field.
 */
package com.pelberex.client.gui;

import com.pelberex.client.PelbeRexHelperClient;
import com.pelberex.client.config.KeybindSlot;
import com.pelberex.client.config.KeybindSlotManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_4280;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

/**
 * Main screen for managing saved keybind slots.
 */
public class CookieKeybindsScreen extends class_437 {
    
    /**
     * Screen shown again when Done is pressed or the screen is closed.
     */
    private final class_437 parent;
    /**
     * All edits go through this shared manager instead of a private copy, so the file stays in
     * step with what is listed.
     */
    private final KeybindSlotManager slotManager;
    
    private class_342 nameField;
    private class_4185 saveButton;
    private class_4185 loadButton;
    private class_4185 renameButton;
    private class_4185 deleteButton;
    private KeybindSlotListWidget slotList;

    public CookieKeybindsScreen(class_437 parent) {
        super(class_2561.method_43471("screen.cookie_keybind_helper.title"));
        this.parent = parent;
        this.slotManager = PelbeRexHelperClient.getSlotManager();
    }

    /**
     * Lays out every widget relative to the current size. For a height of 240, the list spans 100
     * pixels from y 40 with 25-pixel rows. The name field and Del sit at y 150, Save, Load and
     * Edit at 175, and Done at 205.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        
        int centerX = this.field_22789 / 2;
        
        // Slot list (takes most of the screen)
        this.slotList = new KeybindSlotListWidget(
            this.field_22787, 
            this.field_22789, 
            this.field_22790 - 140,
            40, 
            25
        );
        // The list is registered with method_25429 rather than method_37063 like the buttons;
        // method_25394 draws it and the name field itself.
        this.method_25429(this.slotList);
        refreshList();

        // Name input field
        this.nameField = new class_342(
            this.field_22793,
            centerX - 100,
            this.field_22790 - 90,
            150,
            20,
            class_2561.method_43470("Slot Name")
        );
        this.nameField.method_1880(32);
        // Each text change re-checks the buttons, since Edit depends on the field being non-empty.
        this.nameField.method_1863(text -> updateButtonStates());
        this.method_25429(this.nameField);

        // Delete button (dedicated, smaller)
        this.deleteButton = class_4185.method_46430(
                class_2561.method_43470("Del"),
                button -> deleteSelectedSlot()
            )
            .method_46434(centerX + 55, this.field_22790 - 90, 45, 20)
            .method_46431();

        // Action buttons
        // Row 1: Name field + Del
        // Row 2: Save | Load | Edit
        
        int buttonY = this.field_22790 - 65;
        // Three 64-wide buttons at centerX-100, -32 and +36 leave 4-pixel gaps and span the same
        // 200 pixels as the name field plus Del and as Done.
        int buttonWidth = 64;
        
        // Save button
        this.saveButton = class_4185.method_46430(
                class_2561.method_43470("Save"),
                button -> saveCurrentKeybinds()
            )
            .method_46434(centerX - 100, buttonY, buttonWidth, 20)
            .method_46431();

        // Load button
        this.loadButton = class_4185.method_46430(
                class_2561.method_43470("Load"),
                button -> loadSelectedSlot()
            )
            .method_46434(centerX - 32, buttonY, buttonWidth, 20)
            .method_46431();

        // Rename button -> "Edit"
        this.renameButton = class_4185.method_46430(
                class_2561.method_43470("Edit"),
                button -> renameSelectedSlot()
            )
            .method_46434(centerX + 36, buttonY, buttonWidth, 20)
            .method_46431();

        this.method_37063(this.saveButton);
        this.method_37063(this.loadButton);
        this.method_37063(this.renameButton);
        this.method_37063(this.deleteButton);

        // Done button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("gui.done"),
                button -> this.field_22787.method_1507(this.parent)
            )
            .method_46434(centerX - 100, this.field_22790 - 35, 200, 20)
            .method_46431());

        // Sets the first enabled states once the list and all buttons exist.
        updateButtonStates();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
        
        // Render slot list
        this.slotList.method_25394(context, mouseX, mouseY, delta);
        
        // Name Field Label (above)
        context.method_27534(this.field_22793, class_2561.method_43471("screen.cookie_keybind_helper.enter_name"), 
            this.field_22789 / 2, this.field_22790 - 105, 0xAAAAAA);

        // Render name field
        this.nameField.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (this.nameField.method_25370()) {
            // Enter is consumed even with an empty field. A name of only spaces passes this check,
            // and saveCurrentKeybinds then trims it and falls back to an automatic name.
            if (keyCode == 257) { // ENTER
                if (!this.nameField.method_1882().isEmpty()) {
                    saveCurrentKeybinds();
                }
                return true;
            }
            // While the field has focus, other keys go to it first; super sees one, such as
            // Escape, only if the field returns false.
            return this.nameField.method_25404(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Typed characters are offered to the name field first; the screen's own handling runs only if
     * the field returns false.
     */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        return this.nameField.method_25400(chr, modifiers) || super.method_25400(chr, modifiers);
    }

    /**
     * Save is never disabled here. Edit checks the untrimmed text, so a name of spaces enables it,
     * but renameSelectedSlot then ignores the trimmed empty name.
     */
    private void updateButtonStates() {
        boolean hasSelection = this.slotList.method_25334() != null;
        this.loadButton.field_22763 = hasSelection;
        this.renameButton.field_22763 = hasSelection && !this.nameField.method_1882().isEmpty();
        this.deleteButton.field_22763 = hasSelection;
    }

    /**
     * Rebuilds the entries in the manager's order from the same slot objects.
     */
    private void refreshList() {
        this.slotList.refresh(this.slotManager.getSlots());
    }

    /**
     * With an empty field and 3 saved slots, the new slot is named "Slot 4". Names may repeat, and
     * each call adds a new slot rather than overwriting one.
     */
    private void saveCurrentKeybinds() {
        String slotName = this.nameField.method_1882().trim();
        if (slotName.isEmpty()) {
            slotName = "Slot " + (this.slotManager.getSlots().size() + 1);
        }
        
        KeybindSlot slot = new KeybindSlot(slotName);
        class_315 options = class_310.method_1551().field_1690;
        // Binding translation key -> bound key translation key
        Map<String, String> keybinds = new HashMap<>();
        // Takes a snapshot of every binding, so later changes to the options don't alter the saved
        // slot.
        for (class_304 binding : options.field_1839) {
            keybinds.put(binding.method_1431(), binding.method_1428());
        }
        slot.setKeybinds(keybinds);
        this.slotManager.addSlot(slot);
        this.nameField.method_1852("");
        refreshList();
        updateButtonStates();
    }

    /**
     * Only bindings that have an entry in the slot are changed, and all others keep their current
     * key. Saved entries that match no current binding are skipped.
     */
    private void loadSelectedSlot() {
        KeybindSlotEntry entry = this.slotList.method_25334();
        if (entry != null) {
            KeybindSlot slot = entry.slot;
            if (slot != null) {
                class_304[] allKeys = class_310.method_1551().field_1690.field_1839;
                for (class_304 binding : allKeys) {
                    String boundKey = slot.getKeybind(binding.method_1431());
                    if (boundKey != null) {
                        binding.method_1422(class_3675.method_15981(boundKey));
                    }
                }
                // Rebuild the key-to-binding lookup after changing bindings
                class_304.method_1426();
                // Write the options so the loaded keys outlast a restart.
                class_310.method_1551().field_1690.method_1640();
            }
        }
    }

    private void renameSelectedSlot() {
        KeybindSlotEntry entry = this.slotList.method_25334();
        if (entry != null) {
            // indexOf finds the entry's slot in the manager's list, because each entry holds the
            // object taken from that list.
            int index = this.slotManager.getSlots().indexOf(entry.slot);
            String newName = this.nameField.method_1882().trim();
            if (!newName.isEmpty() && index != -1) {
                this.slotManager.renameSlot(index, newName);
                refreshList();
                // The refresh drops the selection, so Load, Edit and Del must follow it.
                updateButtonStates();
            }
        }
    }

    /**
     * The name field is cleared and the list refreshed even if the slot was not found in the
     * manager.
     */
    private void deleteSelectedSlot() {
        KeybindSlotEntry entry = this.slotList.method_25334();
        if (entry != null) {
            int index = this.slotManager.getSlots().indexOf(entry.slot);
            if (index != -1) {
                this.slotManager.removeSlot(index);
            }
            this.nameField.method_1852(""); // Clear name field on delete
            refreshList();
            updateButtonStates();
        }
    }

    /**
     * Closing returns to the parent screen, the same as Done.
     */
    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    /**
     * Inner class for the keybind slot list widget.
     */
    private class KeybindSlotListWidget extends class_4280<KeybindSlotEntry> {
        
        public KeybindSlotListWidget(class_310 client, int width, int height, int top, int entryHeight) {
            super(client, width, height, top, entryHeight);
        }

        /**
         * Selecting copies the slot's name into the field so Edit starts from it. The buttons are
         * updated even when the selection is cleared to null.
         */
        @Override
        public void method_25313(@Nullable KeybindSlotEntry entry) {
            super.method_25313(entry);
            if (entry != null) {
                CookieKeybindsScreen.this.nameField.method_1852(entry.slot.getName());
            }
            CookieKeybindsScreen.this.updateButtonStates();
        }

        public void refresh(List<KeybindSlot> slots) {
            this.method_25339();
            for (KeybindSlot slot : slots) {
                this.method_25321(new KeybindSlotEntry(slot));
            }
        }

        @Nullable
        public class_364 method_25399() {
            return super.method_25336();
        }
    }

    /**
     * Entry widget for a single keybind slot.
     */
    private class KeybindSlotEntry extends class_4280.class_4281<KeybindSlotEntry> {
        /**
         * The same object the manager stores, which lets the screen find its index by indexOf.
         */
        private final KeybindSlot slot;

        public KeybindSlotEntry(KeybindSlot slot) {
            this.slot = slot;
        }

        /**
         * The name is centred horizontally; with a 25-pixel row the text is drawn (25 - 8) / 2 = 8
         * pixels below the row top.
         */
        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta) {
            // Center text alignment
            context.method_25300(
                CookieKeybindsScreen.this.field_22793,
                slot.getName(),
                x + entryWidth / 2,
                y + (entryHeight - 8) / 2,
                0xFFFFFF
            );
        }

        /**
         * Any click on a row selects it and reports the click as handled.
         */
        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            CookieKeybindsScreen.this.slotList.method_25313(this);
            return true;
        }
        
        @Override
        public class_2561 method_37006() {
            return class_2561.method_43470(slot.getName());
        }
    }
}
