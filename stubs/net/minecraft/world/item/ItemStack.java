// Stand-in for Minecraft's ItemStack and NeoForge's FluidBucketWrapper.
package net.minecraft.world.item;

import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;

    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copyWithCount(int newCount) {
        return new ItemStack(item, newCount);
    }

    public <T> T getCapability(Class<T> capability) {
        return capability.cast(item instanceof BucketItem ? new FluidBucketWrapper(this) : null);
    }

    static class FluidBucketWrapper extends FluidTank implements IFluidHandlerItem {
        private ItemStack container;

        FluidBucketWrapper(ItemStack container) {
            super(FluidType.BUCKET_VOLUME);
            this.container = container;
            fill(new FluidStack(((BucketItem) container.getItem()).content, FluidType.BUCKET_VOLUME), FluidAction.EXECUTE);
        }

        public ItemStack getContainer() {
            return container;
        }

        /**
         * Drains even when the container holds several buckets; NeoForge's wrapper requires a
         * count of one.
         */
        public FluidStack drain(int maxDrain, FluidAction action) {
            if (maxDrain < FluidType.BUCKET_VOLUME) {
                return FluidStack.EMPTY;
            }
            if (action == FluidAction.EXECUTE) {
                container = new ItemStack(BucketItem.EMPTY_BUCKET, 1);
            }
            return super.drain(maxDrain, action);
        }
    }
}
