package dev.calnevik.logic;

import dev.calnevik.net.Networking;
import dev.calnevik.net.RenameRequestPayload;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Loader-agnostic game logic for entity interactions. Each loader's event subscriber calls
 * {@link #tryHandle(Player, Entity, InteractionHand)}; when the result is
 * {@link InteractionResult#SUCCESS} the subscriber cancels the vanilla interaction.
 *
 * <p>This class has no {@code net.neoforged.*} imports. Networking is reached via {@link Networking}.
 */
public final class NameTagApplier {

    private NameTagApplier() {
    }

    /**
     * Checks whether the interaction is an unnamed name tag used on a living, non-player entity.
     * Cheap checks come first.
     */
    public static InteractionResult tryHandle(Player player, Entity target, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!stack.is(Items.NAME_TAG)) {
            return InteractionResult.PASS;
        }
        if (!(target instanceof LivingEntity)) {
            return InteractionResult.PASS;
        }
        if (target instanceof Player) {
            return InteractionResult.PASS;
        }
        if (!target.isAlive()) {
            return InteractionResult.PASS;
        }
        // A tag that already has a name is left to vanilla's own name-tag behaviour.
        if (stack.has(DataComponents.CUSTOM_NAME)) {
            return InteractionResult.PASS;
        }

        // On the client just claim the interaction; the server tells the client to open the screen.
        if (player.level().isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        // SUCCESS is returned even when no packet is sent, so the vanilla interaction is still
        // cancelled.
        if (player instanceof ServerPlayer sp) {
            Networking.sendOpenRename(sp, target.getId());
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Server-side applier invoked from the network payload. Re-validates everything that could
     * have changed between the client opening the screen and the name arriving: the entity still
     * exists, is alive and nearby, and the player still holds an unnamed tag in one of its hands.
     */
    public static void applyRename(ServerPlayer player, RenameRequestPayload payload) {
        // A null name is treated like a blank one and ignored.
        String rawName = payload.name() == null ? "" : payload.name().trim();
        if (rawName.isEmpty()) {
            return;
        }
        // Caps at MAX_NAME_LENGTH characters. For example, a 60-character name keeps its first 50.
        String finalName = rawName.length() > RenameRequestPayload.MAX_NAME_LENGTH
            ? rawName.substring(0, RenameRequestPayload.MAX_NAME_LENGTH)
            : rawName;

        Entity entity = player.level().getEntity(payload.entityId());
        if (!(entity instanceof LivingEntity living) || entity instanceof Player || !entity.isAlive()) {
            return;
        }
        // 64 is a squared distance, so the player must be within 8 blocks of the target.
        if (player.distanceToSqr(entity) > 64.0) {
            return;
        }

        InteractionHand foundHand = null;
        // values() yields MAIN_HAND before OFF_HAND, so the main hand's tag is used when both
        // qualify.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (stack.is(Items.NAME_TAG) && !stack.has(DataComponents.CUSTOM_NAME)) {
                foundHand = hand;
                break;
            }
        }
        if (foundHand == null) {
            return;
        }

        living.setCustomName(Component.literal(finalName));
        living.setCustomNameVisible(true);
        if (living instanceof Mob mob) {
            // A named mob is marked persistent so it is not despawned.
            mob.setPersistenceRequired();
        }

        // Exactly one tag is consumed, and only after every check has passed.
        player.getItemInHand(foundHand).shrink(1);
    }
}
