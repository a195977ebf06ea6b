/*
 * Renders the earth witch with the shared witch model under "earth_witch" and adds
 * EarthWitchLayer, built from this renderer and the context's m_174027_().
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.witch.EntityEarthWitch;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class EarthWitchRenderer extends EWWitchRenderer<EntityEarthWitch> {
    public EarthWitchRenderer(EntityRendererProvider.Context context) {
        super(context, "earth_witch");
        this.m_115326_(new EarthWitchLayer(this, context.m_174027_()));
    }
}
