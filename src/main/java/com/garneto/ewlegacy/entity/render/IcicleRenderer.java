/*
 * Draws the icicle with ModelIcicle, the float 0.5 and the name "icicle", through the translucent
 * base renderer.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelIcicle;
import com.garneto.ewlegacy.entity.skill.EntityIcicle;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class IcicleRenderer extends EWTranslucentMobRenderer<EntityIcicle, ModelIcicle> {
    public IcicleRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelIcicle(context.m_174023_(ModelIcicle.LAYER_LOCATION)), 0.5F, "icicle");
    }

    @Override
    protected void m_7546_(EntityIcicle entity, PoseStack poseStack, float partialTick) {
        // Passes -1.0 on every axis. The following call then applies -1.3 on y, so the two
        // together set the icicle's final pose.
        poseStack.m_85841_(-1.0F, -1.0F, -1.0F);
        poseStack.m_252880_(0.0F, -1.3F, 0.0F);
    }
}
