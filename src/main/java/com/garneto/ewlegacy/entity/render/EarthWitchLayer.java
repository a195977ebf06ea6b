/*
 * Adds an extra pass over the earth witch, drawn only while isArmored() is true. It uses the
 * earth_armor texture in the ewlegacy namespace, with a value that follows the entity's tick
 * count. The layer keeps its own ModelElementalWitch, built from the same model layer as
 * EWWitchRenderer. On each call it prepares that model from the entity and the parent model before
 * m_7695_ draws it. LightningWitchLayer repeats these steps with another condition and texture.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelElementalWitch;
import com.garneto.ewlegacy.entity.witch.EntityEarthWitch;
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

public class EarthWitchLayer extends RenderLayer<EntityEarthWitch, ModelElementalWitch<EntityEarthWitch>> {
    /**
     * Created once in the constructor and reused on every call of m_6494_.
     */
    private final ModelElementalWitch<EntityEarthWitch> model;
    public EarthWitchLayer(RenderLayerParent<EntityEarthWitch, ModelElementalWitch<EntityEarthWitch>> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        this.model = new ModelElementalWitch<>(pModelSet.m_171103_(ModelLayers.f_171213_));
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight,
                        EntityEarthWitch pLivingEntity, float pLimbSwing, float pLimbSwingAmount,
                        float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        if (pLivingEntity.isArmored()) {
            // ticks is tick count plus partialTick. Times 0.01 modulo 1.0 it stays in [0, 1) for
            // non-negative ticks. For example, ticks = 250 gives 2.5 % 1 = 0.5, and it cycles every
            // 100 ticks.
            float ticks = pLivingEntity.f_19797_ + pPartialTick;
            ModelElementalWitch<EntityEarthWitch> entitymodel = this.model;
            // Every call on the model comes before m_7695_, the only call that takes the pose
            // stack and vertex consumer.
            entitymodel.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
            this.m_117386_().m_102624_(entitymodel);
            // The same expression is passed twice, so the two float arguments are always equal.
            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110436_(new ResourceLocation("ewlegacy", "textures/entity/earth_armor.png"), ticks * 0.01F % 1.0F, ticks * 0.01F % 1.0F));
            entitymodel.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
            // The overlay OverlayTexture.f_118083_ and the values 0.5, 0.5, 0.5, 1.0 are fixed and
            // do not depend on the entity.
            entitymodel.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
        }

    }
}
