// Stand-in for the Fabric loader's main entrypoint (outside code).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
