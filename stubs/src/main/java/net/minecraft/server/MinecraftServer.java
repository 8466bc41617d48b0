// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.bossevents.CustomBossEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Holds the levels by key, the scoreboard, boss bars, players, rules and commands. */
public class MinecraftServer implements CommandSource {
    public static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final ServerScoreboard scoreboard = new ServerScoreboard(this);
    private final CustomBossEvents customBossEvents = new CustomBossEvents();
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands(new CommandBuildContext());
    private final boolean dedicated;
    private Difficulty difficulty = Difficulty.NORMAL;
    private int tickCount;
    /** Every message sent to the console. */
    public final List<Component> consoleMessages = new ArrayList<>();

    /** The three vanilla levels, then one for each extra dimension id; extra ones are cave-like. */
    public MinecraftServer(boolean dedicated, List<Identifier> extraDimensions) {
        this.dedicated = dedicated;
        createLevel(Level.OVERWORLD, DimensionType.of(true, false, "in_overworld"));
        createLevel(Level.NETHER, DimensionType.of(false, true, "in_nether"));
        createLevel(Level.END, DimensionType.of(false, false, "in_end"));
        for (Identifier id : extraDimensions) {
            // The game takes extra dimensions from data packs, not from ids passed in.
            createLevel(ResourceKey.create(Registries.DIMENSION, id), DimensionType.of(false, true, "in_overworld"));
        }
    }

    private void createLevel(ResourceKey<Level> key, DimensionType type) {
        // The seed is the id's hash code, so each level differs; the game gives every level the
        // world seed.
        levels.put(key, new ServerLevel(this, key, type, key.identifier().hashCode()));
    }

    /** Fires SERVER_STARTED; the server is then ready to tick. */
    public void start() { ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this); }
    /**
     * Only fires SERVER_STOPPED; the game's shutdown also saves levels and disconnects players.
     */
    public void stop() { ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public ServerScoreboard getScoreboard() { return scoreboard; }
    public CustomBossEvents getCustomBossEvents() { return customBossEvents; }
    public GameRules getGameRules() { return gameRules; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public boolean isDedicatedServer() { return dedicated; }
    public Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    @Override
    public void sendSystemMessage(Component message) {
        // Recording the message is extra here; the game's class only logs its text.
        consoleMessages.add(message);
        LOGGER.info(message.getString());
    }

    public CommandSourceStack createCommandSourceStack() {
        ServerLevel overworld = overworld();
        return new CommandSourceStack(this, Vec3.atLowerCornerOf(overworld.getRespawnData().pos()), Vec2.ZERO, overworld,
                LevelBasedPermissionSet.OWNER, "Server", Component.literal("Server"), this, null);
    }

    /** One game tick: every level ticks. */
    public void tickServer(BooleanSupplier haveTime) {
        // Only counts and ticks levels; the game's tick also ticks players and connections and
        // autosaves.
        tickCount++;
        tickChildren(haveTime);
    }

    protected void tickChildren(BooleanSupplier haveTime) {
        for (ServerLevel level : levels.values()) {
            level.tick(haveTime);
        }
    }
}
