// Stand-in for owo-lib's config option (outside code, small working replacement): one field of the
// config model; set refuses a value outside the field's @RangeConstraint, else stores and saves.
package io.wispforest.owo.config;

import java.lang.reflect.Field;

import io.wispforest.owo.config.annotation.RangeConstraint;

public final class Option<T> {
    private final ConfigWrapper<?> wrapper;
    private final Field field;

    Option(ConfigWrapper<?> wrapper, Field field) {
        this.wrapper = wrapper;
        this.field = field;
    }

    @SuppressWarnings("unchecked")
    public T value() {
        try {
            return (T) field.get(wrapper.instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(T value) {
        RangeConstraint range = field.getAnnotation(RangeConstraint.class);
        if (range != null && (((Number) value).doubleValue() < range.min() || ((Number) value).doubleValue() > range.max())) {
            return;
        }
        try {
            field.set(wrapper.instance, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        wrapper.save();
    }

    public record Key(String name) {
    }
}
