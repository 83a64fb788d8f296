// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(int width, OnPress onPress) {
        super(width, 20);
        this.onPress = onPress;
    }

    /**
     * The message is dropped here, so buttons carry no label, unlike the game's.
     */
    public static Builder builder(Component message, OnPress onPress) { return new Builder(onPress, 150); }

    public void onPress() {
        if (active) {
            onPress.onPress(this);
        }
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(OnPress onPress, int width) {
        public Builder width(int width) { return new Builder(onPress, width); }
        public Button build() { return new Button(width, onPress); }
    }
}
