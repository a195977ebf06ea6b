/*
 * Adds an extra pass over the lightning witch, drawn only while m_21223_() is at most 30. It uses
 * the creeper armor texture with a value that follows the entity's tick count. The layer keeps its
 * own ModelElementalWitch from the shared witch model layer. On each call it prepares that model
 * from the entity and the parent model before m_7695_ draws it. These are the same steps as
 * EarthWitchLayer, which differs only in its condition and texture.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelElementalWitch;
import com.garneto.ewlegacy.entity.witch.EntityLightningWitch;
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

public class LightningWitchLayer extends RenderLayer<EntityLightningWitch, ModelElementalWitch<EntityLightningWitch>> {
    /**
     * Created once in the constructor and reused on every call of m_6494_.
     */
    private final ModelElementalWitch<EntityLightningWitch> model;
    public LightningWitchLayer(RenderLayerParent<EntityLightningWitch, ModelElementalWitch<EntityLightningWitch>> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        this.model = new ModelElementalWitch<>(pModelSet.m_171103_(ModelLayers.f_171213_));
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight,
                        EntityLightningWitch pLivingEntity, float pLimbSwing, float pLimbSwingAmount,
                        float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // The bound is inclusive: a value of 30 draws the pass, and 31 does not.
        if (pLivingEntity.m_21223_() <= 30) {
            // ticks is tick count plus partialTick. ticks * 0.01 % 1.0 lies in [0, 1) for
            // non-negative ticks; for example, ticks = 130 gives 0.3.
            float ticks = pLivingEntity.f_19797_ + pPartialTick;
            ModelElementalWitch<EntityLightningWitch> entitymodel = this.model;
            // Every call on the model comes before m_7695_, the only call that takes the pose
            // stack and vertex consumer.
            entitymodel.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
            this.m_117386_().m_102624_(entitymodel);
            // The path has no namespace, so it resolves in the default minecraft namespace, unlike
            // EarthWitchLayer's ewlegacy path. Both float arguments get the same expression, so
            // they are always equal.
            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110436_(new ResourceLocation("textures/entity/creeper/creeper_armor.png"), ticks * 0.01F % 1.0F, ticks * 0.01F % 1.0F));
            entitymodel.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
            // The overlay and the values 0.5, 0.5, 0.5, 1.0 are fixed, exactly as in
            // EarthWitchLayer.
            entitymodel.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
        }

    }
}
