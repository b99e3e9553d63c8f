// Stand-in for the Fabric loader's client entrypoint (outside code).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
