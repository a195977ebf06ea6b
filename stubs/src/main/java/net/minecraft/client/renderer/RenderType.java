// Stand-in for Minecraft's RenderType: which kind of pass, with which texture (and, for the energy
// swirl, which texture offsets).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    public final String name;
    public final ResourceLocation texture;
    public final float u;
    public final float v;

    private RenderType(String name, ResourceLocation texture, float u, float v) {
        this.name = name;
        this.texture = texture;
        this.u = u;
        this.v = v;
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        // Each call here, as in entityTranslucent, gives a new object with no equals; Minecraft
        // caches one type per texture.
        return new RenderType("entity_cutout_no_cull", texture, 0.0F, 0.0F);
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture, 0.0F, 0.0F);
    }

    /** energySwirl */
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
        return new RenderType("energy_swirl", texture, u, v);
    }

    @Override
    public String toString() { return this.name + "[" + this.texture + "]"; }
}
