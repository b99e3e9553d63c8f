// Stand-in for Brigadier's literal builder (outside code, small working replacement).
package com.mojang.brigadier.builder;

import java.util.Map;

/**
 * Unlike Brigadier, this stub has no build() or getLiteral(), so the builder itself matches
 * tokens.
 */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    public String getName() {
        return literal;
    }

    @Override
    public boolean accepts(String token, boolean quoted, Map<String, Object> arguments) {
        return !quoted && token.equals(literal);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }
}
