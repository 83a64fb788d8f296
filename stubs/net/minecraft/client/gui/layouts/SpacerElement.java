// Stand-in for Minecraft's SpacerElement.
package net.minecraft.client.gui.layouts;

public class SpacerElement extends LayoutElement {
    public SpacerElement(int width, int height) { super(width, height); }
}
