// Example: loads the mod and right-clicks a thruster with full buckets.
package example;

import com.brasanix.propulsioneasyfueling.PropulsionEasyFueling;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public final class FuelingExample {
    public static final BucketItem FUEL_BUCKET = new BucketItem(new Fluid());

    public final Level level = new Level();

    public final FluidTank tank = new FluidTank(2000);

    public final ServerPlayer player = new ServerPlayer(level);

    private final BlockPos pos = new BlockPos(0, 64, 0);

    public FuelingExample(int buckets) {
        Block thruster = new Block();
        BuiltInRegistries.BLOCK.put(thruster, ResourceLocation.fromNamespaceAndPath("createpropulsion", "liquid_vector_thruster"));
        level.blocks.put(pos, thruster);
        level.fluidHandlers.put(pos, tank);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FUEL_BUCKET, buckets));
    }

    public String click(InteractionHand hand) {
        return post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, Direction.UP));
    }

    public String post(PlayerInteractEvent click) {
        NeoForge.EVENT_BUS.post(click);
        ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
        return (click.isCanceled() ? click.cancellationResult : "not canceled")
                + ", hand " + held.getCount() + (held.getItem() == FUEL_BUCKET ? " full" : " empty")
                + ", inventory " + player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).count()
                + ", tank " + tank.getFluidInTank(0).getAmount();
    }

    public static void main(String[] args) {
        new PropulsionEasyFueling();
        FuelingExample scene = new FuelingExample(3);
        for (int i = 1; i <= 3; i++) {
            scene.level.gameTime += 20;
            System.out.println("click " + i + ": " + scene.click(InteractionHand.MAIN_HAND));
        }
    }
}
