package net.melroto;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.main.Main;

/** Starts the host stand-in once for all tests, in a clean run folder (the working directory, under target/). */
public final class Host {
    private static boolean started;

    public static void start() throws Exception {
        if (!started) {
            delete(Path.of("config"));
            delete(Path.of("resourcepacks"));
            Main.start();
            started = true;
        }
    }

    /** Runs a chat command through the dispatcher the start built; what it printed is in said(). */
    public static int command(String input) throws CommandSyntaxException {
        Main.printed.clear();
        return Main.dispatcher.execute(input, Main.SOURCE);
    }

    /** Types a line into the start, as a player would. */
    public static String type(String line) {
        Main.printed.clear();
        Main.type(line);
        return said();
    }

    public static String said() {
        return String.join("\n", Main.printed);
    }

    public static void delete(Path path) throws IOException {
        if (Files.exists(path)) {
            try (Stream<Path> files = Files.walk(path)) {
                for (Path file : files.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(file);
                }
            }
        }
    }
}
