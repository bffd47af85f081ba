// Stand-in for NeoForge's Capabilities.
package net.neoforged.neoforge.capabilities;

import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

public interface Capabilities {
    interface FluidHandler {
        /**
         * Plain classes; NeoForge uses BlockCapability and ItemCapability objects.
         */
        Class<IFluidHandler> BLOCK = IFluidHandler.class;

        Class<IFluidHandlerItem> ITEM = IFluidHandlerItem.class;
    }
}
