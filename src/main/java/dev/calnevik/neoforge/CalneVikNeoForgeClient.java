/*
 * Client-side wiring. init gives RenameScreen a way to send its request, and handleOpenRename
 * opens that screen when the server asks.
 */
package dev.calnevik.neoforge;

import dev.calnevik.client.RenameScreen;
import dev.calnevik.net.Networking;
import dev.calnevik.net.OpenRenamePayload;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-only NeoForge wiring.
 */
public final class CalneVikNeoForgeClient {

    private CalneVikNeoForgeClient() {
    }

    public static void init() {
        Networking.SEND_RENAME_REQUEST =
            payload -> ClientPacketDistributor.sendToServer(payload);
    }

    public static void handleOpenRename(OpenRenamePayload payload, IPayloadContext ctx) {
        // The screen is opened on the client main thread with the unchecked entity id, because
        // applyRename checks everything again on the server.
        ctx.enqueueWork(() -> Minecraft.getInstance().setScreen(new RenameScreen(payload.entityId())));
    }
}
