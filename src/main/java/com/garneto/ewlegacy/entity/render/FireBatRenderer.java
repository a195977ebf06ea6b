/*
 * Draws the fire bat with ModelFireBat, the float 0.5 and the name "fire_bat".
 */
package com.garneto.ewlegacy.entity.render;

import com.garneto.ewlegacy.entity.model.ModelFireBat;
import com.garneto.ewlegacy.entity.skill.EntityFireBat;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class FireBatRenderer extends EWMobRenderer<EntityFireBat, ModelFireBat> {

    public FireBatRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelFireBat(context.m_174023_(ModelFireBat.LAYER_LOCATION)), 0.5F, "fire_bat");
    }

    @Override
    protected void m_7546_(EntityFireBat entity, PoseStack poseStack, float partialTick) {
        // Passes 0.3 on all three axes, the same values SmallDarkMarkRenderer uses, with no
        // further pose call.
        poseStack.m_85841_(0.3F, 0.3F, 0.3F);
    }
}
