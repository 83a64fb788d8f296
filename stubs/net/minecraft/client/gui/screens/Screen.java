// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected final Font font = new Font();
    public final List<AbstractWidget> children = new ArrayList<>();
    private ScreenRectangle rectangle;
    private EditBox focused;

    protected Screen(Component title) { this.title = title; }

    /**
     * Calls init every time and never repositionElements, unlike the game, which runs init once
     * and repositions on later calls.
     */
    public final void init(int width, int height) {
        rectangle = new ScreenRectangle(0, 0, width, height);
        init();
    }

    protected abstract void init();
    protected abstract void repositionElements();
    protected void addRenderableWidget(AbstractWidget widget) { children.add(widget); }
    protected void setInitialFocus(EditBox box) { focused = box; }
    public ScreenRectangle getRectangle() { return rectangle; }
    /**
     * Throws with nothing focused, where the game returns false.
     */
    public void charTyped(char c) { focused.charTyped(c); }
    public void onClose() { Minecraft.getInstance().setScreen(null); }
    public boolean isPauseScreen() { return true; }
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) { }
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) { }

    public boolean keyPressed(KeyEvent event) {
        if (event.key() == 256) {
            onClose();
        }
        return event.key() == 256;
    }
}
