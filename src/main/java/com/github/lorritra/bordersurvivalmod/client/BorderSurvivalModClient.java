/*
 * Fabric client entry point; its initialization hook runs no code of its own.
 */
package com.github.lorritra.bordersurvivalmod.client;

import net.fabricmc.api.ClientModInitializer;

public class BorderSurvivalModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }

}
