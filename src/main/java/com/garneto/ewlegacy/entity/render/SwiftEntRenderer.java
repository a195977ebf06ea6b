/*
 * Draws the swift ent with ModelSwiftEnt, the float 0.2 and the name "swift_ent".
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelSwiftEnt;
import com.garneto.ewlegacy.entity.skill.EntitySwiftEnt;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class SwiftEntRenderer extends EWMobRenderer<EntitySwiftEnt, ModelSwiftEnt> {
    public SwiftEntRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelSwiftEnt(context.m_174023_(ModelSwiftEnt.LAYER_LOCATION)), 0.2F, "swift_ent");
    }

    @Override
    protected void m_7546_(EntitySwiftEnt entity, PoseStack poseStack, float partialTick) {
        // Passes 0.5 on every axis, with no further pose call.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
    }
}
