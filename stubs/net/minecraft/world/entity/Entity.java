// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private static int nextId;
    private final int id = nextId++;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private boolean alive = true;
    private Component customName;
    private boolean customNameVisible;

    public Entity(Level level) {
        this.level = level;
        // Joins its level on construction; the game needs the entity added to the level
        // separately.
        level.entities().put(id, this);
    }

    public int getId() { return id; }
    public Level level() { return level; }
    public boolean isAlive() { return alive; }
    public void kill() { alive = false; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(Entity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }
}
