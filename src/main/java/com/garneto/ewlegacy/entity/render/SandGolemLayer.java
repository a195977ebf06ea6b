/*
 * Draws a second pass over each EntitySandGolem, using a model copy held by the layer and a
 * texture offset that moves with the golem's age. Each call prepares the copy, lets the parent
 * model pass its state into it, poses it and then renders it. The copy is reused for every golem,
 * so it carries no state between calls that can be relied on.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelSandGolem;
import com.garneto.ewlegacy.entity.skill.EntitySandGolem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Extra pass over an EntitySandGolem: its swirling sand. The golem holds no state to key it on, so
 * it is drawn on every frame.
 */
public class SandGolemLayer extends RenderLayer<EntitySandGolem, ModelSandGolem> {
    /**
     * Shared by every sand golem this layer draws; each call overwrites its state before use.
     */
    private final ModelSandGolem model;
    public SandGolemLayer(RenderLayerParent<EntitySandGolem, ModelSandGolem> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        // Built from the same layer as the body so the overlay has the same geometry.
        this.model = new ModelSandGolem(pModelSet.m_171103_(ModelSandGolem.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight,
                        EntitySandGolem pLivingEntity, float pLimbSwing, float pLimbSwingAmount,
                        float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // The texture scrolls with tick count plus partialTick, as in EarthWitchLayer.
        float ticks = pLivingEntity.f_19797_ + pPartialTick;
        ModelSandGolem entitymodel = this.model;
        entitymodel.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
        this.m_117386_().m_102624_(entitymodel);
        // At ticks 99.5 both offsets are about 0.995; at ticks 150.0 they are 0.5.
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110436_(new ResourceLocation("ewlegacy", "textures/entity/sand_armor.png"), ticks * 0.01F % 1.0F, ticks * 0.01F % 1.0F));
        entitymodel.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
        // Comes after m_6973_ so the sand follows this golem's pose, not the last one's.
        entitymodel.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
    }
}
