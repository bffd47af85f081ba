// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

public class Fluid {
    public static final Fluid EMPTY = new Fluid();
}
