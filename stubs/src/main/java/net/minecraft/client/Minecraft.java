// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.Hud;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.WeatherEffectRenderer;
import net.minecraft.client.renderer.WorldBorderRenderer;

/** The client: its level and player, HUD, particles and border renderer. */
public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    public LocalPlayer player;
    public final Hud gui;
    public final ParticleResources particleResources = new ParticleResources();
    public final WorldBorderRenderer worldBorderRenderer = new WorldBorderRenderer();
    public final WeatherEffectRenderer weatherEffectRenderer = new WeatherEffectRenderer();

    /**
     * Unlike the game's client, this opens no window and loads no resources; it only registers
     * particle providers.
     */
    public Minecraft() {
        instance = this;
        this.gui = new Hud(this);
        particleResources.registerProviders();
    }

    public static Minecraft getInstance() { return instance; }
}
