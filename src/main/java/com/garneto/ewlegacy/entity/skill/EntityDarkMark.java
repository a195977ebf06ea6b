/*
 * A stationary mark owned by a dark witch that, once every 20 calls of m_8107_, heals its owner by
 * 3, moves on the server to 4 blocks above the owner, puts PARANOID on nearby players and turns
 * the target of any mob it is fighting onto itself. The constructor adds goals so it looks at and
 * targets players and light witches. Its overrides turn off pushing, fluid pushing, effects and
 * distance despawning. It removes itself at 400 ticks of age or at zero health, and its downward
 * speed is zeroed before the parent step.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityDarkWitch;
import com.garneto.ewlegacy.entity.witch.EntityLightWitch;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWSounds;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityDarkMark extends AbstractOwnableMonster<EntityDarkWitch> {
  /**
   * Counts down by one per m_8107_ call while a target is set and holds at 0; it starts at 10.
   */
  int timer = 10;

  public EntityDarkMark(EntityType<? extends Monster> type, Level level) {
    super(type, level);
    this.f_19811_ = true;
    this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
    this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, EntityLightWitch.class, true));
  }

  public static AttributeSupplier.Builder createAttributes() {
    // Max health 10, movement speed 0 so it never walks on its own, and knockback resistance 100.
    return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22278_, 100D);
  }

  /**
   * Returning false keeps other entities from pushing it.
   */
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
  protected SoundEvent m_7515_() {
    return EWSounds.LAUGH.get();
  }
  
  @Override
  protected SoundEvent m_7975_(DamageSource damageSourceIn) {
    return null;
  }
  
  
  
  @Override
  public boolean m_6063_()
  {
    return false;
  }
  
  
  
  
  @Override
  public boolean isPushedByFluid(FluidType type)
  {
    // Fluid currents do not move it.
    return false; 
  }
  
  @Override
  public void m_8107_()
  {
    if(timer != 0 && this.m_5448_() != null)timer --;
    
    // f_19797_ grows by one each tick, so 400 is twenty seconds at 20 ticks a second; removal does
    // not return, so the rest of this pass still runs.
    if(this.f_19797_ >= 400)
      this.m_146870_();

    // -0D compares equal to 0D, so zero or downward vertical speed becomes 0 with x and z kept;
    // upward speed is left alone.
    if(this.m_20184_().f_82480_ <= -0D)
      this.m_20334_(this.m_20184_().f_82479_, 0D, this.m_20184_().f_82481_);

    if(this.m_21223_() <= 0F)
      this.m_146870_();
   
    // Pulses at f_19797_ 20, 40, 60 and so on.
    if(this.f_19797_ % 20 == 0)
    {      
        // The search box is the mark's own box grown 5 on each horizontal side and 100 up and
        // down, so players far above or below still count; the mark itself is left out of the
        // list.
        List<Entity> targetList = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(5,100.0D,5));
        
        if(this.getOwner() !=null)
        {
          // Runs on both sides; an owner at 20 health becomes 23, and setHealth keeps the value at
          // or below the owner's max.
          this.getOwner().m_21153_(this.getOwner().m_21223_() + 3F);
        }
      
        if(!this.m_9236_().f_46443_)
        {
          if(this.getOwner() !=null)
          {
            // Each pulse it moves to 4 blocks above the owner, so the mark follows the witch.
            this.m_6027_(this.getOwner().m_20185_(), this.getOwner().m_20186_()+4D, this.getOwner().m_20189_());
          }
          
          for(Entity entitytargetcheck : targetList)
          {
           
            // The effect lasts 4000 ticks at amplifier 1 and is applied again every pulse, so
            // players who stay in range keep it.
            if(entitytargetcheck instanceof Player)
            {
              ((Player)entitytargetcheck).m_7292_(new MobEffectInstance(EWEffects.PARANOID.get(), 4000, 1));
            }

          }
        }
        
        // Particles are requested on both sides through the proxy, outside the server-only block.
        ElementalWitchesLegacy.PROXY.spawnParticles("dark_normal", this);
        ElementalWitchesLegacy.PROXY.spawnParticles("dark_mark", this);
        
        // Only a Mob has a settable target; the mob this mark is targeting is made to target the
        // mark in return.
        if(this.m_5448_()!=null && (this.m_5448_() instanceof Mob))
        {
          ((Mob) this.m_5448_()).m_6710_(this);  
        } 
    }
    
    // The parent step runs last, so movement sees the zeroed vertical speed and any move made
    // above.
    super.m_8107_();
  }
   
  @Override
  public boolean m_147207_(MobEffectInstance effectInstanceIn, Entity sourceEntity) {
    // Returns false for every effect offered through this method.
    return false;
  }
  
  @Override
  public boolean m_6785_(double distance) {
    // It is never despawned for distance, so it relies on the removals in m_8107_.
    return false;
  }

}
