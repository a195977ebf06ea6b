/*
 * Implements a tamable pet that slows its own falls, heals itself and, while it has a target, runs
 * two countdown skills: a timed effect on its owner and a volley of 61 light arrows around the
 * target. Light-shard clicks raise involveTimer until a tenth click replaces the pet with an
 * EntityLightAngel3 that keeps the same owner and name. Dying runs a 140-step countdown that ends
 * by leaving an EntityLightEgg. m_8107_ drives the timers and floatingRotation, which the two
 * getFloatingRotation methods turn into bob offsets, and m_7380_ and m_7378_ save and load the
 * counters.
 */
package com.garneto.ewlegacy.entity.pet;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.egg.EntityLightEgg;
import com.garneto.ewlegacy.entity.projectile.EntityLightArrow;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityLightAngel2 extends TamableAnimal {

    /**
     * involveTimer counts shard clicks from 0 up to 9; deathTicks counts calls to m_6153_ and
     * gates the egg spawn at 140.
     */
    public int involveTimer = 0, deathTicks;
    /**
     * Both skill timers count down only while a target is set and are reset to these starting
     * values after their skill fires.
     */
    public int skillTimer = 100, skill2Timer = 300;

    /**
     * Bob phase that grows by 0.02 on each m_8107_ call and is only read through sin(), so its
     * growth never changes the output range.
     */
    public float floatingRotation;

    /**
     * Movement goals go into f_21345_ and targeting goals into f_21346_, each with a priority
     * number; two goals share priority 9 and two target goals share priority 1.
     */
    public EntityLightAngel2(EntityType<? extends TamableAnimal> type, Level worldIn) {
        super(type, worldIn);
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 0.5D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.4D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(EntityLightAngel2.class));
        this.m_7105_(true);
    }

    /**
     * Starts from the base mob attribute set and overrides three values: 60, 32 and 0.4.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 60.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22279_, 0.4D);
    }
    
	@Override
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        return false;
    }

    @Override
    public void m_8107_() {
    	
    	// At 0.02 per call, one full sine cycle of the bob takes about 314 calls.
    	floatingRotation += 0.02F;
		
        // In water the vertical motion is zeroed while x and z are kept.
        if (this.m_20069_()) {
          this.m_20334_(m_20184_().f_82479_,0,m_20184_().f_82481_);
        }

        // Only downward motion in the air is damped: a fall speed of -1.0 becomes -0.9, then -0.81
        // over the next two calls.
        if (!this.m_20096_() && m_20184_().f_82480_<0) {
           this.m_20256_(m_20184_().m_82542_(1D,0.9D,1D));
        }
        
        // The two countdowns stop at 0 rather than going negative, and they pause while there is
        // no target.
        if (this.m_5448_() != null) {
            if (this.skillTimer != 0) {
                --this.skillTimer;
            }
        }
        
        if (this.m_5448_() != null) {
            if (this.skill2Timer != 0) {
                --this.skill2Timer;
            }
        }
        
        if (this.f_19797_ % 20 == 0) {
            // Every 20th count, health that is below its maximum and at least 1 rises by 1, for
            // example 59 to 60.
            if (this.m_21223_() != this.m_21233_() && this.m_21223_() >= 1.0F) {
                this.m_21153_(this.m_21223_() + 1.0F);
            }
        }
  
        ElementalWitchesLegacy.PROXY.spawnParticles("light_normal", this);

        if (this.m_21827_()) {
            ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("sittingSignal", m_9236_(), this.m_20185_(), this.m_20186_() + 2.9D, this.m_20189_(), 0, 0, 0);
        }
        
        if (this.m_5448_() != null) {
            // The owner effect lasts 90 with amplifier 1. If there is no owner, the timer is not
            // reset, so it stays at 0 and the skill is retried on every call while a target
            // exists.
            if (this.skillTimer == 0) {
            	if (this.m_269323_() != null)
            	{
            		this.m_269323_().m_7292_(new MobEffectInstance(MobEffects.f_19605_, 90, 1));
            		this.skillTimer = 100;
            	}
            }
            
            if (this.skill2Timer == 0) {
	      			// Rains light arrows down around the current target
	      			for (int i = 0; i <= 60; i += 1)
	      			{
	      				EntityLightArrow light_arrow = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), m_9236_());
	      			
	      				// Each offset is random*15 - 10, which lies in [-10, 5), so the spread
	      				// sits off-centre from the target. The height is 40 above this pet's own
	      				// y, not the target's.
	      				light_arrow.m_7678_(this.m_5448_().m_20185_() + f_19796_.m_188500_() * 15.0D - 10, m_20186_() + 40, this.m_5448_().m_20189_() + f_19796_.m_188500_() * 15.0D - 10, 0.0F, 0.0F);
	      			
	      				EWUtil.spawnInWorld(this.m_9236_(), light_arrow);
      				
	      				// The motion change is applied after the arrow is added to the world.
	      				light_arrow.m_20256_(light_arrow.m_20184_().m_82492_(0, 1, 0));
	      				if (i >= 60)
	      				{
	      					this.skill2Timer = 300;
	      				}
	      			} 		   			 
              }
        }
        
		super.m_8107_();
    }
    
	/**
	 * Returns false for every fall, with no super call.
	 */
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

 
    protected void m_6153_() 
    {
    	// The counter is raised before the check, so the particle window covers counts 1 through
    	// 140, with two particles on each call.
    	this.deathTicks++;
    	
    	if(deathTicks >= 0 && deathTicks <= 140) // Particles while the egg is forming
    	{
    		for(int i = 1; i <= 2; i++) 
    		{
    			ElementalWitchesLegacy.PROXY.spawnParticles("light_circle_small", this);
    		}
        }
    	
    	if(deathTicks == 140) // Spawns the egg once the death animation is over
    	{  	
    		EntityLightEgg soul = new EntityLightEgg(EWEntities.LIGHT_EGG.get(), m_9236_());
			// The egg takes this pet's position and yaw, with pitch set to 0.
			soul.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0f);
			
			EWUtil.spawnInWorld(this.m_9236_(), soul);
			
			// The id from m_21805_ is passed on only when non-null, so an unowned pet leaves an
			// egg with no owner set.
			if (this.m_21805_() != null)
			{
				soul.m_21816_(this.m_21805_());
			}
			
			soul.m_6593_(this.m_7770_());
			soul.m_20340_(true);
			
			// The pet removes itself right after the egg spawns, so the count never passes 140.
			this.m_146870_();
    	}
   }
    
    public boolean m_7327_(Entity entityIn) 
    {
    	// Every hit deals a fixed 5, built from a damage source tied to this pet, whatever the
    	// attributes are.
    	return entityIn.m_6469_(this.m_269291_().m_269333_(this), 5);
    } 
    
    public boolean m_6063_()
    {
    	return false;
    }
    
    public boolean isPushedByFluid(FluidType type) 
    {
        return false;
    }
    
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob mate) {
        return null;
    }
    /**
     * Example: a Creeper or Ghast is always refused; another EntityLightAngel2 is refused when
     * m_21824_ is true and it shares this owner; a Player is refused when the owner is a Player
     * and m_6779_ returns false; a Horse is refused when m_30614_ is true; anything else is
     * accepted.
     */
    public boolean m_7757_(LivingEntity target, LivingEntity owner)
    {
        if (!(target instanceof Creeper) && !(target instanceof Ghast))
        {
            if (target instanceof EntityLightAngel2)
            {
            	EntityLightAngel2 otherPet = (EntityLightAngel2) target;
            	if (otherPet.m_21824_() && otherPet.m_269323_() == owner)
            	{
            		return false;
            	}
            }
            if (target instanceof Player && owner instanceof Player && !((Player)owner).m_6779_((Player)target))
            {
                return false;
            }
            else
            {
            	return !(target instanceof Horse) || !((Horse)target).m_30614_();
            }
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
    	
    	// Collects entities within a box grown by 20, 10 and 20 around this pet.
    	List<Entity> allEntities = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20D, 10D, 20D));
    	
        // Clicks where m_6144_ is true skip all of this and go to super.
        if (!player.m_6144_()) {
            if (player.m_21120_(hand).m_150930_(EWItems.LIGHT_SHARD.get())) {
                // Nine shard clicks raise involveTimer from 0 to 9 and use up one shard each
                // unless f_35937_ is set; the tenth click spawns the new angel and uses no shard.
                if (this.involveTimer != 9) {
                    ++this.involveTimer;
                    
                    if (!player.m_150110_().f_35937_) {
                        player.m_21120_(hand).m_41774_(1);
                    }
                } else {
                	EntityLightAngel3 angel = new EntityLightAngel3(EWEntities.LIGHT_ANGEL_3.get(), this.m_9236_());
            		angel.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0f);
            		if (this.m_21805_() != null)
            		{
            			angel.m_21816_(this.m_21805_());
            		}
            		angel.m_6593_(this.m_7770_());
            		// The new angel's m_7105_ is set to true, as the constructor does for this
            		// one, before it spawns.
            		angel.m_7105_(true);
            		
            		EWUtil.spawnInWorld(this.m_9236_(), angel);
            		angel.m_20340_(true);
                    player.m_5496_(SoundEvents.f_12275_, 2.0F, 0.6F);
                    for (Entity entity : allEntities)
                    {
                    	if (entity instanceof Player)
                    	{
                    		if (this.m_269323_() != null && (entity == this.m_269323_()))
                    		{
                    			
                    		}
                    	}
                    }
                    this.m_146870_();
                }
            }
            // Any click that is not a sneak reaches this toggle, with or without a shard,
            // including the one that replaces the pet. Sitting down also clears the current
            // target.
            if (!this.m_21827_()) {
            	this.m_6710_(null);
                this.m_21839_(true);
            }else if (this.m_21827_()) {
                this.m_21839_(false);
            }
            // Success ends the click here, so the off hand cannot undo the toggle.
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }
 
    /**
     * The two skill timers and involveTimer are written, so a reload keeps the shards fed.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The tag keys must match those read in m_7378_.
        tag.m_128405_("PetSkillLight", skillTimer);
        tag.m_128405_("PetSkill2Light", skill2Timer);
        tag.m_128405_("PetInvolveTimerLight", involveTimer);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The values are read back in the order they were written.
        this.skillTimer = tag.m_128451_("PetSkillLight");
        this.skill2Timer = tag.m_128451_("PetSkill2Light");
        this.involveTimer = tag.m_128451_("PetInvolveTimerLight");
    }
    
    public float getFloatingRotation()
    {
       // Returns a value between -4 and -6.5: when sin is 1 the result is -4 - 2.5 = -6.5, and
       // when sin is 0 it is -4.
       return -4F-Math.abs(((float) Math.sin(floatingRotation)*2.5F));    	
    }
    
    public float getFloatingRotationShawl()
    {
       // Shares the phase of getFloatingRotation but uses a 5.5 factor, giving a range from -4
       // down to -9.5.
       return -4F-Math.abs(((float) Math.sin(floatingRotation)*5.5F));    	
    }
}
