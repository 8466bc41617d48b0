// Stand-in for Fabric Loader's client entrypoint interface, written for this project's callers.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
