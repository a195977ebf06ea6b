/*
 * Builds a one-part mesh typed to EntityIcicle. ClientEvents registers createBodyLayer under
 * LAYER_LOCATION, and the part baked from that layer is what the constructor keeps and m_142109_
 * hands back.
 */
package com.garneto.ewlegacy.entity.model;

import com.garneto.ewlegacy.entity.skill.EntityIcicle;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Model of the icicle. The art is missing, so the geometry is a placeholder: one box standing on
 * the ground, with no animation.
 */
public class ModelIcicle extends HierarchicalModel<EntityIcicle>
{
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("ewlegacy", "icicle"), "main");
    private final ModelPart root;

    public ModelIcicle(ModelPart root)
    {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer()
    {
        MeshDefinition mesh = new MeshDefinition();
        // -2 is minus half of 4 across and -16 is minus all of 16 upward, so the box is centred
        // and ends at 0. At 16 against 4 it is four times as tall as it is wide, the narrowest
        // model here.
        mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -16.0F, -2.0F, 4.0F, 16.0F, 4.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * All six inputs are ignored.
     */
    @Override
    public void m_6973_(EntityIcicle entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }

    @Override
    public ModelPart m_142109_()
    {
        return this.root;
    }
}
