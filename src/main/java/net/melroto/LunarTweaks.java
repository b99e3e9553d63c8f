/*
 * Fabric main entrypoint: onInitialize registers the client commands and event handlers, then logs
 * a startup line.
 */
package net.melroto;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_304;
import net.melroto.command.ModCommandRegister;
import net.melroto.events.ModEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LunarTweaks implements ModInitializer {
	public static final String MOD_ID = "qol";

	public static final Logger LOGGER = LoggerFactory.getLogger("LunarTweaks");
	public static class_304 fullBright;

    /**
     * Created and loaded during static initialization, before onInitialize runs, so commands can
     * read it right away.
     */
    public static final LWConfig CONFIG = LWConfig.createAndLoad();

	@Override
	public void onInitialize() {

		ModCommandRegister.registerCommands();
		ModEvents.registerEvents();
		LOGGER.info("Hello Fabric world!");
	}
}
