/*
 * Draws the giant squid with the SquidModel from ModelLayers.f_171246_. It goes through the
 * translucent base, so its render type ignores the visibility flags. It reads the entity's
 * previous and current pitch, yaw and tentacle angle and passes each pair to Mth.m_14179_ with
 * partialTick.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.skill.EntityGiantSquid;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.SquidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;

public class GiantSquidRenderer extends EWTranslucentMobRenderer<EntityGiantSquid, SquidModel<EntityGiantSquid>> {

    public GiantSquidRenderer(EntityRendererProvider.Context context) {
        super(context, new SquidModel<>(context.m_174023_(ModelLayers.f_171246_)), 5F, "giant_squid");
    }

    @Override
    protected void m_7546_(EntityGiantSquid entity, PoseStack poseStack, float partialTick) {
        // Passes 10 on every axis, then -0.5 on y. The float given to the superclass here is 5,
        // where most renderers in this package pass 0.5 or less.
        poseStack.m_85841_(10.0F, 10F, 10.0F);
        poseStack.m_252880_(0.0F, -0.5F, 0.0F);
    }

    @Override
    protected void m_7523_(EntityGiantSquid entity, PoseStack poseStack, float ageInTicks, float bodyYaw, float partialTick) {
        float pitch = Mth.m_14179_(partialTick, entity.prevSquidPitch, entity.squidPitch);
        float yaw = Mth.m_14179_(partialTick, entity.prevSquidYaw, entity.squidYaw);
        poseStack.m_85837_(0.0D, 0.5D, 0.0D);
        // With bodyYaw = 30 the angle passed is 180 - 30 = 150. The calls from here on each apply
        // to the stack as the previous call left it, so reordering them changes the final pose.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyYaw));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
        // The -1.2 y step comes after all three m_252781_ calls, so it acts on the turned stack,
        // while the earlier 0.5 step does not.
        poseStack.m_85837_(0.0D, (double)-1.2F, 0.0D);
    }

    @Override
    protected float m_6930_(EntityGiantSquid entity, float partialTick) {
        // Uses lastTentacleAngle and tentacleAngle with partialTick in the same way as the pitch
        // and yaw above.
        return Mth.m_14179_(partialTick, entity.lastTentacleAngle, entity.tentacleAngle);
    }
}
