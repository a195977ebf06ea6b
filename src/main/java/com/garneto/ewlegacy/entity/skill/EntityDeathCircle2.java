/*
 * A tamed, owner-bound circle that on each call of m_8107_ hurts and curses living entities in a
 * zone beside it and pulls entities toward itself, sparing its owner, creative players and the
 * listed dark companions. It is a TamableAnimal rather than an owned monster, is marked tamed in
 * its constructor and gets its owner from m_269323_. One entity list feeds two loops: the first
 * applies 2 damage, two effects and random sounds, and the second rewrites horizontal speed toward
 * the circle. It removes itself at 500 ticks of age and takes no damage through its hurt override.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.egg.EntityDarkEgg;
import com.garneto.ewlegacy.entity.pet.EntityDarkSpirit;
import com.garneto.ewlegacy.entity.pet.EntityDarkSpirit2;
import com.garneto.ewlegacy.entity.pet.EntityDarkSpirit3;
import com.garneto.ewlegacy.init.EWEffects;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityDeathCircle2 extends TamableAnimal {
  public EntityDeathCircle2(EntityType<? extends TamableAnimal> type, Level level) {
    super(type, level);
    this.f_19811_ = true;
    this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    // m_7105_(true) marks it tamed when it is built; the friendly checks get the owner from
    // m_269323_.
    this.m_7105_(true);
  }

  public static AttributeSupplier.Builder createAttributes() {
    // Max health Integer.MAX_VALUE, speed 0 and knockback resistance 100, as on the owned circle.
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
    // Removed at 500 ticks; the rest of the pass still runs.
    if(this.f_19797_ >= 500)
    this.m_146870_();
    ElementalWitchesLegacy.PROXY.spawnParticles("dark_circle_2", this);
    // Stretched 10 toward positive x and z and 1 up, a larger zone than the owned circle's 8.
    List<Entity> targetList = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(10,1.0D,10));

    for(Entity entitytargetcheck : targetList)
    {
      // Spares creative players (abilities f_35937_), the owner when it is a Player, the three
      // dark spirits, dark eggs and ninja khans; every other living entity is hit.
      if((entitytargetcheck instanceof LivingEntity) && 
          !((entitytargetcheck instanceof Player) && ((Player)entitytargetcheck).m_150110_().f_35937_) && 
        //Friendlies
        !(entitytargetcheck instanceof EntityDarkSpirit3)
        && !((entitytargetcheck instanceof Player) && entitytargetcheck == this.m_269323_())
        && !(entitytargetcheck instanceof EntityDarkSpirit2)
        && !(entitytargetcheck instanceof EntityDarkSpirit)
        && !(entitytargetcheck instanceof EntityDarkEgg)
        && !(entitytargetcheck instanceof EntityNinjaKhan)
        )
      {
      	// The same 2-point hit as the owned circle: floor of 2 is 2, which is under the 60 cap.
      	entitytargetcheck.m_6469_(this.m_269291_().m_269425_(), (float)Math.min(Mth.m_14143_(2F), 60));
      	
      	((LivingEntity)entitytargetcheck).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
        ((LivingEntity)entitytargetcheck).m_7292_(new MobEffectInstance(EWEffects.PARANOID.get(), 4000, 1));
      	
        // 21 of 50 values pass, then each sound line rolls its own 1 in 10.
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
    
    // This loop has no LivingEntity test and does not skip dark eggs, so non-living entities and
    // eggs in the zone are pulled as well.
    for(Entity target : targetList)
    {
        if (
            (!((target instanceof Player) && ((Player) target).m_150110_().f_35937_))
               && !(target instanceof EntityDarkSpirit3) 
               && !((target instanceof Player) && target == this.m_269323_() ) 
               && !(target instanceof EntityDarkSpirit2)
               && !(target instanceof EntityDarkSpirit)
               && !(target instanceof EntityNinjaKhan)
          ){
            double xx = target.m_20185_() - this.m_20185_();
            double zz = target.m_20189_() - this.m_20189_();
            // x and z speed become minus the offset over 16 times the distance, and y speed is
            // kept; a target 8 blocks east at the same height gets x speed -8/(16*8) = -0.0625, so
            // the pull is at most 1/16 block per tick.
            target.m_20334_(-xx / (16f * target.m_20270_(this)), target.m_20184_().f_82480_,-zz / (16f * target.m_20270_(this)));
        }
    }
    
    // The parent step runs last, so it uses the pulled speeds.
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
    // The parent is never called, so no damage is applied; the result is true only for sources
    // with the DamageTypeTags tag.
    return damageSourceIn.m_269533_(DamageTypeTags.f_268738_);
  }

  @Override
  public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent) {

    // It has no offspring, so breeding code that calls this gets null.
    return null;
  } 

}
