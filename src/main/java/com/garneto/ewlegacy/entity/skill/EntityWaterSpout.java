/*
 * A summon owned by an EntityWaterWitch that keeps lifting the entities inside a tall, narrow box
 * around it. Each m_8107_ call keeps its own middle motion from going below zero and calls
 * m_146870_ once f_19797_ reaches 400. It then spawns particles and sets the middle motion of
 * nearby entities to 1 before the parent update. It spares EntityWaterWitch, EntityWaterShoot,
 * EntityWaterMinion, EntityGiantSquid and any player whose m_150110_ flag f_35937_ is set.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.projectile.EntityWaterShoot;
import com.garneto.ewlegacy.entity.witch.EntityWaterWitch;

import java.util.List;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityWaterSpout extends AbstractOwnableMonster<EntityWaterWitch> {


    public EntityWaterSpout(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        f_19811_ = true;
        f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, Integer.MAX_VALUE)
                .m_22268_(Attributes.f_22279_, 0D)
                .m_22268_(Attributes.f_22278_, 100D);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entityIn) {

    }

    @Override
    protected void m_6138_() {

    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean isPushedByFluid(FluidType type) {
        return false;
    }

    @Override
    public void m_8107_() {
        // Any zero or negative middle motion component becomes 0, so after this line it is never
        // below 0.
        if (this.m_20184_().f_82480_ <= 0) this.m_20334_(this.m_20184_().f_82479_, 0D, this.m_20184_().f_82481_);
        // m_146870_ does not end this call, so the rest of the method still runs on this tick.
        if (this.f_19797_ >= 400) this.m_146870_();

        ElementalWitchesLegacy.PROXY.spawnParticles("water_sprout", this);

        // Grown by 1, 4 and 1 through m_82363_, so the box reaches further along the middle axis
        // than along the other two.
        List<Entity> list1 = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(1.0D, 4.0D, 1.0D));

        // Lift entities standing in the spout
        for (Entity entity : list1) {
            if (!(entity instanceof EntityWaterWitch) && !(entity instanceof EntityWaterShoot) && !(entity instanceof EntityWaterMinion) && !(entity instanceof EntityGiantSquid) && !(entity instanceof Player player && player.m_150110_().f_35937_)) {
                // Only the middle component changes, and since it is set to 1 on each call, an
                // entity that stays in the box is held at that value.
                entity.m_20334_(entity.m_20184_().f_82479_, 1D, entity.m_20184_().f_82481_);
            }
        }

        super.m_8107_();
    }

    @Override
    public boolean m_147207_(MobEffectInstance potioneffectIn, Entity source) {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No damage is ever applied; the return value only reports whether the source has
        // DamageTypeTags.f_268738_.
        return source.m_269533_(DamageTypeTags.f_268738_);
    }
}
