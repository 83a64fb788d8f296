/*
 * Exercises the name-tag feature: a right-click on the NeoForge bus opens a rename popup, keys
 * typed into it name the mob, the server step rechecks its inputs, and the payload codecs keep
 * fixed bytes. The mod is wired once per class, while each test gets a fresh server-side level and
 * a player holding two name tags. Since ClientPacketDistributor.connection is this player, a
 * popup's send is handled within the same call, so results can be asserted right after a key
 * press.
 */
package dev.calnevik;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import dev.calnevik.logic.NameTagApplier;
import dev.calnevik.neoforge.CalneVikNeoForge;
import dev.calnevik.net.Networking;
import dev.calnevik.net.OpenRenamePayload;
import dev.calnevik.net.RenameRequestPayload;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EasyNameTagsTest {

    /**
     * Static, so the open screen survives between tests; the constructor clears it.
     */
    private static final Minecraft MC = Minecraft.getInstance();
    private final Level level = new Level(false);
    private final ServerPlayer player = new ServerPlayer(level);
    /**
     * Tests read this same stack to see a spent tag: 2 drops to 1 after one rename.
     */
    private final ItemStack tags = new ItemStack(Items.NAME_TAG, 2);

    @BeforeAll
    static void loadMod() {
        // Before the mod's wiring, sending is a no-op.
        Networking.sendOpenRename(null, 0);
        Networking.sendRenameRequest(0, "Bessie");
        // The mod needs this bus before RegisterPayloadHandlersEvent is posted on it.
        var modBus = BusBuilder.builder().build();
        new CalneVikNeoForge(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    /**
     * JUnit makes a new instance per test, so level, player and tags start fresh each time.
     */
    EasyNameTagsTest() {
        ClientPacketDistributor.connection = player;
        player.setItemInHand(MAIN_HAND, tags);
        MC.setScreen(null);
    }

    /**
     * The player stays at the origin, so distance runs along x; 8 is expected in reach and 8.1 out
     * of it.
     */
    private Mob mob(double distance) {
        Mob mob = new Mob(level);
        mob.setPos(distance, 0, 0);
        return mob;
    }

    private boolean click(Entity target) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, MAIN_HAND, target)).isCanceled();
    }

    /**
     * In the stubs 257 and 335 confirm and 256 closes; these are GLFW's Enter, keypad Enter and
     * Escape.
     */
    private static void type(String text, int key) {
        text.chars().forEach(c -> MC.screen.charTyped((char) c));
        MC.screen.keyPressed(new KeyEvent(key));
    }

    private static String name(Entity entity) {
        return entity.getCustomName() == null ? null : entity.getCustomName().getString();
    }

    /**
     * Skips popup and codec, so the server step's own checks are tested alone.
     */
    private String rename(Entity target, String name) {
        NameTagApplier.applyRename(player, new RenameRequestPayload(target.getId(), name));
        return name(target);
    }

    @Test
    void clickOpensThePopupWhichDrawsAndNamesTheMobOnEnter() {
        Mob mob = mob(3);
        var click = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, MAIN_HAND, mob));
        assertTrue(click.isCanceled());
        assertEquals("SUCCESS", click.getCancellationResult().name());
        assertFalse(MC.screen.isPauseScreen());
        var graphics = new GuiGraphicsExtractor();
        MC.screen.extractBackground(graphics, 0, 0, 0);
        MC.screen.extractRenderState(graphics, 0, 0, 0);
        // On the 427x240 window the 250x118 sprite sits at (427-250)/2=88, (240-118)/2=61; the
        // 22-character title is 22*6*2=264 wide, so (427-264)/2=81.
        assertEquals("[sprite minecraft:popup/background at 88,61 size 250x118, "
            + "text \"screen.calnevik.rename\" at 81,80 scale 2]", graphics.drawn.toString());
        // Surrounding spaces are expected to be trimmed.
        type("  Sir Oinks ", 257);
        assertNull(MC.screen);
        assertEquals("Sir Oinks", name(mob));
        assertTrue(mob.isCustomNameVisible());
        assertTrue(mob.isPersistenceRequired());
        assertEquals(1, tags.getCount());
    }

    @Test
    void popupSendsNothingForBlankTextCancelOrEscapeAndCapsTheName() {
        Mob mob = mob(3);
        assertTrue(click(mob));
        // Child 1 is Done: inactive for blank text, and Enter then leaves the popup open until
        // Escape.
        assertFalse(MC.screen.children.get(1).active);
        type("   ", 257);
        assertFalse(MC.screen.children.get(1).active);
        type("", 256);
        assertNull(MC.screen);
        click(mob);
        MC.screen.charTyped('B');
        ((Button) MC.screen.children.get(2)).onPress();
        assertNull(MC.screen);
        assertNull(name(mob));
        click(mob);
        // Sixty letters still yield a 50-letter name.
        type("b".repeat(60), 335);
        assertEquals("b".repeat(50), name(mob));
    }

    @Test
    void payloadsKeepTheirWireFormat() {
        var buffer = Unpooled.buffer();
        OpenRenamePayload.STREAM_CODEC.encode(buffer, new OpenRenamePayload(300));
        RenameRequestPayload.STREAM_CODEC.encode(buffer, new RenameRequestPayload(5, "\u00d6i"));
        // 300 becomes 0xAC 0x02: its low seven bits with the high bit set, then 300>>>7 = 2; then
        // id 5, byte length 3 and the UTF-8 bytes C3 96 and i.
        assertArrayEquals(new byte[] {(byte) 0xAC, 2, 5, 3, (byte) 0xC3, (byte) 0x96, 'i'}, ByteBufUtil.getBytes(buffer));
        assertEquals(new OpenRenamePayload(300), OpenRenamePayload.STREAM_CODEC.decode(buffer));
        assertEquals(new RenameRequestPayload(5, "\u00d6i"), RenameRequestPayload.STREAM_CODEC.decode(buffer));
        var tooLong = new RenameRequestPayload(5, "x".repeat(51));
        // A 51-character name must be rejected at encoding.
        assertThrows(IllegalArgumentException.class, () -> RenameRequestPayload.STREAM_CODEC.encode(buffer, tooLong));
    }

    @Test
    void clickPassesUnlessAnUnnamedTagMeetsALiveNonPlayerMob() {
        ServerPlayer onClient = new ServerPlayer(new Level(true));
        onClient.setItemInHand(MAIN_HAND, tags);
        assertEquals("SUCCESS", NameTagApplier.tryHandle(onClient, mob(3), MAIN_HAND).name());
        Mob dead = mob(3);
        dead.kill();
        // A plain entity, a player and a dead mob must each leave the click unhandled.
        for (Entity target : new Entity[] {new Entity(level), new ServerPlayer(level), dead}) {
            assertFalse(click(target));
        }
        // A tag that already has a name, and an empty hand, must pass too, with no popup opened.
        tags.set(DataComponents.CUSTOM_NAME, Component.literal("Tag"));
        assertFalse(click(mob(3)));
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        assertFalse(click(mob(3)));
        assertNull(MC.screen);
    }

    @Test
    void applyRenameRechecksNameTargetDistanceAndTag() {
        Mob mob = mob(8);
        assertNull(rename(mob, "   "));
        assertEquals("a".repeat(50), rename(mob, " " + "a".repeat(60)));
        Mob dead = mob(3);
        dead.kill();
        // Refused: a mob in another level, whose id the player's level lacks, a dead mob, a
        // player, and a mob 8.1 away.
        for (Entity target : new Entity[] {new Mob(new Level(false)), dead, new ServerPlayer(level), mob(8.1)}) {
            assertNull(rename(target, "Bessie"));
        }
        tags.set(DataComponents.CUSTOM_NAME, Component.literal("Tag"));
        Mob other = mob(3);
        // A named main-hand tag refuses the rename; an unnamed off-hand tag then allows it and is
        // the one spent.
        assertNull(rename(other, "Bessie"));
        ItemStack offHand = new ItemStack(Items.NAME_TAG, 1);
        player.setItemInHand(OFF_HAND, offHand);
        assertEquals("Bessie", rename(other, "Bessie"));
        assertEquals(0, offHand.getCount());
    }
}
