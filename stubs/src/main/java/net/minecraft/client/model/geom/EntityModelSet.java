// Stand-in for Minecraft's EntityModelSet: the layer definitions a client has loaded, baked on
// request.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots;

    /** Loads the roots as a resource reload does: the vanilla layers and those the mods registered. */
    public EntityModelSet() {
        this.roots = LayerDefinitions.createRoots();
    }

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = this.roots.get(location);
        if (definition == null)
            throw new IllegalArgumentException("No model for layer " + location);
        return definition.m_171564_();
    }
}
