// Stand-in for NeoForge's FluidType.
package net.neoforged.neoforge.fluids;

public interface FluidType {
    int BUCKET_VOLUME = 1000;
}
