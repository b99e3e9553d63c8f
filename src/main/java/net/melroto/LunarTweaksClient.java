package net.melroto;

import net.fabricmc.api.ClientModInitializer;

/**
 * Fabric client entrypoint whose initializer is empty, so it registers nothing.
 */
public class LunarTweaksClient implements ClientModInitializer {

    @Override
	public void onInitializeClient() {
	}
}
