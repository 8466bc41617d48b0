/*
 * Runs the Mixin environment's audit first and then requires the agent's recorded failure list to
 * equal an empty list, so the audit runs before the list is read.
 */
package com.github.lorritra.bordersurvivalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.loader.impl.launch.BsvAgent;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

class LoadTest {
    @Test
    void everyMixinApplies() {
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(List.of(), BsvAgent.FAILURES);
    }
}
