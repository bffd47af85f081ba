/*
 * On the server, right-clicking the block whose registry key is THRUSTER with a full bucket pours
 * it into that block's fluid handler through BucketTransfer and replaces the bucket with its
 * emptied container. Each success is recorded per player in successfulClicks. For that tick and
 * the next, the record makes the off-hand block click on the same position, and any item-use
 * event, be cancelled. Records expire lazily in recentSuccess.
 */
package com.brasanix.propulsioneasyfueling;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

@Mod(PropulsionEasyFueling.MOD_ID)
public final class PropulsionEasyFueling {
    public static final String MOD_ID = "propulsion_easy_fueling";

    private static final ResourceLocation THRUSTER = ResourceLocation.fromNamespaceAndPath(
            "createpropulsion", "liquid_vector_thruster"
    );

    /**
     * Keyed weakly by player, so the map does not keep player objects alive; each success
     * overwrites that player's previous record.
     */
    private final Map<ServerPlayer, SuccessfulClick> successfulClicks = new WeakHashMap<>();

    public PropulsionEasyFueling() {
        // Lowest priority lets other listeners run first, so the denials they set on useBlock or
        // useItem are seen below.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, this::rightClickBlock);
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, this::rightClickItem);
    }

    private void rightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (player.isSpectator() || event.getUseBlock() == TriState.FALSE || event.getUseItem() == TriState.FALSE) {
            return;
        }

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        if (!THRUSTER.equals(BuiltInRegistries.BLOCK.getKey(level.getBlockState(pos).getBlock()))) {
            return;
        }

        // Swallow the off-hand follow-up of a click already handled with the main hand.
        SuccessfulClick previous = recentSuccess(player);
        if (event.getHand() == InteractionHand.OFF_HAND
                && previous != null
                && previous.hand() == InteractionHand.MAIN_HAND
                && previous.pos().equals(pos)) {
            consume(event);
            return;
        }

        // The swallow above skips these checks because the recorded main-hand click already passed
        // them.
        if (!player.mayBuild()
                || !level.mayInteract(player, pos)
                || !player.mayUseItemAt(pos, event.getFace(), event.getItemStack())) {
            return;
        }

        ItemStack held = player.getItemInHand(event.getHand());
        IFluidHandler tank = findTank(level, pos);
        ItemStack empty = BucketTransfer.transfer(held, tank);
        if (empty.isEmpty()) {
            return;
        }

        // Creative players keep their bucket. Otherwise a lone bucket is swapped in place, and
        // from a larger stack one is removed while the empty container goes to the inventory, or
        // is dropped if it does not fit.
        if (!player.getAbilities().instabuild) {
            if (held.getCount() == 1) {
                player.setItemInHand(event.getHand(), empty);
            } else {
                held.shrink(1);
                if (!player.getInventory().add(empty)) {
                    player.drop(empty, false);
                }
            }
        }
        // Sends the changed slots to the client, including in creative mode.
        player.inventoryMenu.broadcastChanges();

        successfulClicks.put(player, new SuccessfulClick(level, pos.immutable(), level.getGameTime(), event.getHand()));
        consume(event);
    }

    private void rightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Cancels the held item's own use in the same click, so the bucket does not also act
        // normally after its fluid was poured.
        if (recentSuccess(player) != null) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.CONSUME);
            player.inventoryMenu.broadcastChanges();
        }
    }

    private SuccessfulClick recentSuccess(ServerPlayer player) {
        SuccessfulClick previous = successfulClicks.get(player);
        if (previous == null) {
            return null;
        }

        // Example: a record made at tick 100 is kept at ticks 100 and 101 and discarded at 102, in
        // another level, or if the game time has gone backwards.
        long age = player.level().getGameTime() - previous.tick();
        if (previous.level() != player.level() || age < 0 || age > 1) {
            successfulClicks.remove(player);
            return null;
        }

        return previous;
    }

    private static IFluidHandler findTank(Level level, BlockPos pos) {
        // Tries the DOWN face first, then the remaining faces in Direction.values() order, and
        // finally the unsided handler; returns null if none is found.
        IFluidHandler tank = level.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.DOWN);
        if (tank != null) {
            return tank;
        }
        for (Direction side : Direction.values()) {
            if (side == Direction.DOWN) {
                continue;
            }
            tank = level.getCapability(Capabilities.FluidHandler.BLOCK, pos, side);
            if (tank != null) {
                return tank;
            }
        }
        return level.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
    }

    private static void consume(PlayerInteractEvent.RightClickBlock event) {
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.CONSUME);
    }

    /**
     * Holds the level, position, game tick and hand of a successful pour; recentSuccess compares
     * level and tick, and rightClickBlock compares hand and position.
     */
    private record SuccessfulClick(Level level, BlockPos pos, long tick, InteractionHand hand) {
    }
}
