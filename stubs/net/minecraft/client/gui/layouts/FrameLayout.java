// Stand-in for Minecraft's FrameLayout.
package net.minecraft.client.gui.layouts;

import net.minecraft.client.gui.navigation.ScreenRectangle;

public final class FrameLayout {
    public static void centerInRectangle(LayoutElement element, ScreenRectangle rectangle) {
        element.setX(rectangle.left() + (rectangle.width() - element.width) / 2);
        element.setY(rectangle.top() + (rectangle.height() - element.height) / 2);
    }
}
