package com.github.lorritra.bordersurvivalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.launch.BsvAgent;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

class LoadTest {
    @Test
    void everyMixinAppliesAndTypedCommandsRun() {
        MinecraftServer server = TestServer.start();
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(java.util.List.of(), BsvAgent.FAILURES);

        TestServer.tick(server, 2);
        TestServer.run(server, "scoreboard players set borderSize borderParam 120");
        assertEquals(120, TestServer.run(server, "scoreboard players get borderSize borderParam"));
        assertTrue(BsvMod.server == server);
        server.stop();
        assertTrue(BsvMod.server == null);
    }
}
