// Stand-in for Minecraft's BucketItem.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    public static final BucketItem EMPTY_BUCKET = new BucketItem(Fluid.EMPTY);

    public final Fluid content;

    public BucketItem(Fluid content) {
        this.content = content;
    }
}
