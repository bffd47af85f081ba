// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    public final InventoryMenu inventoryMenu = new InventoryMenu();

    private final Level level;

    private final Abilities abilities = new Abilities();

    private final Inventory inventory = new Inventory();

    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    /**
     * Fixed false, and mayBuild fixed true, unlike Minecraft.
     */
    public boolean isSpectator() {
        return false;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean mayBuild() {
        return true;
    }

    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) {
        return mayBuild();
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    /**
     * Ignored here; Minecraft throws the stack into the world.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) {
    }

    public static class Abilities {
        public boolean instabuild;
    }

    public static class Inventory {
        public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

        /**
         * Never merges into matching stacks, unlike Minecraft's inventory.
         */
        public boolean add(ItemStack stack) {
            int slot = items.indexOf(ItemStack.EMPTY);
            return slot >= 0 && items.set(slot, stack) != null;
        }
    }

    public static class InventoryMenu {
        public void broadcastChanges() {
            // No client here.
        }
    }
}
