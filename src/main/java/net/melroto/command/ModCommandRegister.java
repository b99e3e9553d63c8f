package net.melroto.command;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.melroto.command.custom.ConfigOpenCommand;
import net.melroto.command.custom.ConfigReloadCommand;
import net.melroto.command.custom.CrosshairLoadCommand;
import net.melroto.command.custom.CrosshairNewCommand;
import net.melroto.command.custom.CrosshairOpenFolderCommand;

public class ModCommandRegister {
    /**
     * Every call adds five more listeners to the client command event. Listeners added by earlier
     * calls stay registered, and ConfigReloadCommand calls this again.
     */
    public static void registerCommands() {
        ClientCommandRegistrationCallback.EVENT.register(CrosshairLoadCommand::register);
        ClientCommandRegistrationCallback.EVENT.register(CrosshairNewCommand::register);
        ClientCommandRegistrationCallback.EVENT.register(CrosshairOpenFolderCommand::register);
        ClientCommandRegistrationCallback.EVENT.register(ConfigReloadCommand::register);
        ClientCommandRegistrationCallback.EVENT.register(ConfigOpenCommand::register);
    }
}
