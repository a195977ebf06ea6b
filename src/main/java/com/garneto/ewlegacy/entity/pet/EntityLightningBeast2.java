/*
 * Defines a tameable beast that fights with a timed paralyze skill and occasional lightning bolts,
 * becomes an EntityLightningBeast3 after being fed shards, and leaves an EntityLightningEgg when
 * deathTicks reaches 140. Three int counters hold its state: skillTimer counts down in m_8107_
 * while m_5448_() is set, involveTimer is raised in m_6071_ by each shard, and deathTicks is
 * advanced by m_6153_. All three are written by m_7380_ and read back by m_7378_ under matching
 * keys, so a saved beast resumes its skill cooldown, feeding progress and death count.
 */
package com.garneto.ewlegacy.entity.pet;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.egg.EntityLightningEgg;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.init.EWSounds;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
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

public class EntityLightningBeast2 extends TamableAnimal
{
    /**
     * Advanced by one on each m_6153_ call; only the exact value 140 spawns the egg, so counts
     * past 140 do nothing more.
     */
    public int deathTicks;
    /**
     * Shards fed so far, from 0 to 9; a shard given when it already equals 9 starts the evolution
     * instead of another increment.
     */
    public int involveTimer = 0;
    /**
     * Cooldown for the paralyze skill, counted in m_8107_ calls made while m_5448_() is non-null;
     * from 300 it takes 300 such calls to reach 0, fire and reset.
     */
    public int skillTimer = 300;

	public EntityLightningBeast2(EntityType<? extends TamableAnimal> type, Level level)
	{
		super(type, level);
		this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 0.5D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.3D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        // Goals enter two selectors, each with an ordering number; OwnerHurtByTargetGoal and
        // HurtByTargetGoal share the number 1 in f_21346_.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(EntityLightningBeast2.class));
        this.m_7105_(true);	
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
	      return Mob.m_21552_().m_22268_(Attributes.f_22276_, 60.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22279_, 0.6D);
	}

