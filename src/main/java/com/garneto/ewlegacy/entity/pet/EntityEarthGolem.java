/*
 * Defines a tamable pet that raises m_21223_ by one every 20 ticks, emits particles, picks between
 * two melee strikes at random, and refuses in-wall and falling-block damage. Its two int fields
 * persist through m_7380_ and m_7378_: involveTimer counts shard clicks until the next one
 * replaces the golem with an EntityEarthGolem2, and deathTicks drives a 140-step sequence in
 * m_6153_ that sets blocks around it in three layers and then replaces it with an EntityEarthEgg.
 * Both replacements copy position, the first angle, owner and m_7770_, then remove this entity
 * with m_146870_. Once deathTicks is above zero, m_6063_, m_6094_ and isPushedByFluid all return
 * false.
 */
package com.garneto.ewlegacy.entity.pet;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.egg.EntityEarthEgg;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fluids.FluidType;

public class EntityEarthGolem extends TamableAnimal {

	/**
	 * Counts shard clicks from 0 up to 5. Each click while below 5 adds one and uses up a shard.
	 * The next click at 5 spawns the EntityEarthGolem2 without using a shard, so the swap takes
	 * six clicks in all.
	 */
	public int involveTimer = 0;
	/**
	 * Stays 0 until m_6153_ starts counting. It is saved, so a reload mid-sequence resumes at the
	 * same step.
	 */
	public int deathTicks;

