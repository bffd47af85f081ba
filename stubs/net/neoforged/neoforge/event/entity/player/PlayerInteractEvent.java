// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.util.TriState;

public abstract class PlayerInteractEvent extends Event implements ICancellableEvent {
    public InteractionResult cancellationResult = InteractionResult.PASS;

    private final Player player;

    private final InteractionHand hand;

    protected PlayerInteractEvent(Player player, InteractionHand hand) {
        this.player = player;
        this.hand = hand;
    }

    public Player getEntity() {
        return player;
    }

    public Level getLevel() {
        return player.level();
    }

    public InteractionHand getHand() {
        return hand;
    }

    public ItemStack getItemStack() {
        return player.getItemInHand(hand);
    }

    public void setCancellationResult(InteractionResult result) {
        cancellationResult = result;
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public TriState useItem = TriState.DEFAULT;

        private final BlockPos pos;

        private final Direction face;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) {
            super(player, hand);
            this.pos = pos;
            this.face = face;
        }

        public BlockPos getPos() {
            return pos;
        }

        public Direction getFace() {
            return face;
        }

        /**
         * Fixed DEFAULT here; NeoForge's event keeps a value listeners can set.
         */
        public TriState getUseBlock() {
            return TriState.DEFAULT;
        }

        public TriState getUseItem() {
            return useItem;
        }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player, InteractionHand hand) {
            super(player, hand);
        }
    }
}
