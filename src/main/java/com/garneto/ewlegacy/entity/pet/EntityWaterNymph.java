/*
 * Defines a tamable water pet mob. The constructor registers its movement and targeting goals.
 * Per-tick code regenerates it and emits particles. When it dies, a 140-tick particle phase ends
 * by spawning an EntityWaterEgg that inherits its owner and name. Four water-shard clicks followed
 * by a fifth replace it with an EntityWaterNymph2. The counters for both processes are written to
 * and read back from NBT, so they survive reloads.
 */
package com.garneto.ewlegacy.entity.pet;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.egg.EntityWaterEgg;
import com.garneto.ewlegacy.init.EWEffects;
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
import net.minecraft.world.effect.MobEffectInstance;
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

public class EntityWaterNymph extends TamableAnimal {

	/**
	 * Counts calls to m_6153_ and is saved under PetDeathTicks, so the death sequence resumes at
	 * the same count after a reload.
	 */
	public int deathTicks;
	
	/**
	 * Number of water shards fed so far, from 0 to 4; the click after it reaches 4 performs the
	 * replacement.
	 */
	public int involveTimer = 0;

	public EntityWaterNymph(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);

		// Movement goals; equal priorities, such as the two at 9, may run together when they use
		// different controls.
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 0.5D, 10.0F, 2.0F, false));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.4D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		// Shares priority 1 with OwnerHurtByTargetGoal, and m_26044_ is given this class.
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(EntityWaterNymph.class));

		this.m_7105_(true);

	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 30.0D)
				.m_22268_(Attributes.f_22277_, 32.0D)				
				.m_22268_(Attributes.f_22279_, 0.4D);
	}

	/**
	 * Returns false for every effect instance, whatever the source entity.
	 */
	public boolean m_147207_(MobEffectInstance effectInstance, Entity entity) {
		return false;
	}

	public boolean m_7327_(Entity target) {

		Random rand = new Random();
		// form is 0 to 49, and values 0 to 24 take the first branch, half the rolls. For example,
		// 24 applies ENDER_SKIN for 300 ticks at amplifier 1 plus 1 damage, while 25 deals 2
		// damage and no effect.
		int form = rand.nextInt(50);

		if (form <= 24) {

			((LivingEntity) target).m_7292_(new MobEffectInstance(EWEffects.ENDER_SKIN.get(), 300, 1));

			return target.m_6469_(m_269291_().m_269333_(this), 1);

		} else {
			return target.m_6469_(m_269291_().m_269333_(this), 2);
		}

	}
	
	public boolean m_6063_() {
        return false;
    }
	
	@Override
    public boolean isPushedByFluid(FluidType type) {
        return false;
    }
	
	@Override
	public void m_8107_() {
		if (this.m_20069_()) {
			// When m_20069_ is true, the x and z motion are kept and the y motion is zeroed.
			this.m_20334_(this.m_20184_().f_82479_, 0, this.m_20184_().f_82481_);
		}
		// Every 20 ticks, while m_21223_ differs from m_21233_ and is at least 1, the value is
		// raised by 1.
		if (this.f_19797_ % 20 == 0 && this.m_21223_() != this.m_21233_() && this.m_21223_() >= 1) {
			this.m_21153_(this.m_21223_() + 1);
		}
		if (this.m_21827_()) {
			ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("sittingSignal", m_9236_(), m_20185_(), m_20186_() + 1.5,
					m_20189_(), 0, 0, 0);
		}
		
		ElementalWitchesLegacy.PROXY.spawnParticles("water_normal", this);
		super.m_8107_();
	}

	@Override
	protected void m_6153_() {

		deathTicks++;

		// deathTicks is incremented first, so particles run on counts 1 to 140: 140 calls with 3
		// spawns each.
		if (deathTicks >= 0 && deathTicks <= 140) {
			for (int i = 1; i <= 3; i++)
				ElementalWitchesLegacy.PROXY.spawnParticles("water_circle", this);
		}

		if (deathTicks == 140) {
			
			EntityWaterEgg mob = new EntityWaterEgg(EWEntities.WATER_EGG.get(), m_9236_());

			mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0);
			EWUtil.spawnInWorld(m_9236_(), mob);

			// The owner is copied only when one is set.
			if (this.m_21805_() != null)
				mob.m_21816_(this.m_21805_());

			mob.m_6593_(this.m_7770_());
			mob.m_20340_(true);
			// The nymph is removed in the same call the egg appears, so the egg replaces it.
			this.m_146870_();
		}
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
		return null;
	}

	@Override
	public boolean m_7757_(LivingEntity target, LivingEntity owner) {
		// never attacks creepers or ghasts
		if (target instanceof Creeper) {
			return false;
		}
		if (target instanceof Ghast) {
			return false;
		}

		// Another nymph is spared only when m_21824_ is true and its m_269323_ is the same owner
		// object.
		if (target instanceof EntityWaterNymph) {
			EntityWaterNymph nymph = (EntityWaterNymph) target;
			if (nymph.m_21824_() && nymph.m_269323_() == owner) {
				return false;
			}
		}

		// A player target is refused when the owner is a player and m_6779_ returns false for that
		// pair.
		if (target instanceof Player && owner instanceof Player
				&& !((Player) owner).m_6779_((Player) target)) {
			return false;
		}

		// cant attack tamed horses
		if (target instanceof Horse && ((Horse) target).m_30614_()) {
			return false;
		}

		return true;
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {

		// The nearby entity list is gathered before any checks, using the bounding box grown by
		// 20, 10 and 20.
		List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20.0D, 10.0D, 20.0D));

		if (!player.m_6144_()) {

			if (player.m_21120_(hand).m_150930_(EWItems.WATER_SHARD.get())) {

				// Clicks that take the counter from 0 to 4 each consume one shard unless the
				// player's m_150110_().f_35937_ is set. The fifth shard click transforms without
				// consuming.
				if (involveTimer != 4) {
					involveTimer++;
					if (!player.m_150110_().f_35937_) {

						player.m_21120_(hand).m_41774_(1);
					}
				} else {

					// The replacement copies position, yaw, owner and name, and gets m_7105_(true)
					// before it is spawned.
					EntityWaterNymph2 mob = new EntityWaterNymph2(EWEntities.WATER_NYMPH_2.get(), m_9236_());

					mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0);

					if (this.m_21805_() != null)
						mob.m_21816_(this.m_21805_());

					mob.m_6593_(this.m_7770_());
					mob.m_7105_(true);

					EWUtil.spawnInWorld(m_9236_(), mob);
					mob.m_20340_(true);

					player.m_5496_(SoundEvents.f_12275_, 2F, 0.6F);

					for (Entity e : list) {
						if (e instanceof Player) {
							if (this.m_269323_() != null)
								if (e == this.m_269323_()) {
								}
						}
					}

					this.m_146870_();

				}
			}

			// Every non-sneaking click flips m_21827_, even a shard or transform click; turning it
			// on also clears the target through m_6710_(null).
			if (!this.m_21827_()) {
				this.m_6710_(null);
				this.m_21839_(true);
			} else if (this.m_21827_()) {
				this.m_21839_(false);
			}
			// Success ends the click here, so the off hand cannot undo the toggle.
			return InteractionResult.SUCCESS;
		}

		// Clicks with m_6144_ true fall through to the parent handler.
		return super.m_6071_(player, hand);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("PetInvolveTimerWater", involveTimer);
		compound.m_128405_("PetDeathTicks", deathTicks);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);

		// m_128451_ returns 0 for an absent key, so older saves start both counters at zero.
		this.involveTimer = compound.m_128451_("PetInvolveTimerWater");
		this.deathTicks = compound.m_128451_("PetDeathTicks");
	}
}
