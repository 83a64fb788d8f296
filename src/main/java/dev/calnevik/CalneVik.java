package dev.calnevik;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod-wide constants and shared identifiers for Easy Name Tags.
 *
 * <p>This class is loader-agnostic. No {@code net.neoforged.*} imports are allowed here.
 */
public final class CalneVik {

    /** Mod identifier. */
    public static final String MOD_ID = "calnevik";

    /** Human-readable mod name. */
    public static final String MOD_NAME = "Easy Name Tags";

    /** Shared logger to avoid per-class boilerplate. */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    private CalneVik() {
    }

    /** Convenience factory for namespaced identifiers in this mod. */
    public static Identifier id(String path) {
        // Payload type ids are built here, so they share the MOD_ID namespace with the payload
        // registrar in CalneVikNeoForge.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
