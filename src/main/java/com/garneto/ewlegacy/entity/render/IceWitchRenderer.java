/*
 * Renders the ice witch with the shared witch model under "ice_witch" and adds IceWitchLayer,
 * built from this renderer and the context's m_174027_().
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.witch.EntityIceWitch;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class IceWitchRenderer extends EWWitchRenderer<EntityIceWitch> {
    public IceWitchRenderer(EntityRendererProvider.Context context) {
        super(context, "ice_witch");
        this.m_115326_(new IceWitchLayer(this, context.m_174027_()));
    }
}
