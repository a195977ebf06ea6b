/*
 * A stationary egg entity that counts TimerToHatch down and, once it reaches zero, replaces itself
 * with an EntityAirPhoenix if its owner is nearby. Each m_8107_ call gathers the nearby entities
 * once and reuses that list for two jobs: the owner search and making listed monster types target
 * the egg. The timer is saved and loaded under "TimerToHatch", and m_6071_ lets a creative player
 * holding an air shard cut it to 3.
 */
package com.garneto.ewlegacy.entity.egg;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.pet.EntityAirPhoenix;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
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

public class EntityAirEgg extends TamableAnimal
{

	public EntityAirEgg(EntityType<? extends TamableAnimal> entityType, Level worldIn) {
		super(entityType, worldIn);
		this.f_21345_.m_25352_(1, new RandomLookAroundGoal(this));
		this.m_7105_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Builds on Mob.m_21552_ with the two attributes fixed at 20.0 and 0.0; the other egg
		// classes use the same values.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.0D);
	}

	/**
	 * Starts at 1000 and is only ever lowered, either by the countdown in m_8107_ or by m_6071_.
	 * At one step per multiple of 20 of f_19797_ that is 1000 steps, or 500 on the faster block.
	 */
	public int TimerToHatch = 1000;

	@Override
	public void m_8107_()
	{
		// Entities inside this egg's bounding box grown by 20, 10 and 20, excluding the egg
		// itself. The same list feeds both the hatch loop and the targeting loop below.
		List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20.0D, 10.0D, 20.0D));

		// While m_20096_ is false and the middle velocity component is negative, that component is
		// scaled by 0.6 on each call, so -1.0 becomes -0.6.
		if(!this.m_20096_() && this.m_20184_().f_82480_ < 0)
			this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));

		// Once the timer has run out, hatching is tried only when f_19797_ is a multiple of 10,
		// and only if the owner is in the list. Until then the egg waits and the timer keeps
		// falling below zero.
		if(TimerToHatch <= 0 && this.f_19797_ % 10 == 0)
		{
			for(Entity entity : list)
			{
				if(entity instanceof Player && this.m_269323_() != null && entity == this.m_269323_())
				{
					EntityAirPhoenix entityAirPhoenix = new EntityAirPhoenix(EWEntities.AIR_PHOENIX.get(), this.m_9236_());
					entityAirPhoenix.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0f);
					if(this.m_269323_() != null)
						entityAirPhoenix.m_21816_(this.m_21805_());

					entityAirPhoenix.m_6593_(this.m_7770_());
					EWUtil.spawnInWorld(this.m_9236_(), entityAirPhoenix);
					entityAirPhoenix.m_20340_(true);
					// The egg removes itself after spawning the pet. Only one list entry can be
					// the owner, so each pass makes at most one pet.
					this.m_146870_();
				}
			}
		}

		ElementalWitchesLegacy.PROXY.spawnParticles("air_normal", this);

		// Counts down twice as fast while resting on that block
		if(this.f_19797_ % 20 == 0 && this.m_9236_().m_8055_(this.m_20183_().m_7918_(0, -1, 0)) == Blocks.f_50335_.m_49966_())
		{
			// Both tests compare the state below against the block's default state by identity, so
			// any other state of that block counts as being off it.
			TimerToHatch --;
			TimerToHatch --;
		}else if(this.f_19797_ % 20 == 0 && this.m_9236_().m_8055_(this.m_20183_().m_7918_(0, -1, 0)) != Blocks.f_50335_.m_49966_())
		{
			TimerToHatch --;
		}

		for(Entity entity : list)
		{
			// On every call, each listed Zombie, Spider, CaveSpider, Skeleton or Creeper is given
			// this egg through m_6710_. All of these are Mob types, so the cast holds.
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
		// Returns false for any distance.
		return false;
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mate){
		// Returns null for any level and mate.
		return null;
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		// Creative players holding the shard make the egg hatch almost at once
		{
			// A value of 3 needs three countdown steps off the block (3, 2, 1, 0) or two on it (3,
			// 1, -1) before the hatch check can succeed.
			if(player.m_150110_().f_35937_)
				if(player.m_21055_(EWItems.AIR_SHARD.get()))
					TimerToHatch = 3;
		}
		// When m_21824_ holds, each click calls m_20329_ or m_8127_ depending on m_20159_ and
		// ends there, so the off hand cannot undo it; otherwise super runs.
		if(this.m_21824_()) {
			if (!this.m_20159_()) {
				this.m_20329_(player);
			} else if (this.m_20159_()) {
				this.m_8127_();
			}
			return InteractionResult.SUCCESS;
		}
		return super.m_6071_(player, hand);
	}
}
