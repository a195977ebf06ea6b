// Stand-in for Minecraft's SquidModel: a body and eight tentacles that bend by the bob angle.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class SquidModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart[] tentacles = new ModelPart[8];
    private final ModelPart root;

    public SquidModel(ModelPart root) {
        this.root = root;
        for (int i = 0; i < this.tentacles.length; i++)
            this.tentacles[i] = root.m_171324_("tentacle" + i);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-6.0F, -8.0F, -6.0F, 12.0F, 16.0F, 12.0F), PartPose.m_171419_(0.0F, 8.0F, 0.0F));
        for (int i = 0; i < 8; i++) {
            double angle = i * Math.PI * 2.0D / 8.0D;
            root.m_171599_("tentacle" + i, CubeListBuilder.m_171558_().m_171514_(48, 0).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 18.0F, 2.0F),
                    PartPose.m_171423_((float) Math.cos(angle) * 5.0F, 15.0F, (float) Math.sin(angle) * 5.0F, 0.0F, (float) (i * Math.PI * -2.0D / 8.0D + Math.PI / 2.0D), 0.0F));
        }
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (ModelPart tentacle : this.tentacles)
            tentacle.f_104203_ = ageInTicks;
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
