// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder = s -> { };

    public EditBox(Font font, int width, int height, Component message) { super(width, height); }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public String getValue() { return value; }

    /**
     * Appends at the end; the game inserts at the cursor, replacing any selection.
     */
    public void charTyped(char c) {
        if (value.length() < maxLength) {
            value += c;
            responder.accept(value);
        }
    }
}