	/**
	 * Movement goals go in f_21345_ and targeting goals in f_21346_. A lower number wins when two
	 * goals compete, and the look goals share 9. The HurtByTargetGoal gets EntityEarthGolem.class
	 * through m_26044_.
	 */
	public EntityEarthGolem(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 0.5D, 10.0F, 2.0F, false));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.3D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(EntityEarthGolem.class));
		this.m_7105_(true);
	}

	/**
	 * Builds on Mob.m_21552_ and sets three attributes to 30, 32 and 0.5.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22279_, 0.5D);
	}

	/**
	 * Returns false for every effect and source.
	 */
	public boolean m_147207_(MobEffectInstance effect, Entity source) {
	      return false;
	   }

	public void m_8107_() {
		// The tick count is checked modulo 20, so this runs once every 20 ticks. Example: at 12.5
		// of 30 it becomes 13.5. It is skipped at the m_21233_ value and below 1.
		if (this.f_19797_ % 20 == 0) {
			if (this.m_21223_() != this.m_21233_()) {
				if (this.m_21223_() >= 1)
					this.m_21153_(this.m_21223_() + 1);
			}
		}

		if (this.m_21827_()) {
			ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("sittingSignal", this.m_9236_(), this.m_20185_(), this.m_20186_() + 1.5d, this.m_20189_(), 0.0D, 0.0D, 0.0D);
		}

		ElementalWitchesLegacy.PROXY.spawnParticles("earth_big", this);
		// The super call comes after the particles, so base behaviour still runs every tick.
		super.m_8107_();
	}

	protected void m_6153_() {
		// Each call adds one. The range check passes for steps 1 to 140, and each of those steps
		// sends seven particle bursts.
		deathTicks++;
		if (deathTicks >= 0 && deathTicks <= 140)
			for (int i = 1; i <= 7; i++)
				ElementalWitchesLegacy.PROXY.spawnParticles("earth_big", this);

		if (deathTicks == 20) {
			// Step 20 fills the 3x3 layer one block below. The (int) casts truncate toward zero,
			// so x = -3.7 gives column -3.
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_(), (int) this.m_20186_() - 1, (int) this.m_20189_()), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() + 1, (int) this.m_20186_() - 1, (int) this.m_20189_()), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() - 1, (int) this.m_20186_() - 1, (int) this.m_20189_()), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_(), (int) this.m_20186_() - 1, (int) this.m_20189_() + 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_(), (int) this.m_20186_() - 1, (int) this.m_20189_() - 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() + 1, (int) this.m_20186_() - 1, (int) this.m_20189_() - 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() - 1, (int) this.m_20186_() - 1, (int) this.m_20189_() + 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() + 1, (int) this.m_20186_() - 1, (int) this.m_20189_() + 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() - 1, (int) this.m_20186_() - 1, (int) this.m_20189_() - 1), Blocks.f_50069_.m_49966_());
		}

		if (deathTicks == 60) {
			// Step 60 fills only the eight blocks around the golem's own layer. The centre, where
			// the golem stands, is left open.
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() + 1, (int) this.m_20186_(), (int) this.m_20189_()), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() - 1, (int) this.m_20186_(), (int) this.m_20189_()), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_(), (int) this.m_20186_(), (int) this.m_20189_() + 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_(), (int) this.m_20186_(), (int) this.m_20189_() - 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() + 1, (int) this.m_20186_(), (int) this.m_20189_() - 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() - 1, (int) this.m_20186_(), (int) this.m_20189_() + 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() + 1, (int) this.m_20186_(), (int) this.m_20189_() + 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() - 1, (int) this.m_20186_(), (int) this.m_20189_() - 1), Blocks.f_50069_.m_49966_());
		}

		if (deathTicks == 130) {
			// Step 130 caps the column with a full 3x3 layer one block above.
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_(), (int) this.m_20186_() + 1, (int) this.m_20189_()), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() + 1, (int) this.m_20186_() + 1, (int) this.m_20189_()), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() - 1, (int) this.m_20186_() + 1, (int) this.m_20189_()), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_(), (int) this.m_20186_() + 1, (int) this.m_20189_() + 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_(), (int) this.m_20186_() + 1, (int) this.m_20189_() - 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() + 1, (int) this.m_20186_() + 1, (int) this.m_20189_() - 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() - 1, (int) this.m_20186_() + 1, (int) this.m_20189_() + 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() + 1, (int) this.m_20186_() + 1, (int) this.m_20189_() + 1), Blocks.f_50069_.m_49966_());
			this.m_9236_().m_46597_(new BlockPos((int) this.m_20185_() - 1, (int) this.m_20186_() + 1, (int) this.m_20189_() - 1), Blocks.f_50069_.m_49966_());
		}

		// Step 140 is the last. The egg takes this position and the first angle, with the second
		// angle forced to 0. The owner is copied only when m_21805_ is non-null, and m_146870_
		// runs after everything else is copied.
		if (deathTicks == 140) {
			EntityEarthEgg mob = new EntityEarthEgg(EWEntities.EARTH_EGG.get(), this.m_9236_());
			mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
			// The egg enters the level before the owner, m_6593_ and m_20340_ are set on it.
			EWUtil.spawnInWorld(m_9236_(), mob);
			if (this.m_21805_() != null) {
				mob.m_21816_(this.m_21805_());
			}
			mob.m_6593_(this.m_7770_());
			mob.m_20340_(true);
			m_146870_();
		}
	}

	public boolean m_7327_(Entity target) {
		// A new Random is made on every call. nextInt(50) gives 0 to 49, so values 0 to 24 take
		// the first branch half the time.
		Random rand = new Random();
		int form = (rand.nextInt(50));

		if (form <= 24) {
			((LivingEntity) target).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1));
			target.m_6469_(this.m_269291_().m_269333_(this), 1.0F);
			return true;
		} else
			return target.m_6469_(this.m_269291_().m_269333_(this), 2.0F);

	}

	public boolean m_6469_(DamageSource source, float damage) {
		// The shared in-wall source is compared by reference and falling blocks by their type. Any
		// other source goes on to super.
		return source != this.m_269291_().m_269318_() && !source.m_276093_(DamageTypes.f_268659_) && super.m_6469_(source, damage);
	} 

	/**
	 * A fixed 8 for every golem.
	 */
	public int m_21230_() {
		return 8;
	}

	/**
	 * Always null, whatever the level or mate.
	 */
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
		return null;
	}

	/**
	 * Returns false for Creepers and Ghasts. Another golem is allowed unless it is m_21824_ and
	 * has this owner. A player under a player owner is refused when the owner's m_6779_ check
	 * fails, and a Horse only when m_30614_ is true. Any other target is allowed.
	 */
	public boolean m_7757_(LivingEntity target, LivingEntity owner) {
		if (!(target instanceof Creeper) && !(target instanceof Ghast)) {
			if (target instanceof EntityEarthGolem) {
				EntityEarthGolem otherGolem = (EntityEarthGolem) target;
				return !otherGolem.m_21824_() || otherGolem.m_269323_() != owner;
			} else if (target instanceof Player && owner instanceof Player && !((Player) owner).m_6779_((Player) target)) {
				return false;
			} else {
				return !(target instanceof Horse) || !((Horse) target).m_30614_();
			}
		} else {
			return false;
		}
	}

	/**
	 * Empty body, so this override does nothing with the entity it gets.
	 */
	protected void m_7324_(Entity entity) {
	}

	/**
	 * Empty body, so nothing runs here.
	 */
	protected void m_6138_() {
	}

	/**
	 * This and the two methods below share one test. After the first call to m_6153_, deathTicks
	 * is 1 or more and all three return false.
	 */
	public boolean m_6063_() { 
		return deathTicks <= 0; 
	}

	public boolean m_6094_() {
		return deathTicks <= 0;
	}

	public boolean isPushedByFluid(FluidType type) {
		return deathTicks <= 0;
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20D, 10D, 20D));
		if (!player.m_6144_()) {
			if (player.m_21120_(hand).m_150930_(EWItems.EARTH_SHARD.get())) {

				if (involveTimer != 5) {
					involveTimer++;
					// A player whose m_150110_().f_35937_ is set keeps the shard, though the count
					// still goes up.
					if (!player.m_150110_().f_35937_) {
						player.m_21120_(hand).m_41774_(1);
					}

				} else {

					EntityEarthGolem2 mob = new EntityEarthGolem2(EWEntities.EARTH_GOLEM_2.get(), this.m_9236_());
					// The new golem gets position, the first angle, owner, m_6593_ and m_7105_
					// before it is spawned. m_20340_ is set only after the spawn.
					mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
					if (this.m_21805_() != null) {
						mob.m_21816_(this.m_21805_());
					}

					mob.m_6593_(this.m_7770_());
					mob.m_7105_(true);
					EWUtil.spawnInWorld(m_9236_(), mob);
					mob.m_20340_(true);
					// The sound is played at the clicking player with 2 and 0.6 as its float
					// arguments.
					player.m_5496_(SoundEvents.f_12275_, 2f, 0.6F);
					for (Entity entity1 : list) {
						if (entity1 instanceof Player && this.m_269323_() != null && entity1 == this.m_269323_()) {

						}
					}
					m_146870_();
				}
			}

			// Every click without m_6144_ flips m_21839_, shard or not. m_6710_(null) clears the
			// target before the flag is set to true.
			if (this.m_21827_() == false) {
				this.m_6710_(null);
				this.m_21839_(true);
			} else if (this.m_21827_() == true) {
				this.m_21839_(false);
			}
			// Success ends the click here, so the off hand cannot undo the toggle.
			return InteractionResult.SUCCESS;
		}
		return super.m_6071_(player, hand);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("PetInvolveTimerEarth", this.involveTimer);
		compound.m_128405_("PetDeathTicks", this.deathTicks);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.involveTimer = compound.m_128451_("PetInvolveTimerEarth");
		this.deathTicks = compound.m_128451_("PetDeathTicks");
	}

}
