// Stand-in for the host's Mixin weaving (host, not rebuilt): reads the mixin configs named in
// fabric.mod.json and calls each @Inject handler where a stand-in target method asks, at HEAD or
// TAIL, with a real CallbackInfoReturnable (a CallbackInfo).
package net.minecraft.client.main;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import blue.endless.jankson.api.SyntaxError;

public final class Mixins {
    private record Handler(Object mixin, Method method, boolean cancellable) {
    }

    /** Keyed by target class name, method name and injection point. */
    private static final Map<String, List<Handler>> handlers = new HashMap<>();

    static void load(JsonArray configs) throws IOException, SyntaxError, ReflectiveOperationException {
        for (JsonElement configName : configs) {
            JsonObject config = Jankson.builder().build().load(Mixins.class.getResourceAsStream("/" + ((JsonPrimitive) configName).asString()));
            for (String side : new String[] {"mixins", "client"}) {
                JsonArray names = config.get(JsonArray.class, side);
                for (JsonElement name : names == null ? new JsonArray() : names) {
                    add(Class.forName(config.get(String.class, "package") + "." + ((JsonPrimitive) name).asString()));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void add(Class<?> mixinClass) throws IOException, ReflectiveOperationException {
        ClassNode node = new ClassNode();
        try (InputStream in = mixinClass.getResourceAsStream(mixinClass.getSimpleName() + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        AnnotationNode mixin = node.invisibleAnnotations.stream()
                .filter(annotation -> annotation.desc.equals(Type.getDescriptor(Mixin.class))).findFirst().orElseThrow();
        List<Type> targets = (List<Type>) mixin.values.get(mixin.values.indexOf("value") + 1);
        Object instance = instantiate(mixinClass);
        for (Method method : mixinClass.getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) {
                continue;
            }
            method.setAccessible(true);
            for (Type target : targets) {
                for (String targetMethod : inject.method()) {
                    for (At at : inject.at()) {
                        // Only the part of each target method string before "(" is kept, so
                        // overloads of a target method share handlers, whereas Mixin matches the
                        // descriptor when one is given.
                        String key = target.getClassName() + "#" + targetMethod.split("\\(")[0] + "#" + at.value();
                        handlers.computeIfAbsent(key, k -> new ArrayList<>()).add(new Handler(instance, method, inject.cancellable()));
                    }
                }
            }
        }
    }

    /** An instance of the mixin class; for an abstract one, of an empty subclass made here. */
    private static Object instantiate(Class<?> mixinClass) throws ReflectiveOperationException {
        if (Modifier.isAbstract(mixinClass.getModifiers())) {
            String parent = Type.getInternalName(mixinClass);
            ClassWriter writer = new ClassWriter(0);
            writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, parent + "$Woven", null, parent, null);
            MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
            init.visitVarInsn(Opcodes.ALOAD, 0);
            init.visitMethodInsn(Opcodes.INVOKESPECIAL, parent, "<init>", "()V", false);
            init.visitInsn(Opcodes.RETURN);
            init.visitMaxs(1, 1);
            writer.visitEnd();
            mixinClass = MethodHandles.privateLookupIn(mixinClass, MethodHandles.lookup()).defineClass(writer.toByteArray());
        }
        var constructor = mixinClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** Calls the handlers of a target method at HEAD or TAIL; the result is cancelled when one cancelled. */
    public static CallbackInfoReturnable<?> call(Class<?> target, String method, String at, Object... args) {
        CallbackInfoReturnable<Object> callback = new CallbackInfoReturnable<>(method, false);
        for (Handler handler : handlers.getOrDefault(target.getName() + "#" + method + "#" + at, List.of())) {
            callback = new CallbackInfoReturnable<>(method, handler.cancellable());
            Object[] withCallback = Arrays.copyOf(args, args.length + 1);
            withCallback[args.length] = callback;
            try {
                // The handler runs on the separate mixin instance, so this inside it is that
                // instance and not the target object, unlike Mixin, which merges the handler into
                // the target class.
                handler.method().invoke(handler.mixin(), withCallback);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Mixin handler " + handler.method() + " failed", e.getCause());
            }
            if (callback.isCancelled()) {
                break;
            }
        }
        return callback;
    }
}
