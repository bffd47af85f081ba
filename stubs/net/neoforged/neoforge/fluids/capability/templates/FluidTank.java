// Stand-in for NeoForge's FluidTank.
package net.neoforged.neoforge.fluids.capability.templates;

import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    private final int capacity;

    private FluidStack fluid = FluidStack.EMPTY;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public int getTanks() {
        return 1;
    }

    public FluidStack getFluidInTank(int tank) {
        return fluid;
    }

    /**
     * No fluid validator here, unlike NeoForge's tank, and no contents-changed callback.
     */
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !fluid.isEmpty() && !FluidStack.isSameFluidSameComponents(fluid, resource)) {
            return 0;
        }
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (action == FluidAction.EXECUTE) {
            fluid = resource.copyWithAmount(fluid.getAmount() + filled);
        }
        return filled;
    }

    public FluidStack drain(FluidStack resource, FluidAction action) {
        return FluidStack.isSameFluidSameComponents(fluid, resource) ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack drained = fluid.copyWithAmount(Math.min(maxDrain, fluid.getAmount()));
        if (action == FluidAction.EXECUTE) {
            fluid = fluid.copyWithAmount(fluid.getAmount() - drained.getAmount());
        }
        return drained;
    }
}
