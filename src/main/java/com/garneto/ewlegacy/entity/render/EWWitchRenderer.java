/*
 * Shared base for the witch renderers. Each one gets a ModelElementalWitch built from
 * ModelLayers.f_171213_ with the float 0.5, and only the name string differs. Subclasses add their
 * own layers.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelElementalWitch;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Mob;

public class EWWitchRenderer<T extends Mob> extends EWMobRenderer<T, ModelElementalWitch<T>> {
    public EWWitchRenderer(EntityRendererProvider.Context context, String name) {
        super(context, new ModelElementalWitch<>(context.m_174023_(ModelLayers.f_171213_)), 0.5F, name);
    }
}
