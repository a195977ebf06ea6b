/*
 * An egg entity that follows the same countdown and owner-triggered hatching as the other eggs but
 * produces an EntityEarthGolem. It has no fall damping step, and its countdown runs only when the
 * level's f_46443_ is false. Its m_6469_ turns away in-wall and falling-block damage. Like the
 * dark egg, it returns false from m_147207_. The timer is stored under "TimerToHatch".
 */
package com.garneto.ewlegacy.entity.egg;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.pet.EntityEarthGolem;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class EntityEarthEgg extends TamableAnimal
{

	public EntityEarthEgg(EntityType<? extends TamableAnimal> entityType, Level worldIn) {
		super(entityType, worldIn);
		this.f_21345_.m_25352_(1, new RandomLookAroundGoal(this));
		this.m_7105_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Shares the 20.0 and 0.0 attribute values with the air and dark eggs.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.0D);
	}

	@Override
	public boolean m_147207_(MobEffectInstance effectInstance, @org.jetbrains.annotations.Nullable Entity source)
	{
		// Answers false for any effect instance and any source.
		return false;
	}

	/**
	 * Starts at 1000, which is 1000 countdown steps off the faster block or 500 on it.
	 */
	public int TimerToHatch = 1000;

	@Override
	public void m_8107_()
	{
		// Nearby entities in the bounding box grown by 20, 10 and 20, without the egg itself. Both
		// loops below read this one list.
		List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20.0D, 10.0D, 20.0D));

		// Unlike the countdown, this check is not guarded by f_46443_. It runs whenever the timer
		// is at or below zero and f_19797_ is a multiple of 10, and it hatches only if the owner
		// is in the list.
		if(TimerToHatch <= 0 && this.f_19797_ % 10 == 0)
		{
			for(Entity entity : list)
			{
				if(entity instanceof Player && this.m_269323_() != null && entity == this.m_269323_())
				{
					EntityEarthGolem earthGolem = new EntityEarthGolem(EWEntities.EARTH_GOLEM.get(), this.m_9236_());
					earthGolem.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0f);
					if(this.m_269323_() != null)
						earthGolem.m_21816_(this.m_21805_());

					earthGolem.m_6593_(this.m_7770_());
					EWUtil.spawnInWorld(this.m_9236_(), earthGolem);
					earthGolem.m_20340_(true);
					// After spawning, the egg removes itself. Only one entry can equal the owner,
					// so at most one golem is made per pass.
					this.m_146870_();
				}
			}
		}

		ElementalWitchesLegacy.PROXY.spawnParticles("earth_big", this);

		// The countdown moves only when f_46443_ is false. In a level where it is true, this block
		// leaves TimerToHatch as it is.
		if(!this.m_9236_().f_46443_)
		{
			// Counts down twice as fast while resting on that block
			if(this.f_19797_ % 20 == 0 && this.m_9236_().m_8055_(this.m_20183_().m_7918_(0, -1, 0)) == Blocks.f_50335_.m_49966_())
			{
				// Matching requires identity with the block's default state, so other states of
				// that block fall to the single-step branch below.
				TimerToHatch --;
				TimerToHatch --;
			}else if(this.f_19797_ % 20 == 0 && this.m_9236_().m_8055_(this.m_20183_().m_7918_(0, -1, 0)) != Blocks.f_50335_.m_49966_())
			{
				TimerToHatch --;
			}
		}

		for(Entity entity : list)
		{
			// Each listed Zombie, Spider, CaveSpider, Skeleton or Creeper gets the egg through
			// m_6710_ on every call; all five are Mob types.
			if(entity instanceof Zombie || entity instanceof Spider || entity instanceof CaveSpider || entity instanceof Skeleton || entity instanceof Creeper)
				((Mob) entity).m_6710_(this);
		}

		super.m_8107_();
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("TimerToHatch", this.TimerToHatch);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.TimerToHatch = compound.m_128451_("TimerToHatch");
	}

	@Override
	public boolean m_6785_(double distance) {
		// False for any distance.
		return false;
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		// False regardless of fall distance, multiplier and source.
		return false;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mate){
		// Null for any level and mate.
		return null;
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		// Creative players holding the shard make the egg hatch almost at once
		if(player.m_150110_().f_35937_)
			if(player.m_21055_(EWItems.EARTH_SHARD.get()))
				TimerToHatch = 3;
		// When m_21824_ holds, the click calls m_20329_ or m_8127_ by m_20159_ and ends there, so
		// the off hand cannot undo it; otherwise super runs.
		if(this.m_21824_()) {
			if (!this.m_20159_()) {
				this.m_20329_(player);
			} else if (this.m_20159_()) {
				this.m_8127_();
			}
			return InteractionResult.SUCCESS;
		}
		// Reached only for an untamed egg; the creative-shard change above still applies in that
		// case.
		return super.m_6071_(player, hand);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// The shared in-wall source is compared by identity and falling blocks by their type; those
		// skip super and yield false.
		if(source == this.m_269291_().m_269318_() || source.m_276093_(DamageTypes.f_268659_))
			return false;
		else
			return super.m_6469_(source, amount);
	}
}
