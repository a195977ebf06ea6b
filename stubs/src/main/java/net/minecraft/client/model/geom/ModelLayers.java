// Stand-in for Minecraft's ModelLayers: the vanilla layers the mod's renderers use.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    /** SQUID */
    public static final ModelLayerLocation f_171246_ = register("squid");
    /** WITCH */
    public static final ModelLayerLocation f_171213_ = register("witch");
    /** ZOMBIE */
    public static final ModelLayerLocation f_171223_ = register("zombie");

    private static ModelLayerLocation register(String name) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", name), "main");
    }
}
