/*
 * Renders a mob with a model and shadow size given by the caller, and resolves its texture once
 * from a name at construction.
 */
package com.garneto.ewlegacy.entity.render;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

/**
 * Base for the mod's mob renderers: the caller gives the model, the shadow size and the name, and
 * the texture is ewlegacy:textures/entity/<name>.png.
 */
public class EWMobRenderer<T extends Mob, M extends EntityModel<T>> extends MobRenderer<T, M> {
    private final ResourceLocation texture;

    public EWMobRenderer(EntityRendererProvider.Context context, M model, float shadow, String name) {
        super(context, model, shadow);
        // A name such as "sand_golem" gives ewlegacy:textures/entity/sand_golem.png; characters
        // that ResourceLocation rejects make this constructor throw.
        this.texture = new ResourceLocation("ewlegacy", "textures/entity/" + name + ".png");
    }

    /**
     * Ignores pEntity, so every mob drawn by this renderer shares the one texture.
     */
    @Override
    public ResourceLocation m_5478_(T pEntity) {
        return this.texture;
    }
}
