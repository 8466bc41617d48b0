// Stand-in for Fabric Loader's main entrypoint interface, written for this project's callers.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
