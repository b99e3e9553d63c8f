// Stand-in for Brigadier's argument builder (outside code, small working replacement): here the
// built tree is made of the builders themselves.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    public abstract String getName();

    /** Takes one token of the input, putting a parsed argument into arguments; false when it does not fit. */
    public abstract boolean accepts(String token, boolean quoted, Map<String, Object> arguments) throws CommandSyntaxException;

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> child) {
        for (ArgumentBuilder<S, ?> existing : children) {
            if (existing.getName().equals(child.getName())) {
                if (child.command != null) {
                    existing.command = child.command;
                }
                child.children.forEach(existing::then);
                return getThis();
            }
        }
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public List<ArgumentBuilder<S, ?>> getChildren() {
        return children;
    }

    public Command<S> getCommand() {
        return command;
    }
}
