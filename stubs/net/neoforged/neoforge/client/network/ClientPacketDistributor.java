// Stand-in for NeoForge's ClientPacketDistributor.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    public static ServerPlayer connection;

    public static void sendToServer(CustomPacketPayload payload) {
        // Calls the server handler directly, with no encoding or network.
        PayloadRegistrar.TO_SERVER.get(payload.type()).handle(payload, () -> connection);
    }
}
