// Stand-in for Minecraft's Level: client or server side, and its entities by id.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public record Level(boolean isClientSide, Map<Integer, Entity> entities) {
    public Level(boolean isClientSide) { this(isClientSide, new HashMap<>()); }
    public Entity getEntity(int id) { return entities.get(id); }
}
