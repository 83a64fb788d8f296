package dev.calnevik.net;

import dev.calnevik.CalneVik;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Server to client payload that opens the rename screen for a given {@link net.minecraft.world.entity.Entity}.
 */
public record OpenRenamePayload(int entityId) implements CustomPacketPayload {

    /**
     * Both sides must register this same id, play-to-client, for the payload to be recognised.
     */
    public static final CustomPacketPayload.Type<OpenRenamePayload> TYPE =
        new CustomPacketPayload.Type<>(CalneVik.id("open_rename"));

    /** Raw {@code ByteBuf} codec writing the entity id as a VarInt. */
    public static final StreamCodec<ByteBuf, OpenRenamePayload> STREAM_CODEC =
        ByteBufCodecs.VAR_INT.map(OpenRenamePayload::new, OpenRenamePayload::entityId);

    @Override
    public CustomPacketPayload.Type<OpenRenamePayload> type() {
        return TYPE;
    }
}
