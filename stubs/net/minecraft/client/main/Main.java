// Stand-in for the game's main class (host, not rebuilt), doing the Fabric loader's part too: it
// creates the client and its hidden GLFW window, runs the mod's entrypoints from fabric.mod.json,
// starts a world, then reads typed lines from standard input (see README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import blue.endless.jankson.api.SyntaxError;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_309;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_429;
import net.minecraft.class_433;
import net.minecraft.class_4587;
import net.minecraft.class_5498;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class Main {
    /** Every line the host printed, in order. */
    public static final List<String> printed = new ArrayList<>();
    public static CommandDispatcher<FabricClientCommandSource> dispatcher;
    /** The server's world, and the block the player looks at in it. */
    private static final class_1937 world = new class_1937(false);
    private static final class_2338 target = new class_2338(0, 64, 0);
    private static final class_309 keyboard = new class_309();
    private static final class_329 hud = new class_329();
    private static final class_918 itemRenderer = new class_918();
    public static final FabricClientCommandSource SOURCE = new FabricClientCommandSource() {
        @Override
        public void sendFeedback(class_2561 message) {
            print("[chat] " + message.getString());
        }

        @Override
        public void sendError(class_2561 message) {
            print("[chat error] " + message.getString());
        }
    };

    public static void main(String[] args) throws IOException, SyntaxError, ReflectiveOperationException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            type(line.strip());
        }
        GLFW.glfwTerminate();
    }

    public static void print(String line) {
        printed.add(line);
        System.out.println(line);
    }

    public static void start() throws IOException, SyntaxError, ReflectiveOperationException {
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start: no X display (run under xvfb-run)");
        }
        // Hidden and without an OpenGL context, unlike the game's visible OpenGL window.
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long handle = GLFW.glfwCreateWindow(854, 480, "Minecraft 1.21", 0, 0);
        new class_310(new File("."), new class_1041(handle, 854, 480, 1.0));

        JsonObject mod = Jankson.builder().build().load(Main.class.getResourceAsStream("/fabric.mod.json"));
        Mixins.load(mod.get(JsonArray.class, "mixins"));
        JsonObject entrypoints = mod.getObject("entrypoints");
        for (Object name : entrypoints.get(JsonArray.class, "main")) {
            entrypoint(name, ModInitializer.class).onInitialize();
        }
        for (Object name : entrypoints.get(JsonArray.class, "client")) {
            entrypoint(name, ClientModInitializer.class).onInitializeClient();
        }
        join();
    }

    private static <T> T entrypoint(Object name, Class<T> type) throws ReflectiveOperationException {
        return Class.forName(((JsonPrimitive) name).asString()).asSubclass(type).getDeclaredConstructor().newInstance();
    }

    /** A world starts: SERVER_STARTING fires and the client command dispatcher is built anew. */
    public static void join() {
        // Each join builds a fresh dispatcher and asks the listeners again, so client commands
        // last only until the next join, as Fabric rebuilds them on each world join.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(new MinecraftServer());
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
    }

    /** One frame: the HUD crosshair, the held item, the open screen. */
    private static void frame(class_310 client) {
        class_332 context = new class_332();
        hud.renderCrosshair(context, new class_9779());
        class_1799 held = client.field_1724.mainHand;
        if (held.method_7909() != class_1802.field_8162) {
            boolean firstPerson = client.field_1690.method_31044().method_31034();
            // Passes null for the vertex consumers and the model, which the stub item renderer
            // never reads, whereas the game always passes real ones.
            itemRenderer.renderItem(held, firstPerson ? class_811.field_4322 : class_811.field_4320, false, new class_4587(), null, 15728880, 0, null);
        }
        if (client.field_1755 != null) {
            client.field_1755.render(context, 0, 0, 0.0f);
        }
    }

    public static void type(String line) {
        String[] words = line.split(" +");
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        try {
            if (line.startsWith("/")) {
                dispatcher.execute(line.substring(1), SOURCE);
                return;
            }
            switch (words[0]) {
                case "" -> {
                }
                case "join" -> join();
                case "hold" -> player.mainHand = new class_1799(class_1802.byId(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                case "block" -> {
                    class_2680 state = class_2246.byId(words[1]).method_9564();
                    world.method_8652(target, words.length > 2 ? state.method_11657(class_2199.field_9883, class_2350.byName(words[2])) : state, 3);
                }
                case "use" -> print("[host] use: " + UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(target))
                        + ", block " + world.method_8320(target) + ", holding " + player.mainHand);
                case "pos" -> {
                    player.x = Double.parseDouble(words[1]);
                    player.y = Double.parseDouble(words[2]);
                    player.z = Double.parseDouble(words[3]);
                }
                case "key" -> {
                    // As in the host, F3 released after a combination the handler did not take toggles the debug screen.
                    if (!keyboard.processF3(words[1].toUpperCase().replace("F3+", "").charAt(0))) {
                        print("[host] F3 released: debug screen toggled");
                    }
                    print("[host] clipboard: " + GLFW.glfwGetClipboardString(client.method_22683().method_4490()));
                }
                case "view" -> client.field_1690.method_31043(words[1].equals("first") ? class_5498.field_26664 : class_5498.field_26665);
                case "cooldown" -> player.attackCooldown = Float.parseFloat(words[1]);
                case "screen" -> client.field_1755 = switch (words[1]) {
                    case "options" -> new class_429();
                    case "game_menu" -> new class_433();
                    default -> null;
                };
                case "frame" -> frame(client);
                default -> print("[host] unknown line: " + line);
            }
        } catch (CommandSyntaxException e) {
            print("[chat error] " + e.getMessage());
        } catch (RuntimeException e) {
            print("[host] error: " + e);
        }
    }
}
