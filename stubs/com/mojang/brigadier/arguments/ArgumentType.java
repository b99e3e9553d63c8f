// Stand-in for Brigadier's argument type (outside code, small working replacement): parses one
// word or quoted string of the input.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String token) throws CommandSyntaxException;
}
