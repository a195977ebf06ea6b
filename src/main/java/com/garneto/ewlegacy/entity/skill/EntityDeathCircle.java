/*
 * A stationary circle owned by a dark witch that, on every call of m_8107_, hurts and curses every
 * living entity in a zone beside it except dark witches. Each hit deals 2 damage, adds two effects
 * and sometimes plays a random sound at the victim. Its max health is huge, and its hurt override
 * never calls the parent, so hits through that path do not lower its health. Pushing, effects,
 * fluid pushing and distance despawning are all turned off.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityDarkWitch;
import com.garneto.ewlegacy.init.EWEffects;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class EntityDeathCircle extends AbstractOwnableMonster<EntityDarkWitch> {
  public EntityDeathCircle(EntityType<? extends Monster> type, Level level) {
    super(type, level);
    this.f_19811_ = true;
    this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
  }

  public static AttributeSupplier.Builder createAttributes() {
    // Max health is Integer.MAX_VALUE widened to a double, with speed 0 and knockback resistance
    // 100.
    return Mob.m_21552_().m_22268_(Attributes.f_22276_, Integer.MAX_VALUE).m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22278_, 100D);
  }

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
  public boolean m_6063_()
  {
    return false;
  }
  

  
  
  @Override
  public boolean isPushedByFluid(FluidType type)
  {
    return false; 
  }
  
  
  @Override
  public void m_8107_() {
    ElementalWitchesLegacy.PROXY.spawnParticles("dark_circle", this);
    // m_82363_ stretches the box 8 toward positive x and z and 1 up, not both ways, so the zone
    // reaches out from one corner of the circle.
    List<Entity> targetList = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(8D,1.0D,8D));
    
    for(Entity entitytargetcheck : targetList)
    {
      // There is no cooldown here, so an entity in the zone is struck every tick, limited only by
      // the target's own hurt cooldown.
      if((entitytargetcheck instanceof LivingEntity) && !(entitytargetcheck instanceof EntityDarkWitch))
      {
      	// Mth.m_14143_(2F) floors to 2, and min with 60 keeps 2, so each hit is 2 points from the
      	// m_269425_ source.
      	entitytargetcheck.m_6469_(this.m_269291_().m_269425_(), (float)Math.min(Mth.m_14143_(2F), 60));
      	
      	((LivingEntity)entitytargetcheck).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
        ((LivingEntity)entitytargetcheck).m_7292_(new MobEffectInstance(EWEffects.PARANOID.get(), 4000, 1));
      	
        // nextInt(50) <= 20 passes for 21 of 50 values; inside, each line draws its own
        // nextInt(10), so none, one or several sounds may play, each with a 1 in 10 chance.
        if(this.f_19796_.m_188503_(50)<=20)
        {
          if(this.f_19796_.m_188503_(10) == 1)
          entitytargetcheck.m_5496_(SoundEvents.f_11894_, 2f, 0.6f);
          if(this.f_19796_.m_188503_(10) == 2)
          entitytargetcheck.m_5496_(SoundEvents.f_12432_, 2f, 0.6f);
          if(this.f_19796_.m_188503_(10) == 3)
          entitytargetcheck.m_5496_(SoundEvents.f_12433_, 2f, 0.6f);
          if(this.f_19796_.m_188503_(10) == 4)
          entitytargetcheck.m_5496_(SoundEvents.f_12598_, 2f, 0.6f);
          if(this.f_19796_.m_188503_(10) == 5)
          entitytargetcheck.m_5496_(SoundEvents.f_12608_, 2f, 0.6f);
          if(this.f_19796_.m_188503_(10) == 6)
          entitytargetcheck.m_5496_(SoundEvents.f_12603_, 2f, 0.6f);
          if(this.f_19796_.m_188503_(10) == 7)
          entitytargetcheck.m_5496_(SoundEvents.f_11837_, 2f, 0.6f);
        }
      }
      
    }
    
    // The parent step runs after all hits.
    super.m_8107_();
  }
  
  @Override
  public boolean m_147207_(MobEffectInstance effectInstanceIn, Entity sourceEntity) {
    // Returns false for every effect offered through this method.
    return false;
  }
  
  @Override
  public boolean m_6785_(double distance) {
    // It is never despawned for distance.
    return false;
  }
  
  @Override
  public boolean m_6469_(DamageSource damageSourceIn, float amount) {
    // The parent is never called, so no damage is applied here; the result is true only for
    // sources carrying the DamageTypeTags tag.
    return damageSourceIn.m_269533_(DamageTypeTags.f_268738_);
  } 

}
