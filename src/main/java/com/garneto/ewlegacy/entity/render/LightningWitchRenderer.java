/*
 * Renders the lightning witch with the shared witch model under "lightning_witch" and adds
 * LightningWitchLayer, built from this renderer and the context's m_174027_().
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.witch.EntityLightningWitch;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LightningWitchRenderer extends EWWitchRenderer<EntityLightningWitch> {
    public LightningWitchRenderer(EntityRendererProvider.Context context) {
        super(context, "lightning_witch");
        this.m_115326_(new LightningWitchLayer(this, context.m_174027_()));
    }
}
