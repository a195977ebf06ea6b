/*
 * Base for mob renderers whose render type is always RenderType.m_110473_ of the texture from
 * m_5478_, whatever the visibility, translucency or glowing flags say.
 */
package com.garneto.ewlegacy.entity.render;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Mob;

public class EWTranslucentMobRenderer<T extends Mob, M extends EntityModel<T>> extends EWMobRenderer<T, M> {
    public EWTranslucentMobRenderer(EntityRendererProvider.Context context, M model, float size, String name) {
        super(context, model, size, name);
    }

    @Override
    protected RenderType m_7225_(T pLivingEntity, boolean pBodyVisible, boolean pTranslucent, boolean pGlowing) {
        // All three boolean arguments are ignored. GiantSquidRenderer and IcicleRenderer inherit
        // this behaviour.
        return RenderType.m_110473_(this.m_5478_(pLivingEntity));
    }
}
