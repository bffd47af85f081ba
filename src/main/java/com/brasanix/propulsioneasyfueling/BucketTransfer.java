/*
 * Pours exactly one bucket of fluid from a held bucket item into a fluid handler and returns the
 * emptied container, or an empty stack when nothing is moved. Each drain and fill is first
 * simulated, then executed, and a partial real fill is drained back out of the tank.
 */
package com.brasanix.propulsioneasyfueling;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

final class BucketTransfer {
    private BucketTransfer() {
    }

    static ItemStack transfer(ItemStack held, IFluidHandler tank) {
        if (held.isEmpty() || !(held.getItem() instanceof BucketItem) || tank == null) {
            return ItemStack.EMPTY;
        }

        // The drain runs on a one-item copy, so a stack of several buckets is handled one at a
        // time and the held stack is left for the caller to shrink.
        IFluidHandlerItem container = held.copyWithCount(1).getCapability(Capabilities.FluidHandler.ITEM);
        if (container == null || container.getTanks() != 1) {
            return ItemStack.EMPTY;
        }

        FluidStack fuel = container.drain(FluidType.BUCKET_VOLUME, IFluidHandler.FluidAction.SIMULATE);
        // The simulated drain, the bucket's own contents and the simulated fill must each be
        // exactly one bucket, so partly filled containers and tanks without room for a full bucket
        // are rejected before anything changes.
        if (fuel.getAmount() != FluidType.BUCKET_VOLUME
                || container.getFluidInTank(0).getAmount() != FluidType.BUCKET_VOLUME
                || tank.fill(fuel.copy(), IFluidHandler.FluidAction.SIMULATE) != FluidType.BUCKET_VOLUME) {
            return ItemStack.EMPTY;
        }

        FluidStack drained = container.drain(fuel.copy(), IFluidHandler.FluidAction.EXECUTE);
        ItemStack remainder = container.getContainer();
        // The executed drain must match the simulation in amount and fluid, and must leave a
        // single container item behind.
        if (drained.getAmount() != FluidType.BUCKET_VOLUME
                || !FluidStack.isSameFluidSameComponents(fuel, drained)
                || remainder.isEmpty()
                || remainder.getCount() != 1) {
            return ItemStack.EMPTY;
        }
        // A remainder that still holds fluid in any tank has not really been emptied, so it is not
        // handed back.
        IFluidHandlerItem remainingFluid = remainder.getCapability(Capabilities.FluidHandler.ITEM);
        if (remainingFluid != null) {
            for (int i = 0; i < remainingFluid.getTanks(); i++) {
                if (!remainingFluid.getFluidInTank(i).isEmpty()) {
                    return ItemStack.EMPTY;
                }
            }
        }

        int inserted = tank.fill(fuel.copy(), IFluidHandler.FluidAction.EXECUTE);
        if (inserted != FluidType.BUCKET_VOLUME) {
            // Example: if the real fill takes only 600 of 1000, those 600 of the same fluid are
            // drained back out of the tank; a mismatched undo throws instead of leaving fluid
            // behind silently.
            if (inserted > 0) {
                FluidStack undo = tank.drain(fuel.copyWithAmount(inserted), IFluidHandler.FluidAction.EXECUTE);
                if (undo.getAmount() != inserted || !FluidStack.isSameFluidSameComponents(undo, fuel)) {
                    throw new IllegalStateException("Thruster fluid handler violated its fill/drain contract");
                }
            }
            return ItemStack.EMPTY;
        }

        return remainder;
    }
}
