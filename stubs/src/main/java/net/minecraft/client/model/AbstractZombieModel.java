// Stand-in for Minecraft's AbstractZombieModel (its HumanoidModel parts folded in): the head follows
// the look and both arms reach forward, higher while the mob is aggressive.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Monster;

public abstract class AbstractZombieModel<T extends Monster> extends EntityModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    protected AbstractZombieModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
    }

    /** isAggressive */
    public abstract boolean m_7134_(T entity);

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // AnimationUtils.animateZombieArms without the swing and bob.
        float armPitch = -(float) Math.PI / (this.m_7134_(entity) ? 1.5F : 2.25F);
        this.rightArm.f_104203_ = armPitch;
        this.leftArm.f_104203_ = armPitch;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Draws the root whole; Minecraft's humanoid model draws head and body parts apart and
        // shrinks them when young is set.
        this.root.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
