/*
 * Renderer for any entity type that draws nothing. The draw method has an empty body and the
 * texture method returns null.
 */
package com.garneto.ewlegacy.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class NoneRenderer <T extends Entity> extends EntityRenderer<T> {
    public NoneRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public void m_7392_(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {    }
    @Override
    public ResourceLocation m_5478_(T pEntity) {
        // Nothing in this class asks for the texture, because the draw method above is empty.
        return null;
    }
}
