// Stand-in for Minecraft's LinearLayout.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public final class LinearLayout extends LayoutElement {
    private final List<LayoutElement> children = new ArrayList<>();
    private final boolean vertical;
    private int spacing;
    private boolean centred;

    private LinearLayout(boolean vertical) {
        super(0, 0);
        this.vertical = vertical;
    }

    public static LinearLayout vertical() { return new LinearLayout(true); }
    public static LinearLayout horizontal() { return new LinearLayout(false); }
    /**
     * Returns the layout itself, where the game returns a cell-settings object, so alignment set
     * after it applies to this whole layout.
     */
    public LinearLayout defaultCellSetting() { return this; }

    public LinearLayout spacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public LinearLayout alignHorizontallyCenter() {
        centred = true;
        return this;
    }

    public <T extends LayoutElement> T addChild(T child) {
        children.add(child);
        return child;
    }

    public void arrangeElements() {
        int along = 0;
        int across = 0;
        for (LayoutElement child : children) {
            if (child instanceof LinearLayout layout) {
                layout.arrangeElements();
            }
            across = Math.max(across, vertical ? child.width : child.height);
        }
        for (LayoutElement child : children) {
            int offset = centred ? (across - (vertical ? child.width : child.height)) / 2 : 0;
            child.setX(x + (vertical ? offset : along));
            child.setY(y + (vertical ? along : offset));
            along += (vertical ? child.height : child.width) + spacing;
        }
        width = vertical ? across : along - spacing;
        height = vertical ? along - spacing : across;
    }

    @Override public void setX(int x) { this.x = x; arrangeElements(); }
    @Override public void setY(int y) { this.y = y; arrangeElements(); }
    @Override public void visitWidgets(Consumer<AbstractWidget> visitor) { children.forEach(child -> child.visitWidgets(visitor)); }
}
