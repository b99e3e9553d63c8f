// Stand-in for Brigadier's syntax exception (outside code, small working replacement).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
