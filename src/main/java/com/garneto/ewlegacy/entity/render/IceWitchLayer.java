/*
 * Draws a second pass over each EntityIceWitch with a scrolling texture, using a separate
 * ModelElementalWitch instance. On each call it prepares that instance with motion data, hands it
 * the parent model's state, poses it and renders it into a buffer whose texture offsets follow the
 * witch's age. Every ice witch drawn here shares the instance, so each call has to rerun these
 * steps in this order.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelElementalWitch;
import com.garneto.ewlegacy.entity.witch.EntityIceWitch;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Extra pass over an EntityIceWitch: its ice armor. The witch holds no state to key it on, so it
 * is drawn on every frame.
 */
public class IceWitchLayer extends RenderLayer<EntityIceWitch, ModelElementalWitch<EntityIceWitch>> {
    private final ModelElementalWitch<EntityIceWitch> model;
    public IceWitchLayer(RenderLayerParent<EntityIceWitch, ModelElementalWitch<EntityIceWitch>> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        // Built from the same layer as the body so the overlay has the same geometry.
        this.model = new ModelElementalWitch<>(pModelSet.m_171103_(ModelLayers.f_171213_));
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight,
                        EntityIceWitch pLivingEntity, float pLimbSwing, float pLimbSwingAmount,
                        float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // The texture scrolls with tick count plus partialTick, as in EarthWitchLayer.
        float ticks = pLivingEntity.f_19797_ + pPartialTick;
        ModelElementalWitch<EntityIceWitch> entitymodel = this.model;
        entitymodel.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
        this.m_117386_().m_102624_(entitymodel);
        // Both offsets are ticks * 0.01 mod 1; at ticks 120.25 each one is 0.2025, and the pattern
        // repeats every 100 ticks.
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110436_(new ResourceLocation("ewlegacy", "textures/entity/ice_armor.png"), ticks * 0.01F % 1.0F, ticks * 0.01F % 1.0F));
        entitymodel.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
        // Uses the pose that m_6973_ just set; drawing any earlier would show the previous witch's
        // pose.
        entitymodel.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
    }
}
