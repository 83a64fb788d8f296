// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<Type<?>, IPayloadHandler<CustomPacketPayload>> TO_CLIENT = new HashMap<>();
    public static final Map<Type<?>, IPayloadHandler<CustomPacketPayload>> TO_SERVER = new HashMap<>();

    public <T extends CustomPacketPayload> void playToClient(Type<T> type, StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type, crossing(codec, handler));
    }

    public <T extends CustomPacketPayload> void playToServer(Type<T> type, StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type, crossing(codec, handler));
    }

    @SuppressWarnings("unchecked")
    private static <T> IPayloadHandler<CustomPacketPayload> crossing(StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
        // Encodes and decodes in memory, then calls the handler directly, unlike NeoForge, whose
        // handler gets packets decoded from the network connection.
        return (payload, context) -> {
            ByteBuf buffer = Unpooled.buffer();
            codec.encode(buffer, (T) payload);
            handler.handle(codec.decode(buffer), context);
        };
    }
}
