// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();

    public static class Registry<T> extends HashMap<T, ResourceLocation> {
        /**
         * Unregistered blocks: null here, air's key in Minecraft.
         */
        public ResourceLocation getKey(T value) {
            return get(value);
        }
    }
}
