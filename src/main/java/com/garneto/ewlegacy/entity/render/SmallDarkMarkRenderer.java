/*
 * Draws the small dark mark with the same ModelDarkMark and "dark_mark" name as DarkMarkRenderer,
 * but with the float 0.15 instead of 0.5.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelDarkMark;
import com.garneto.ewlegacy.entity.skill.EntitySmallDarkMark;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class SmallDarkMarkRenderer extends EWMobRenderer<EntitySmallDarkMark, ModelDarkMark<EntitySmallDarkMark>> {
    public SmallDarkMarkRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelDarkMark<>(context.m_174023_(ModelDarkMark.LAYER_LOCATION)), 0.15F, "dark_mark");
    }

    @Override
    protected void m_7546_(EntitySmallDarkMark entity, PoseStack poseStack, float partialTick) {
        // Passes 0.3 on every axis, a fifth of DarkMarkRenderer's 1.5. The following call then
        // applies -0.5 on y.
        poseStack.m_85841_(0.3F, 0.3F, 0.3F);
        poseStack.m_252880_(0.0F, -0.5F, 0.0F);
    }
}
