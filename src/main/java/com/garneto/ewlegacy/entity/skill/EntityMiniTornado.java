/*
 * An entity owned by an EntityAirWitch with zero f_22279_ and Integer.MAX_VALUE f_22276_. On each
 * m_8107_ call it deals 0.5 to every LivingEntity returned for its grown box, sends
 * "air_tornado_small" particles through the proxy, and calls m_146870_ once f_19797_ reaches 200.
 * It takes no push from fluids and refuses every effect.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityAirWitch;

import java.util.List;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityMiniTornado extends AbstractOwnableMonster<EntityAirWitch> {

  public EntityMiniTornado(final EntityType<? extends Monster> type, final Level level) {
    super(type, level);
    this.f_19811_ = true;
    this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
  }

  public static AttributeSupplier.Builder createAttributes() {
    return Mob.m_21552_().m_22268_(Attributes.f_22276_, Integer.MAX_VALUE)
        .m_22268_(Attributes.f_22279_, 0).m_22268_(Attributes.f_22278_, 100);
  }

  @Override
  public boolean m_6094_() {
    return false;
  }

  /**
   * Empty bodies here and in m_6138_ replace the inherited behavior entirely rather than adding to
   * it.
   */
  @Override
  protected void m_7324_(final Entity entityIn) {
    return;
  }

  @Override
  protected void m_6138_() {
    return;
  }

  @Override
  public boolean m_6063_() {
    return false;
  }

  @Override
  public boolean isPushedByFluid(final FluidType type) {
    return false;
  }

  @Override
  public void m_8107_() {
    // The query box is m_20191_() passed through m_82363_(1, 1, 1), and this entity is passed as
    // the entity argument of m_45933_.
    final List<Entity> targetList = this.m_9236_().m_45933_(this, this.m_20191_()
        .m_82363_(1, 1, 1));
    for (final Entity target : targetList) {
      // Entities that are not LivingEntity are skipped. Each living one takes 0.5 on every call
      // while it stays in the box, so 200 calls can add up to 100.
      if (target instanceof LivingEntity) {
        target.m_6469_(this.m_269291_().m_269425_(), 0.5F);
      }

    }
    // The check uses >=, so it still fires once the count is past 200. Particles and super still
    // run on that same call.
    if (this.f_19797_ >= 200) {
      this.m_146870_();
    }
    ElementalWitchesLegacy.PROXY.spawnParticles("air_tornado_small", this);
    super.m_8107_();
  }

  @Override
  public boolean m_147207_(final MobEffectInstance potionEffect,
                           final Entity envEntity) {
    return false;
  }

  @Override
  public boolean m_6785_(final double distanceToClosestPlayer) {
    return false;
  }

  @Override
  public boolean m_6469_(final DamageSource source, final float amount) {
    // Returns only whether the source carries the f_268738_ tag and never calls super, so amount
    // is ignored and nothing reaches the parent.
    return source.m_269533_(DamageTypeTags.f_268738_);
  }

}
