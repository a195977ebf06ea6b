/*
 * Draws the lightning golem with ModelLightningGolem, the float 0.5 and the name
 * "lightning_golem". It adds LightningGolemLayer, built from this renderer and the context's
 * m_174027_().
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelLightningGolem;
import com.garneto.ewlegacy.entity.skill.EntityLightningGolem;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LightningGolemRenderer extends EWMobRenderer<EntityLightningGolem, ModelLightningGolem> {
    public LightningGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelLightningGolem(context.m_174023_(ModelLightningGolem.LAYER_LOCATION)), 0.5F, "lightning_golem");
        this.m_115326_(new LightningGolemLayer(this, context.m_174027_()));
    }
}
