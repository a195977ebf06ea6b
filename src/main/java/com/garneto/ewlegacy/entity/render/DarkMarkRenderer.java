/*
 * Draws the dark mark entity with ModelDarkMark, built from its LAYER_LOCATION, under the name
 * "dark_mark", and changes the pose stack in m_7546_.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelDarkMark;
import com.garneto.ewlegacy.entity.skill.EntityDarkMark;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class DarkMarkRenderer extends EWMobRenderer<EntityDarkMark, ModelDarkMark<EntityDarkMark>> {
    public DarkMarkRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelDarkMark<>(context.m_174023_(ModelDarkMark.LAYER_LOCATION)), 0.5F, "dark_mark");
    }

    @Override
    protected void m_7546_(EntityDarkMark entity, PoseStack poseStack, float partialTick) {
        // Passes 1.5 on all three axes. SmallDarkMarkRenderer uses the same model and name but
        // passes 0.3.
        poseStack.m_85841_(1.5F, 1.5F, 1.5F);
    }
}
