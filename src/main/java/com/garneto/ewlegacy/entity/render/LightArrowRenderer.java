/*
 * Draws the light arrow with the standard ArrowRenderer, overriding only the texture it returns.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.projectile.EntityLightArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LightArrowRenderer extends ArrowRenderer<EntityLightArrow> {
    public LightArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(EntityLightArrow pEntity) {
        // Builds a new ResourceLocation in the ewlegacy namespace on every call instead of keeping
        // one in a field.
        return new ResourceLocation("ewlegacy", "textures/entity/light_arrow.png");
    }
}
