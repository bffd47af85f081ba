// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class Level {
    public final Map<BlockPos, Block> blocks = new HashMap<>();

    public final Map<BlockPos, IFluidHandler> fluidHandlers = new HashMap<>();

    public long gameTime;

    public boolean isClientSide() {
        return false;
    }

    public long getGameTime() {
        return gameTime;
    }

    /**
     * A position without a block gives a state holding null, where Minecraft gives air.
     */
    public BlockState getBlockState(BlockPos pos) {
        return new BlockState(blocks.get(pos));
    }

    public boolean mayInteract(Player player, BlockPos pos) {
        return true;
    }

    public <T> T getCapability(Class<T> capability, BlockPos pos, Direction side) {
        return capability.cast(fluidHandlers.get(pos));
    }

    public record BlockState(Block block) {
        public Block getBlock() {
            return block;
        }
    }
}
