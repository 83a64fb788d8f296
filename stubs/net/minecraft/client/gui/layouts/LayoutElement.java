// Stand-in for Minecraft's LayoutElement.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public abstract class LayoutElement {
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    protected LayoutElement(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void visitWidgets(Consumer<AbstractWidget> visitor) { }
}
