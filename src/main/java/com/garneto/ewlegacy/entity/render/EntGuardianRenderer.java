/*
 * Draws the ent guardian with ModelEntGuardian under "ent_guardian". It adds EntGuardianLayer and
 * changes the pose stack in m_7546_.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelEntGuardian;
import com.garneto.ewlegacy.entity.skill.EntityEntGuardian;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class EntGuardianRenderer extends EWMobRenderer<EntityEntGuardian, ModelEntGuardian>  {
    public EntGuardianRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelEntGuardian(context.m_174023_(ModelEntGuardian.LAYER_LOCATION)), 0.5F, "ent_guardian");
        this.m_115326_(new EntGuardianLayer(this, context.m_174027_()));
    }

    @Override
    protected void m_7546_(EntityEntGuardian entity, PoseStack poseStack, float partialTick) {
        // Passes 2 on x and z but 1.5 on y. The next call then adds 1.0 on y, and the two always
        // run in this order.
        poseStack.m_85841_(2F, 1.5F, 2F);
        poseStack.m_252880_(0.0F, 1.0F, 0.0F);
    }
}
