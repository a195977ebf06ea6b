/*
 * A stationary summoning point owned by a dark witch that, while it has a target, counts timer
 * down from 50 and then tries on each pass to spawn a named, armed zombie, skeleton or zombified
 * piglin at its own spot, aimed at that target. Targets come from the goals added in the
 * constructor, and a dark witch is dropped as a target at the start of each pass. The countdown is
 * saved and loaded under SummonerTimer, so a reload resumes mid-count. Like the dark mark, it is
 * removed at 400 ticks of age or at zero health, and it turns off pushing, effects and despawning.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityDarkWitch;
import com.garneto.ewlegacy.entity.witch.EntityLightWitch;
import com.garneto.ewlegacy.init.EWSounds;
import com.garneto.ewlegacy.util.EWUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityDarkSummoner extends AbstractOwnableMonster<EntityDarkWitch> {
  /**
   * Passes left before a summon roll; it drops only while a target is set and goes back to 50
   * after a summon.
   */
  int timer = 50;
  
  public EntityDarkSummoner(EntityType<? extends Monster> type, Level level) {
    super(type, level);
    this.f_19811_ = true;
    this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, EntityLightWitch.class, true));
  }

  public static AttributeSupplier.Builder createAttributes() {
    // Max health 10, movement speed 0 and knockback resistance 100.
    return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22278_, 100D);
  }
  
  
  @Override
  protected SoundEvent m_7515_() {
    return EWSounds.WHISPER.get();
  }
  
  
  @Override
  protected SoundEvent m_7975_(DamageSource damageSourceIn) {
    return null;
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
  public void m_8107_()
  {
    // HurtByTargetGoal can pick a dark witch that hit it; clearing the target here keeps the
    // summoner from summoning against her.
    if(this.m_5448_() instanceof EntityDarkWitch)
    {
      this.m_6710_(null);
    }
    
    // Same 400 limit as the dark mark. Removal does not return, so the rest of this pass still
    // runs, but a removed summoner summons nothing.
    if(this.f_19797_ >= 400)
    this.m_146870_();
    
    if(this.m_20184_().f_82480_ <= -0D)
      this.m_20334_(this.m_20184_().f_82479_, 0D, this.m_20184_().f_82481_);
    
    if(this.m_21223_() <= 0F)
    this.m_146870_();
    
    // With a target held the whole time, timer goes from 50 to 0 in 50 passes; a pass without a
    // target only pauses the count.
    if(timer != 0 && this.m_5448_() != null)timer --;
    
    // Particles spawn on every pass, while summoning waits on timer.
    ElementalWitchesLegacy.PROXY.spawnParticles("dark_tornado", this);
   
    // m_213877_ stops a summon in the same pass that removed the summoner above.
    if(this.m_5448_()!=null && timer == 0 && !this.m_213877_())
    {
      // nextInt(5) gives 0 to 4 and only 1, 2 and 3 summon, so each pass at timer 0 has a 3 in 5
      // chance; on 0 or 4 timer stays 0 and the roll repeats next pass.
      int random = this.f_19796_.m_188503_(5);
      
      if(random == 1)
      {
        // Each branch places the mob at the summoner's position and yaw with pitch 0, gives it a
        // main-hand item and a visible black Dark Minion name, spawns it and hands it the current
        // target.
        Zombie zombie = new Zombie(this.m_9236_());
        zombie.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_));
        zombie.m_6593_(Component.m_237113_("Dark Minion").m_130940_(ChatFormatting.BLACK));
        zombie.m_20340_(true);
        EWUtil.spawnInWorld(this.m_9236_(), zombie);
        // The target is set after the spawn call, on the same object now in the level.
        zombie.m_6710_(this.m_5448_());
        // After a reset to 50, the next summon needs another 50 passes with a target.
        timer = 50;
      }
      if(random == 2)
      {
        // Same steps as the zombie branch, with the vanilla entity type passed in.
        Skeleton skeleton = new Skeleton(EntityType.f_20524_, this.m_9236_());
        skeleton.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
        skeleton.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        skeleton.m_6593_(Component.m_237113_("Dark Minion").m_130940_(ChatFormatting.BLACK));
        skeleton.m_20340_(true);
        EWUtil.spawnInWorld(this.m_9236_(), skeleton);
        skeleton.m_6710_(this.m_5448_());
        timer = 50;
      }
      if(random == 3)
      {
        // Same steps again for the zombified piglin.
        ZombifiedPiglin piglin = new ZombifiedPiglin(EntityType.f_20531_, this.m_9236_());
        piglin.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
        piglin.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42430_));
        piglin.m_6593_(Component.m_237113_("Dark Minion").m_130940_(ChatFormatting.BLACK));
        piglin.m_20340_(true);
        EWUtil.spawnInWorld(this.m_9236_(), piglin);
        piglin.m_6710_(this.m_5448_());
        timer = 50;
      }
    }
      
    
    
    // The parent step runs after the summon logic.
    super.m_8107_();
  }
  
  @Override
  public boolean m_147207_(MobEffectInstance effectInstanceIn, Entity sourceEntity) {
    return false;
  }
  
  @Override
  public void m_7380_(CompoundTag compound) {
    // The countdown is stored next to the parent's data, and m_7378_ reads the same key back.
    super.m_7380_(compound);
    compound.m_128405_("SummonerTimer", this.timer);
  }

  @Override
  public void m_7378_(CompoundTag compound) {
    super.m_7378_(compound);
    // A tag without SummonerTimer gives 0 from getInt, so that summoner rolls on its first pass
    // with a target.
    this.timer = compound.m_128451_("SummonerTimer");
  }
  
  @Override
  public boolean m_6785_(double distance) {
    // It is never despawned for distance.
    return false;
  }

}
