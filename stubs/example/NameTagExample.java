// Example start, kept out of the mod's jar: it plays the game and the player.
package example;

import dev.calnevik.neoforge.CalneVikNeoForge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class NameTagExample {

    public static void main(String[] names) {
        var modBus = BusBuilder.builder().build();
        new CalneVikNeoForge(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer(level);
        ClientPacketDistributor.connection = player;
        ItemStack tags = new ItemStack(Items.NAME_TAG, 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, tags);
        Minecraft minecraft = Minecraft.getInstance();

        for (String name : names) {
            Mob mob = new Mob(level);
            mob.setPos(3, 0, 0);
            var click = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, mob));
            var popup = minecraft.screen;
            System.out.printf("%nRight-click mob #%d: use cancelled %s (%s), %s opens, pausing %s%n", mob.getId(),
                click.isCanceled(), click.getCancellationResult(), popup.getClass().getSimpleName(), popup.isPauseScreen());
            name.chars().forEach(c -> popup.charTyped((char) c));
            var graphics = new GuiGraphicsExtractor();
            popup.extractBackground(graphics, 0, 0, 0);
            popup.extractRenderState(graphics, 0, 0, 0);
            graphics.drawn.forEach(line -> System.out.println("  draws " + line));
            System.out.println("  typed \"" + name + "\", Done active: " + popup.children.get(1).active);
            for (int key : new int[] {257, 256}) {
                if (minecraft.screen != null) {
                    popup.keyPressed(new KeyEvent(key));
                    System.out.println("  key " + key + ", popup open: " + (minecraft.screen != null));
                }
            }
            System.out.println("  mob's name: " + mob.getCustomName() + ", shown: " + mob.isCustomNameVisible()
                + ", persistent: " + mob.isPersistenceRequired() + ", name tags left: " + tags.getCount());
        }
    }
}
