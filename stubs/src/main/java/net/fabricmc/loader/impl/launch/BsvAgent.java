// Loader stand-in: the Java agent that starts Mixin and passes every app class through it.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Run with {@code -javaagent:stubs.jar=client} or {@code =server} (the default). */
public final class BsvAgent implements ClassFileTransformer {
    private static final String[] SKIPPED = {"java.", "jdk.", "sun.", "org.spongepowered.", "com.llamalad7.",
            "org.objectweb.", "com.google.", "org.slf4j.", BsvAgent.class.getPackageName() + "."};

    /** The classes that Mixin failed to transform, so that a check can fail on them. */
    public static final List<String> FAILURES = new CopyOnWriteArrayList<>();
    private final IMixinTransformer transformer;
    private BsvAgent(IMixinTransformer transformer) { this.transformer = transformer; }

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        BsvLoader.client = "client".equalsIgnoreCase(args);
        MixinBootstrap.init();
        // MixinExtras registers itself with the transformer, so that must exist first.
        IMixinTransformer transformer = BsvMixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        String side = BsvLoader.client ? "client" : "server";
        for (JsonObject mod : BsvLoader.modJsons()) {
            for (JsonElement entry : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray()) {
                JsonObject config = entry.isJsonObject() ? entry.getAsJsonObject() : null;
                String env = config != null && config.has("environment") ? config.get("environment").getAsString() : "*";
                if (env.equals("*") || env.equals(side)) {
                    Mixins.addConfiguration(config != null ? config.get("config").getAsString() : entry.getAsString());
                }
            }
        }
        // Mixin 0.8 keeps its phase change package-private; the launcher is expected to drive it.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new BsvAgent(transformer));
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        // Only classes first defined by the system class loader pass through Mixin here; Fabric
        // Loader applies Mixin as its own Knot class loader defines classes.
        if (loader != ClassLoader.getSystemClassLoader() || className == null || redefined != null) {
            return null;
        }
        String name = className.replace('/', '.');
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return null;
            }
        }
        try {
            byte[] result = transformer.transformClassBytes(name, name, bytes);
            return result == null || Arrays.equals(result, bytes) ? null : result;
        } catch (Throwable t) {
            FAILURES.add(name + ": " + t);
            System.err.println("[BsvAgent] Mixin failed to transform " + name);
            t.printStackTrace();
            return null;
        }
    }
}