    @Override
    public void m_8107_()
    {
    	// When m_20096_() is false and the f_82480_ part of m_20184_() is below zero, m_82542_ is
    	// given 0.9 for that middle part and 1.0 for the other two, so that part alone is scaled
    	// on each call.
    	if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0D)
        {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.9D, 1.0D));
        }
    	// Counts down only while there is a target and stops at 0; the firing and reset happen in
    	// the block further down in this same call.
    	if ((skillTimer != 0) && (this.m_5448_() != null))
    	{
            skillTimer--;
        }
    	// Once every 20 values of f_19797_, m_21223_() gains 1 when it differs from m_21233_();
    	// the >= 1 check skips the gain when it is below 1.
    	if (this.f_19797_ % 20 == 0 && (this.m_21223_() != this.m_21233_()) && (this.m_21223_() >= 1))
        {
        	this.m_21153_(this.m_21223_() + 1);
        }
    	ElementalWitchesLegacy.PROXY.spawnParticles("lightning_normal", this);
    	if (this.m_21827_())
		{
    		ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("sittingSignal", this.m_9236_(), this.m_20185_(), this.m_20186_() + 2.5D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
		}
    	// Fires once the countdown is 0 and a target exists: PARALYZE for 40 with amplifier 1,
    	// then the timer restarts at 300. If the target is lost at 0, the timer waits at 0 and
    	// fires on the next target.
    	if (this.m_5448_() != null && skillTimer == 0)
    	{
    		this.m_5448_().m_7292_(new MobEffectInstance(EWEffects.PARALYZE.get(), 40, 1));
    		this.m_5448_().m_5496_(EWSounds.LIGHTNING.get(), 2.0F, 0.6F);
    		skillTimer = 300;
        }
        super.m_8107_();
    }
	
    protected void m_6153_()
    {
        ++this.deathTicks;

        // Starting from 0, the first call sees deathTicks 1; through 140, each call spawns three
        // small lightning-circle particles.
        if (deathTicks >= 0 && deathTicks <= 140)
            for (int i = 1; i <= 3; i++)
                ElementalWitchesLegacy.PROXY.spawnParticles("lightning_circle_small", this);

        // Leaves an egg behind once the death animation has finished
        if (this.deathTicks == 140)
        {
        	// The egg takes this beast's position and m_146908_() and is spawned through
        	// EWUtil.spawnInWorld before m_21805_() (only when non-null) and m_7770_() are copied
        	// onto it.
        	EntityLightningEgg mob = new EntityLightningEgg(EWEntities.LIGHTNING_EGG.get(), this.m_9236_());
			mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
			EWUtil.spawnInWorld(this.m_9236_(), mob);
			if(this.m_21805_() != null)
			{
				mob.m_21816_(this.m_21805_());
			}
			mob.m_6593_(this.m_7770_());
			mob.m_20340_(true);
            // m_146870_ is called only at deathTicks 140, after the egg has been set up.
            this.m_146870_();
        }
    }

	@Override
	public boolean m_7327_(Entity target)
	{
		// form runs from 0 to 99, and 0 through 18 covers 19 values, so about 19 rolls in 100 take
		// the bolt branch; a roll of 40, for example, gives the plain 5 damage hit.
		Random rand = new Random();
		int form = rand.nextInt(100);
		if(form <= 18)
		{
			LightningBolt entity = new LightningBolt(EntityType.f_20465_, this.m_9236_());
		    // The bolt is placed at m_5448_(), not at the target argument, so it lands elsewhere
		    // when the two differ; the 2 damage still goes to target, and this branch returns true
		    // whatever m_6469_ returns.
		    entity.m_7678_(this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), 0.0F, 0.0F);
	        EWUtil.spawnInWorld(this.m_9236_(), entity);
			target.m_6469_(this.m_269291_().m_269333_(this), 2);
			return true;
		}
		else
		{
			return target.m_6469_(this.m_269291_().m_269333_(this), 5);
		}
	}
	
	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// Lightning bolt damage is refused, so bolts spawned by m_7327_ cannot hurt this beast.
		return !source.m_276093_(DamageTypes.f_268450_) ? super.m_6469_(source, amount) : false;
	}

	/**
	 * Returns false for every fall, whatever the distance or multiplier.
	 */
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source)
    {
        return false;
    }

	@Override
	public AgeableMob m_142606_(ServerLevel levelIn, AgeableMob parent)
	{
		// Returns null for any partner, so this method never yields offspring.
		return null;
	}
	
	public boolean m_7757_(LivingEntity target, LivingEntity owner)
	{
	   // Returns false for a Creeper or a Ghast. For another EntityLightningBeast2 it is true only
	   // when that one's m_21824_() is false or its m_269323_() is not owner. For two players
	   // it is false when m_6779_ rejects the target. For a Horse it is false when m_30614_() is
	   // true. Otherwise it is true.
	   return !(target instanceof Creeper) && !(target instanceof Ghast) ? (target instanceof EntityLightningBeast2 ? !((EntityLightningBeast2)target).m_21824_() || ((EntityLightningBeast2)target).m_269323_() != owner : (target instanceof Player && owner instanceof Player && !((Player)owner).m_6779_((Player)target) ? false : !(target instanceof Horse) || !((Horse)target).m_30614_())) : false;
	}
	
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
		List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20.0D, 10.0D, 20.0D));
    	// Only a click with m_6144_() false is handled here; any other click is passed to the
    	// superclass.
    	if(!player.m_6144_())
    	{
    		if(player.m_21120_(hand).m_150930_(EWItems.LIGHTNING_SHARD.get()))
            {
    			// Worked example: from 0, nine shards raise involveTimer to 9, each consuming one
    			// item unless f_35937_ is set on m_150110_(); the tenth shard takes the else
    			// branch.
    			if(involveTimer != 9)
    			{
    				involveTimer++;
                	if(!player.m_150110_().f_35937_)
	                {
		            	player.m_21120_(hand).m_41774_(1);
	                }
    			}
    			// Enough shards fed: evolve into the next stage
    			else
    			{
    				// The next stage copies position, m_146908_(), m_21805_() when non-null and
    				// m_7770_(), receives m_7105_(true) as this constructor does, and is spawned
    				// before m_146870_ is called on this beast.
    				EntityLightningBeast3 mob = new EntityLightningBeast3(EWEntities.LIGHTNING_BEAST_3.get(), this.m_9236_());
    				mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
    				if(this.m_21805_() != null)
    				{
    					mob.m_21816_(this.m_21805_());
       				}
    				mob.m_6593_(this.m_7770_());
       				mob.m_7105_(true);
    				EWUtil.spawnInWorld(this.m_9236_(), mob);
       				mob.m_20340_(true);
    				player.m_5496_(SoundEvents.f_12275_, 2.0F, 0.6F);
    				for(Entity e : list)
    				{
    					if (e instanceof Player && this.m_269323_() != null && e == this.m_269323_())
    					{
    					}
    				}
        		    this.m_146870_();
    			}
            }
    		
	    	// The sit toggle runs on every handled click, shard or not, so feeding also flips
	    	// m_21827_(); m_6710_(null) is called only when switching to sitting.
	    	if (!this.m_21827_())
			{
	    		this.m_6710_(null);
	    		this.m_21839_(true);
			}
			else if (this.m_21827_())
			{
				this.m_21839_(false);
			}
	    	// Success ends the click here, so the off hand cannot undo the toggle.
	    	return InteractionResult.SUCCESS;
    	}
		return super.m_6071_(player, hand);
    }
	
	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		// These keys must match the ones read in m_7378_, or the counters are read back under the
		// wrong names.
		compound.m_128405_("PetSkillTimerLightning", this.skillTimer);
		compound.m_128405_("PetInvolveTimerLightning", this.involveTimer);
		compound.m_128405_("PetDeathTicks", this.deathTicks);
	}
	
	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		this.skillTimer = compound.m_128451_("PetSkillTimerLightning");
		this.involveTimer = compound.m_128451_("PetInvolveTimerLightning");
		this.deathTicks = compound.m_128451_("PetDeathTicks");
	}
}
