// Stand-in for Brigadier's dispatcher (outside code, small working replacement): literals of the
// same name merge; execute parses the input against the tree and runs the command it reaches.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String[] token : tokenize(input)) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                // The first child in registration order that accepts the token wins; Brigadier
                // itself prefers a literal matching the word over any argument sibling.
                if (child.accepts(token[0], token[1] != null, arguments)) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** Words split at spaces; a quoted string is one token, marked quoted by a non-null second entry. */
    private static List<String[]> tokenize(String input) throws CommandSyntaxException {
        List<String[]> tokens = new ArrayList<>();
        int i = 0;
        while (i < input.length()) {
            if (input.charAt(i) == ' ') {
                i++;
            } else if (input.charAt(i) == '"') {
                // No backslash escapes are read inside quotes, unlike Brigadier's quoted strings.
                int end = input.indexOf('"', i + 1);
                if (end < 0) {
                    throw new CommandSyntaxException("Unclosed quoted string: " + input.substring(i));
                }
                tokens.add(new String[] {input.substring(i + 1, end), "quoted"});
                i = end + 1;
            } else {
                int end = input.indexOf(' ', i);
                end = end < 0 ? input.length() : end;
                tokens.add(new String[] {input.substring(i, end), null});
                i = end;
            }
        }
        return tokens;
    }
}
