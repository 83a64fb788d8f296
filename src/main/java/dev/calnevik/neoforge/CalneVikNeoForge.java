/*
 * Connects the shared name-tag logic to NeoForge. The constructor registers the payload handlers
 * on the mod bus, points the server-to-client send hook in Networking at the packet distributor,
 * subscribes the interaction listeners on the game bus and, on a physical client, installs the
 * client send hook. An interaction runs NameTagApplier.tryHandle, the server sends
 * OpenRenamePayload, and the client replies with RenameRequestPayload, which is handled here.
 */
package dev.calnevik.neoforge;

import dev.calnevik.CalneVik;
import dev.calnevik.logic.NameTagApplier;
import dev.calnevik.net.Networking;
import dev.calnevik.net.OpenRenamePayload;
import dev.calnevik.net.RenameRequestPayload;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * NeoForge entrypoint for Easy Name Tags. Wires three concerns:
 *
 * <ol>
 *     <li>Binds {@link Networking} to the NeoForge packet distributor and registers the payloads.</li>
 *     <li>Subscribes the entity interaction events to run the name-tag filter.</li>
 *     <li>Initialises the client networking on {@link Dist#CLIENT}.</li>
 * </ol>
 */
@Mod("calnevik")
public final class CalneVikNeoForge {

    public CalneVikNeoForge(IEventBus modBus) {
        modBus.addListener(CalneVikNeoForge::onRegisterPayloads);
        // Until this hook is set, Networking.sendOpenRename does nothing, so the server would
        // claim the interaction but no screen would open.
        Networking.SEND_OPEN_RENAME =
            (player, payload) -> PacketDistributor.sendToPlayer(player, payload);
        NeoForge.EVENT_BUS.register(new InteractionHandler());
        // The physical-side check keeps client-only classes such as the screen from being loaded
        // on a dedicated server.
        if (FMLEnvironment.getDist().isClient()) {
            CalneVikNeoForgeClient.init();
        }
        CalneVik.LOGGER.info("{} (NeoForge) initialised", CalneVik.MOD_NAME);
    }

    private static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(CalneVik.MOD_ID);
        registrar.playToClient(
            OpenRenamePayload.TYPE,
            OpenRenamePayload.STREAM_CODEC,
            (payload, ctx) -> CalneVikNeoForgeClient.handleOpenRename(payload, ctx)
        );
        registrar.playToServer(
            RenameRequestPayload.TYPE,
            RenameRequestPayload.STREAM_CODEC,
            CalneVikNeoForge::handleRenameRequest
        );
    }

    /**
     * enqueueWork moves the rename onto the main game thread, where applyRename reads and changes
     * entities and inventories.
     */
    private static void handleRenameRequest(RenameRequestPayload payload, IPayloadContext ctx) {
        // Registered play-to-server only, so the sender is a server player.
        ctx.enqueueWork(() -> NameTagApplier.applyRename((ServerPlayer) ctx.player(), payload));
    }

    /**
     * Both interaction events run the same filter. When tryHandle returns SUCCESS, the event is
     * cancelled with a SUCCESS result so vanilla's own entity interaction does not also run.
     */
    public static final class InteractionHandler {
        @SubscribeEvent
        public void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
            if (NameTagApplier.tryHandle(event.getEntity(), event.getTarget(), event.getHand()) == InteractionResult.SUCCESS) {
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }

        @SubscribeEvent
        public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
            if (NameTagApplier.tryHandle(event.getEntity(), event.getTarget(), event.getHand()) == InteractionResult.SUCCESS) {
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }
    }
}
