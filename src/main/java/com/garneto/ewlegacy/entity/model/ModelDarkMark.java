/*
 * Builds a one-part mesh for any Entity type. ClientEvents registers createBodyLayer under
 * LAYER_LOCATION, and the part baked from that layer is what the constructor keeps and m_142109_
 * returns.
 */
package com.garneto.ewlegacy.entity.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Model of the dark marks (DarkMarkRenderer and SmallDarkMarkRenderer). The art is missing, so the
 * geometry is a placeholder: one box standing on the ground, with no animation.
 */
public class ModelDarkMark<T extends Entity> extends HierarchicalModel<T>
{
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("ewlegacy", "dark_mark"), "main");
    private final ModelPart root;

    public ModelDarkMark(ModelPart root)
    {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer()
    {
        MeshDefinition mesh = new MeshDefinition();
        // -4 is minus half of 8 on the first and third axes and -8 is minus all of 8 on the
        // second, so the box is centred across and ends at 0, before the 24 passed to
        // PartPose.m_171419_. The 64 and 32 recur in every model here.
        mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * All six inputs, entity included, are ignored.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }

    @Override
    public ModelPart m_142109_()
    {
        return this.root;
    }
}
