// Stand-in for Minecraft's Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class Particle {
    protected float rCol = 1.0F;
    protected float gCol = 1.0F;
    protected float bCol = 1.0F;

    /**
     * Level and position are dropped here; Minecraft's Particle stores them.
     */
    protected Particle(ClientLevel level, double x, double y, double z) {}

    public void setColor(float r, float g, float b) {
        this.rCol = r;
        this.gCol = g;
        this.bCol = b;
    }

    public float[] getColor() { return new float[]{rCol, gCol, bCol}; }
}
