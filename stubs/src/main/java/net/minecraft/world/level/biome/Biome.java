// Stand-in for Minecraft's Biome: its base temperature.
package net.minecraft.world.level.biome;

public class Biome {
    private final float baseTemperature;

    public Biome(float baseTemperature) {
        this.baseTemperature = baseTemperature;
    }

    /** getBaseTemperature */
    public float m_47554_() { return this.baseTemperature; }
}
