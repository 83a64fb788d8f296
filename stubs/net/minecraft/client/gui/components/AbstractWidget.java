// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.layouts.LayoutElement;

public abstract class AbstractWidget extends LayoutElement {
    public boolean active = true;

    protected AbstractWidget(int width, int height) { super(width, height); }
    @Override public void visitWidgets(Consumer<AbstractWidget> visitor) { visitor.accept(this); }
}
