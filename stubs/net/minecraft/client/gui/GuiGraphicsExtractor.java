// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() { return pose; }

    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) {
        drawn.add("sprite " + sprite + " at " + x + "," + y + " size " + width + "x" + height);
    }

    /**
     * Color and shadow are ignored here; the game draws with both.
     */
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        drawn.add("text \"" + text.getString() + "\" at " + (int) at.x + "," + (int) at.y + " scale " + (int) pose.m00());
    }
}
