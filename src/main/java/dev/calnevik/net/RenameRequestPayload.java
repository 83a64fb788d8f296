/*
 * Carries the entity id and the typed name from the rename screen to the server.
 */
package dev.calnevik.net;

import dev.calnevik.CalneVik;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Client to server payload carrying the typed name. Loader-agnostic (see {@link OpenRenamePayload}).
 */
public record RenameRequestPayload(int entityId, String name) implements CustomPacketPayload {

    /**
     * One limit shared by the EditBox max length, this codec's string cap and the truncation in
     * applyRename.
     */
    public static final int MAX_NAME_LENGTH = 50;

    public static final CustomPacketPayload.Type<RenameRequestPayload> TYPE =
        new CustomPacketPayload.Type<>(CalneVik.id("rename_request"));

    /**
     * Writes the id as a VarInt, then the name as a UTF-8 string capped at MAX_NAME_LENGTH, so a
     * name over the cap fails at the codec.
     */
    public static final StreamCodec<ByteBuf, RenameRequestPayload> STREAM_CODEC =
        StreamCodec.composite(
            ByteBufCodecs.VAR_INT,
            RenameRequestPayload::entityId,
            ByteBufCodecs.stringUtf8(MAX_NAME_LENGTH),
            RenameRequestPayload::name,
            RenameRequestPayload::new
        );

    @Override
    public CustomPacketPayload.Type<RenameRequestPayload> type() {
        return TYPE;
    }
}
