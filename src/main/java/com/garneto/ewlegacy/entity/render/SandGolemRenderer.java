/*
 * Draws the sand golem with ModelSandGolem, the float 0.5 and the name "sand_stone". It adds
 * SandGolemLayer, built from this renderer and the context's m_174027_().
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelSandGolem;
import com.garneto.ewlegacy.entity.skill.EntitySandGolem;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class SandGolemRenderer extends EWMobRenderer<EntitySandGolem, ModelSandGolem> {
    public SandGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelSandGolem(context.m_174023_(ModelSandGolem.LAYER_LOCATION)), 0.5F, "sand_stone");
        this.m_115326_(new SandGolemLayer(this, context.m_174027_()));
    }
}
