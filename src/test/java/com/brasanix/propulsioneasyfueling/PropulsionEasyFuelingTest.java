// Tests in the example's scene.
package com.brasanix.propulsioneasyfueling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import example.FuelingExample;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import org.junit.Test;

/**
 * Each test builds fresh FuelingExample scenes with a thruster block and a 2000 mB tank, then
 * compares the string the scene reports after a click.
 */
public class PropulsionEasyFuelingTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    static {
        // The mod is constructed once for the whole class, before any test posts an event.
        new PropulsionEasyFueling();
    }

    @Test
    public void pours() {
        // One full bucket in the main hand: the click is consumed, the bucket ends empty, nothing
        // lands in the inventory and the tank holds 1000 mB.
        assertEquals("CONSUME, hand 1 empty, inventory 0, tank 1000", new FuelingExample(1).click(MAIN));
    }

    @Test
    public void refuses() {
        // Three refusals: no thruster block at the position, a tank already holding 500 mB of
        // another fluid, and an outside listener denying item use.
        FuelingExample[] scenes = {new FuelingExample(1), new FuelingExample(1), new FuelingExample(1)};
        scenes[0].level.blocks.clear();
        scenes[1].tank.fill(new FluidStack(new Fluid(), 500), FluidAction.EXECUTE);
        // The listener stays on the shared bus after this test but matches only the third scene's
        // player.
        NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.RightClickBlock.class, event -> {
            if (event.getEntity() == scenes[2].player) {
                event.useItem = TriState.FALSE;
            }
        });
        for (FuelingExample scene : scenes) {
            // The expected amount is read from each scene, so it is 0 for the first and third
            // scenes and 500 for the second.
            String tank = ", tank " + scene.tank.getFluidInTank(0).getAmount();
            assertEquals("not canceled, hand 1 full, inventory 0" + tank, scene.click(MAIN));
        }
    }

    @Test
    public void swallowsFollowUpsInThatTickAndTheNext() {
        FuelingExample scene = new FuelingExample(1);
        scene.click(MAIN);
        String after = ", hand 1 empty, inventory 0, tank 1000";
        // An off-hand click in the same tick is consumed and moves no fluid.
        assertEquals("CONSUME" + after, scene.click(InteractionHand.OFF_HAND));
        scene.level.gameTime++;
        assertEquals("CONSUME" + after, scene.post(new PlayerInteractEvent.RightClickItem(scene.player, MAIN)));
        scene.level.gameTime++;
        // Two ticks after the pour, the item click is no longer swallowed.
        assertEquals("not canceled" + after, scene.post(new PlayerInteractEvent.RightClickItem(scene.player, MAIN)));
    }

    @Test
    public void undoesAShortFill() {
        ItemStack bucket = new ItemStack(FuelingExample.FUEL_BUCKET, 1);
        // Another mod's tank: its real fill stores 600 mB of stored[0].
        Fluid[] stored = {FuelingExample.FUEL_BUCKET.content};
        // Simulated fills pass the request through, so the simulation promises 1000 mB and the
        // shortfall shows only on execute.
        FluidTank tank = new FluidTank(2000) {
            public int fill(FluidStack resource, FluidAction action) {
                return super.fill(action == FluidAction.EXECUTE ? new FluidStack(stored[0], 600) : resource, action);
            }
        };
        // The expected EMPTY result and a tank back at 0 show that the 600 mB were taken back out.
        assertEquals(ItemStack.EMPTY, BucketTransfer.transfer(bucket, tank));
        assertEquals(0, tank.getFluidInTank(0).getAmount());
        // From now on the executed fill stores a different fluid, which the test expects to end in
        // IllegalStateException.
        stored[0] = new Fluid();
        assertThrows(IllegalStateException.class, () -> BucketTransfer.transfer(bucket, tank));
    }
}
