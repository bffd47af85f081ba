// Stand-in for NeoForge's FluidStack.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.level.material.Fluid;

public record FluidStack(Fluid fluid, int amount) {
    public static final FluidStack EMPTY = new FluidStack(Fluid.EMPTY, 0);

    public int getAmount() {
        return amount;
    }

    public boolean isEmpty() {
        return fluid == Fluid.EMPTY || amount <= 0;
    }

    public FluidStack copy() {
        return this;
    }

    public FluidStack copyWithAmount(int newAmount) {
        return new FluidStack(fluid, newAmount);
    }

    /**
     * Compares only the fluid, not data components as NeoForge does.
     */
    public static boolean isSameFluidSameComponents(FluidStack first, FluidStack second) {
        return first.fluid == second.fluid;
    }
}
