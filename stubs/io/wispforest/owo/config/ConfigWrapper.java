// Stand-in for owo-lib's config wrapper (outside code, small working replacement): keeps the
// model's public fields as options by field name and stores the model with Jankson in
// config/<@Config name>.json5 under the working directory.
package io.wispforest.owo.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.api.SyntaxError;
import io.wispforest.owo.config.annotation.Config;

public abstract class ConfigWrapper<C> {
    C instance;
    private final Class<C> modelClass;
    private final Jankson jankson;
    private final File file;
    private final Map<String, Option<?>> options = new HashMap<>();

    protected ConfigWrapper(Class<C> modelClass) {
        this(modelClass, builder -> {
        });
    }

    protected ConfigWrapper(Class<C> modelClass, Consumer<Jankson.Builder> janksonBuilder) {
        this.modelClass = modelClass;
        Jankson.Builder builder = Jankson.builder();
        janksonBuilder.accept(builder);
        this.jankson = builder.build();
        // The file lives under config/ in the working directory, whereas owo-lib uses the Fabric
        // loader's config directory.
        this.file = new File("config", modelClass.getAnnotation(Config.class).name() + ".json5");
        try {
            this.instance = modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Only top-level public fields become options; owo-lib also walks @Nest fields into dotted
        // keys.
        for (Field field : modelClass.getFields()) {
            options.put(field.getName(), new Option<>(this, field));
        }
    }

    /** Reads the file when it exists, else writes it with the defaults. */
    public void load() {
        if (!file.exists()) {
            save();
            return;
        }
        try {
            instance = jankson.fromJson(jankson.load(file), modelClass);
        } catch (IOException | SyntaxError e) {
            throw new IllegalStateException("Could not read config " + file, e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.writeString(file.toPath(), jankson.toJson(instance).toJson(true, true));
        } catch (IOException e) {
            throw new IllegalStateException("Could not save config " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Option<T> optionForKey(Option.Key key) {
        return (Option<T>) options.get(key.name());
    }
}
