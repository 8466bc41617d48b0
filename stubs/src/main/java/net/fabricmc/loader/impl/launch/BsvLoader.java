// Loader stand-in: reads fabric.mod.json files and runs their entrypoints.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class BsvLoader {
    static boolean client;
    private static boolean initialized;
    private BsvLoader() {}

    /** True when the agent was started with {@code client}. */
    public static boolean isClient() { return client; }

    /** Runs every mod's main entrypoints, then on the client its client ones; only the first call does anything. */
    public static synchronized void invokeEntrypoints() {
        if (initialized) {
            return;
        }
        initialized = true;
        List<JsonObject> mods = modJsons();
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "main")) {
                ((ModInitializer) create(name)).onInitialize();
            }
        }
        // Entrypoints under a server key are never run here; Fabric Loader runs them after the
        // main ones on a dedicated server.
        for (JsonObject mod : client ? mods : List.<JsonObject>of()) {
            for (String name : entrypoints(mod, "client")) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
        }
    }

    static List<JsonObject> modJsons() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static List<String> entrypoints(JsonObject mod, String key) {
        JsonObject all = mod.getAsJsonObject("entrypoints");
        if (all == null || !all.has(key)) {
            return List.of();
        }
        List<String> names = new ArrayList<>();
        for (JsonElement entry : all.getAsJsonArray(key)) {
            names.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
        }
        return names;
    }

    /**
     * The value is taken only as a class name with a no-argument constructor; Fabric Loader's
     * default adapter also accepts Class::member forms and honours an adapter named in the entry.
     */
    private static Object create(String name) {
        try {
            return Class.forName(name, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }
}
