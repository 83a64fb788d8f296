package dev.calnevik.net;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;

/**
 * Loader-agnostic networking facade. Shared logic calls these sender hooks; the loader entrypoint
 * populates them.
 *
 * <p>The {@link #SEND_OPEN_RENAME} hook is only consumed on the server. The {@link #SEND_RENAME_REQUEST}
 * hook is only consumed on the client. Both default to {@code null} so sending before wiring is
 * a no-op rather than a crash.
 */
public final class Networking {

    /**
     * Populated by the loader entrypoints during mod construction. These hooks are read with no
     * locking.
     */
    public static BiConsumer<ServerPlayer, OpenRenamePayload> SEND_OPEN_RENAME;
    public static Consumer<RenameRequestPayload> SEND_RENAME_REQUEST;

    private Networking() {
    }

    /**
     * Sends an {@link OpenRenamePayload} to the given server player. Safe to call on the logical
     * server before loader wiring has run (no-op).
     */
    public static void sendOpenRename(ServerPlayer player, int entityId) {
        if (SEND_OPEN_RENAME != null) {
            SEND_OPEN_RENAME.accept(player, new OpenRenamePayload(entityId));
        }
    }

    /**
     * Sends a {@link RenameRequestPayload} to the server. Safe to call on the logical client
     * before loader wiring has run (no-op).
     */
    public static void sendRenameRequest(int entityId, String name) {
        // With no hook set, the request is silently dropped and the screen still closes.
        if (SEND_RENAME_REQUEST != null) {
            SEND_RENAME_REQUEST.accept(new RenameRequestPayload(entityId, name));
        }
    }
}
