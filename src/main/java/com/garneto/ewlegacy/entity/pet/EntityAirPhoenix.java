/*
 * Builds a pet that is marked tamed while it is built, gets its behaviour from the goal lists
 * filled in the constructor, and on each AI step damps its downward motion, regains health and
 * emits air particles. When it dies it shows 140 ticks of tornado particles and then replaces
 * itself with an EntityAirEgg that keeps its owner id and custom name. Right-clicks with air
 * shards count involveTimer up to 4, and the next shard click after that replaces the pet with an
 * EntityAirPhoenix2. Both counters are written to NBT and read back, so both kinds of progress
 * survive a reload.
 */
package com.garneto.ewlegacy.entity.pet;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.egg.EntityAirEgg;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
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

public class EntityAirPhoenix extends TamableAnimal
{
	/**
	 * Stays 0 while the pet is alive; m_6094_, m_6063_ and isPushedByFluid return true only while
	 * it is 0 or below.
	 */
	public int deathTicks;
	/**
	 * Counts the shards fed so far and never goes above 4; it is saved under PetInvolveTimerAir.
	 */
	int involveTimer = 0;

	public EntityAirPhoenix(EntityType<? extends TamableAnimal> type, Level worldIn)
	{
		super(type, worldIn);

		// Lower numbers take precedence when goals compete, so floating and sitting can pre-empt
		// attacking, following and strolling.
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 0.5D, 10.0F, 2.0F, false));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.4D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(EntityAirPhoenix.class));

		m_7105_(true); //setTamed
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D)
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22279_, 0.4D);
	}

	@Override
	public void m_8107_()
	{
		// When m_20096_ is false and vertical velocity is negative, that velocity is multiplied by
		// 0.6 on every step, so a fall of -1.0 becomes -0.6 and then -0.36.
		if (!m_20096_() && m_20184_().f_82480_ < 0)
		{
			m_20256_(m_20184_().m_82542_(1, 0.6D, 1));
		}

		// Every 20 ticks, if m_21223_ differs from m_21233_ and is at least 1, it is raised by 1;
		// starting at 25 of 30, it takes five such ticks (100 ticks) to reach 30.
		if (f_19797_ % 20 == 0 && m_21223_() != m_21233_() && m_21223_() >= 1f)
		{
			this.m_21153_(m_21223_() + 1f);
		}

		if (m_21827_())
		{
			ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("sittingSignal", m_9236_(), m_20185_(), m_20186_() + 1.5D, m_20189_(), 0.0D, 0.0D, 0.0D);
		}

		ElementalWitchesLegacy.PROXY.spawnParticles("air_normal", this);

		// The parent step runs after the velocity is damped, so it works with the reduced value.
		super.m_8107_();
	}

	@Override
	protected void m_6153_()
	{
		// The first call raises the count to 1, so the particle range covers 140 calls.
		deathTicks++;

		if (deathTicks >= 0 && deathTicks <= 140)
		{
			for (int i = 1; i <= 4; i++)
			{
				ElementalWitchesLegacy.PROXY.spawnParticles("air_tornado_small", this);
			}
		}

		// At exactly 140, the egg takes the phoenix's position and yaw, its owner id if there is
		// one, and its custom name, and then the phoenix is removed.
		if (deathTicks == 140)
		{
			EntityAirEgg mob = new EntityAirEgg(EWEntities.AIR_EGG.get(), this.m_9236_());
			mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
			EWUtil.spawnInWorld(m_9236_(), mob);

			if (this.m_21805_() != null)
				mob.m_21816_(this.m_21805_());
			mob.m_6593_(this.m_7770_());
			mob.m_20340_(true);
			this.m_146870_();
		}
	}

	@Override
	public boolean m_7327_(Entity target)
	{
		Random rand = new Random();
		// The roll is 0 to 3, and a 0 returns false with no effect, which happens on about one
		// attack in four.
		int form = rand.nextInt(4);

		if (form == 1)
		{
			// The push follows the phoenix's horizontal heading at a fixed size of 1.8: with
			// velocity x 0.3 and z 0.4 the speed is 0.5, giving 1.08 on x and 1.44 on z plus 0.1
			// up; it is skipped when the speed is zero, which avoids dividing by zero.
			float horizontalSpeed = (float) Math.sqrt(this.m_20184_().f_82479_ * this.m_20184_().f_82479_ + this.m_20184_().f_82481_ * this.m_20184_().f_82481_);
			if (horizontalSpeed > 0F)
				target.m_5997_(3D * this.m_20184_().f_82479_ * 0.6f / horizontalSpeed, 0.1d, 3D * this.m_20184_().f_82481_ * 0.6f / horizontalSpeed);

			target.m_6469_(this.m_269291_().m_269333_(this), 1.0F);
			return true;
		}
		else if (form == 2)
		{
			target.m_6469_(this.m_269291_().m_269333_(this), 1.0F);

			// The target's own x and z are kept and y is set to 1.0 when passed to m_20334_.
			target.m_20334_(target.m_20184_().f_82479_, 1.0D, target.m_20184_().f_82481_);
			return true;
		}
		else if (form == 3)
		{
			// This form deals the largest hit and has no movement effect.
			target.m_6469_(this.m_269291_().m_269333_(this), 3.0F);

			return true;
		}

		return false; 
	}

	public boolean m_6094_()
	{
		return deathTicks <= 0;
	}
	
    /**
     * These two hooks are left empty, so the inherited behaviour does not run for this pet.
     */
    protected void m_7324_(Entity entity) 
    {
    }
    
    protected void m_6138_() 
    {
    }
    
    public boolean m_6063_()
    {
        return this.deathTicks <= 0;
    }
    
    public boolean isPushedByFluid(FluidType type)
    {
        return this.deathTicks <= 0;
    }
    
    /**
     * Returns false for every fall without calling super.
     */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source)
    {
        return false;
    }

	@Override
	public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob)
    {
        return null;
    }
    
    /**
     * Creepers and ghasts are refused as targets. Another air phoenix is allowed only if it is
     * untamed or has a different owner. A player is refused when the owner is a player and its
     * m_6779_ check fails, and a horse is refused when m_30614_ is true.
     */
    public boolean m_7757_(LivingEntity target, LivingEntity owner)
    {
		if (target instanceof Creeper || target instanceof Ghast)
		{
			return false;
		}
		else if (target instanceof EntityAirPhoenix)
		{
			EntityAirPhoenix petairphoenix = (EntityAirPhoenix)target;
			return !petairphoenix.m_21824_() || petairphoenix.m_269323_() != owner;
		}
		else if (target instanceof Player && owner instanceof Player && !((Player)owner).m_6779_((Player)target))
		{
			return false;
		}
		else
		{
			return !(target instanceof Horse) || !((Horse)target).m_30614_();
		}
	    }

    public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
	  List<Entity>list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20.0D, 10.0D, 20.0D));

      // When m_6144_ is true, the click goes to the parent handler; otherwise every path returns
      // SUCCESS.
      if (!player.m_6144_())
	{
              if (player.m_21120_(hand).m_150930_(EWItems.AIR_SHARD.get()))
	    {
	    	// The first four shards raise the timer from 0 to 4, and each is consumed unless
	    	// f_35937_ is set; the next click evolves the pet without consuming a shard.
	    	if (involveTimer != 4)
	        {
	    		involveTimer++;
	    	
			    if (!player.m_150110_().f_35937_)
			    { 
				    player.m_21120_(hand).m_41774_(1);
			    }	    	
	        }
	    	else
	        {
			    // The new form copies position, yaw, owner id and custom name, and m_7105_ is set
			    // to true before it is spawned.
			    EntityAirPhoenix2 mob = new EntityAirPhoenix2(EWEntities.AIR_PHOENIX_2.get(), this.m_9236_());
			    mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
			    if (this.m_21805_() != null)
				    mob.m_21816_(this.m_21805_());
					mob.m_6593_(this.m_7770_());
			    mob.m_7105_(true);
			    EWUtil.spawnInWorld(m_9236_(), mob);

			    mob.m_20340_(true);
			    player.m_5496_(SoundEvents.f_12275_, 2.0F, 0.6f);
			    for (@SuppressWarnings("unused") Entity entity1 : list)
			    {
			    	if (entity1 instanceof Player)
					{
					    if (this.m_269323_() != null)
					    {
							if (entity1 == this.m_269323_())
								;
					    }
					}
	        	}
	        	this.m_146870_();
        	}
	    }
                
                // Every non-sneaking click toggles m_21839_, even a shard click, and the target is
                // cleared whenever it is set to true.
                if (!m_21827_())
                	{
			        this.m_6710_(null);
	                this.m_21839_(true);
			
			      }
	                else if (m_21827_())
	                {
	                	this.m_21839_(false);
	                }
	                // Success ends the click here, so the off hand cannot undo the toggle.
	                return InteractionResult.SUCCESS;
	        	}
		
		return super.m_6071_(player, hand);
	    }

    /**
     * Both counters are added after super; m_7378_ must read back the same two key names.
     */
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128405_("PetInvolveTimerAir", involveTimer);
        compound.m_128405_("PetDeathTicks", deathTicks);
    }

    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        involveTimer = compound.m_128451_("PetInvolveTimerAir");
        deathTicks = compound.m_128451_("PetDeathTicks");
    }
}
