/*
 * Generic renderer for any Mob type drawn with ModelEgg, with the float and name supplied by the
 * caller. Before the inherited draw runs, it calls m_252880_(0, 1.2, 0) on the pose stack when the
 * entity's m_20202_() is a living entity.
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelEgg;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class EWEggRenderer <T extends Mob> extends EWMobRenderer<T, ModelEgg<T>> {
    public EWEggRenderer(EntityRendererProvider.Context context, float size, String name) {
        super(context, new ModelEgg<>(context.m_174023_(ModelEgg.LAYER_LOCATION)), size, name);
    }

    @Override
    public void m_7392_(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Both checks must pass. instanceof is false for null, so a null m_20202_() skips the pose
        // call.
        if (pEntity.m_20159_() && pEntity.m_20202_() instanceof LivingEntity) {
            pPoseStack.m_252880_(0.0F, 1.2F, 0.0F);
        }
        // The call above changed this same pose stack, so its effect carries into everything the
        // inherited method draws.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}
