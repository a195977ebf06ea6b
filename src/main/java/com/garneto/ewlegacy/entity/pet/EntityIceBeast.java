/*
 * Defines a tamable ice creature whose per-tick step places blocks in the cells under and around
 * it, regains health slowly and emits particles, and whose melee hit may add FROST_BITE. Clicking
 * it without the m_6144_ state toggles m_21839_ and takes ICE_SHARD items, while m_7757_ decides
 * which targets it may attack for its owner. Once it dies, m_6153_ counts deathTicks up to 140 and
 * then replaces the beast with an EntityIceEgg carrying its owner and name. Both counters are
 * saved to and loaded from NBT, so a death in progress resumes after a reload.
 */
package com.garneto.ewlegacy.entity.pet;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.egg.EntityIceEgg;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fluids.FluidType;

public class EntityIceBeast extends TamableAnimal {

	/**
	 * Counts ticks spent in m_6153_; it starts at 0 and the egg swap happens when it reaches 140.
	 */
	public int deathTicks;

	/**
	 * Raised by ICE_SHARD clicks in m_6071_ and kept between 0 and 4 by that method's check.
	 */
	public int involveTimer = 0;

	/**
	 * Goal priorities decide which goals run first when goals compete, lower numbers first; two
	 * target goals share priority 1.
	 */
	public EntityIceBeast(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 0.5D, 10.0F, 2.0F, false));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.4D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(EntityIceBeast.class));
		this.m_7105_(true);
	}

	/**
	 * Builds on the Mob defaults and overrides three attributes with the base values 30, 32 and
	 * 0.4.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D)
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22279_, 0.4D);
	}

	/**
	 * The target is cast to LivingEntity without a check. nextInt(50) yields 0 to 49, so values 0
	 * to 24 (half the rolls) add FROST_BITE for 300 ticks at amplifier 1 with 1.0 damage, and
	 * rolls of 25 to 49 deal 2.0 damage with no effect.
	 */
	public boolean m_7327_(Entity target) {
		Random rand = new Random();
		int form = rand.nextInt(50);
		if (form <= 24) {
			((LivingEntity) target).m_7292_(new MobEffectInstance(EWEffects.FROST_BITE.get(), 300, 1));
			return target.m_6469_(this.m_269291_().m_269333_(this), 1.0F);
		}
		return target.m_6469_(this.m_269291_().m_269333_(this), 2.0F);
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
		// Only an exact match of the name "Flower Butt" triggers this, and it drops one of each
		// block every 20 ticks.
		if (this.m_7770_().getString().equals("Flower Butt") && !m_9236_().f_46443_ && this.f_19797_ % 20 == 0) {
			this.m_20000_(new ItemStack(Blocks.f_50112_).m_41720_(), 1);
			this.m_20000_(new ItemStack(Blocks.f_50111_).m_41720_(), 1);
		}
		// Cover the ground around the beast with snow and freeze nearby water
		int centerX = (int) Math.floor(this.m_20185_());
		int centerZ = (int) Math.floor(this.m_20189_());
		for (int dx = -1; dx <= 1; ++dx) {
			for (int dz = -1; dz <= 1; ++dz) {
				for (int h = 0; h <= 10; h++) {
					// dy of -1 and 0 covers the layer below the beast's feet and the layer at its
					// feet.
					for (int dy = -1; dy <= 0; ++dy) {
						int x = centerX + dx;
						int y = (int) (Math.floor(this.m_20186_()) + dy);
						int z = centerZ + dz;
						BlockPos pos = new BlockPos(x, y, z);
						// A block is placed only where the cell passes m_60795_ and
						// Blocks.f_50125_ accepts the position, so existing solid blocks are left
						// untouched.
						if (m_9236_().m_8055_(pos).m_60795_()
								&& Blocks.f_50125_.m_7898_(
								m_9236_().m_8055_(pos),
								this.m_9236_(), pos)) {
		
							this.m_9236_().m_46597_(
									pos, Blocks.f_50125_
											.m_49966_());
						}
						// Re-reads the state after the placement above, so a cell changed in this
						// pass is checked again as it now stands.
						if (m_9236_().m_8055_(pos).m_60713_(Blocks.f_49990_)) {
							this.m_9236_().m_46597_(
									pos, Blocks.f_50126_.m_49966_());
						}
					}
				}
			}
		}
		// Every 20 ticks, a beast below full health and at 1.0 or more gains 1.0, so one at 10 of
		// 30 needs 400 ticks to refill.
		if (this.f_19797_ % 20 == 0 && this.m_21223_() != this.m_21233_() && this.m_21223_() >= 1.0F) {
			this.m_21153_(this.m_21223_() + 1.0F);
		}
		ElementalWitchesLegacy.PROXY.spawnParticles("ice_normal", this);
		// The extra particle 1.5 above the beast shows only while m_21827_ is true.
		if (this.m_21827_()) {
			ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("sittingSignal", this.m_9236_(), this.m_20185_(), this.m_20186_() + 1.5D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
		}
		super.m_8107_();
	}

    @Override
	protected void m_6153_() {
		deathTicks++;
		// With deathTicks starting at 0 and raised first, this spawns three particles on each of
		// ticks 1 through 140.
		if ((deathTicks >= 0) && (deathTicks <= 140)) {
			for (int i = 1; i <= 3; i++) {
				ElementalWitchesLegacy.PROXY.spawnParticles("ice_circle_small", this);
			}
		}
		if (deathTicks == 140) {
			EntityIceEgg mob = new EntityIceEgg(EWEntities.ICE_EGG.get(), m_9236_());
			mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0);
			// The egg is added to the world first, then gets the owner (only if m_21805_ is
			// non-null) and the name, and the beast is removed last.
			EWUtil.spawnInWorld(m_9236_(), mob);
				if (this.m_21805_() != null) {
					mob.m_21816_(this.m_21805_());
				}
			mob.m_6593_(this.m_7770_());
			mob.m_20340_(true);
			this.m_146870_();
		}
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
		return null;
	}

	/**
	 * Creepers and Ghasts are never valid. Another EntityIceBeast is valid unless it is m_21824_
	 * and has the same owner, a player is refused when the owner's m_6779_ check fails, and a
	 * horse is refused when m_30614_ is true.
	 */
	public boolean m_7757_(LivingEntity target, LivingEntity owner) {
		if (target instanceof Creeper || target instanceof Ghast) {
			return false;
		}
		if (target instanceof EntityIceBeast) {
			EntityIceBeast otherBeast = (EntityIceBeast) target;
			return !otherBeast.m_21824_() || otherBeast.m_269323_() != owner;
		}
		if (target instanceof Player && owner instanceof Player
				&& !((Player) owner).m_6779_((Player) target)) {
			return false;
		}
		return !(target instanceof Horse)
				|| !((Horse) target).m_30614_();
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		if (!player.m_6144_()) {
			// Each ICE_SHARD in the clicking hand raises involveTimer by one, up to 4. A shard is
			// consumed unless the f_35937_ ability flag is set.
			if (player.m_21120_(hand).m_150930_(EWItems.ICE_SHARD.get()) && involveTimer != 4) {
				involveTimer++;
				if (!player.m_150110_().f_35937_) {
					player.m_21120_(hand).m_41774_(1);
				}
			}
			// A click while not m_21827_ clears the current target with m_6710_(null) before
			// m_21839_(true), so the beast stops chasing and holds still.
			if (!this.m_21827_()) {
				this.m_6710_(null);
				this.m_21839_(true);
			}
			else if (this.m_21827_()) {
				this.m_21839_(false);
			}
			// Success ends the click here, so the off hand cannot undo the toggle.
			return InteractionResult.SUCCESS;
		}
		// With m_6144_ set, shards and the toggle are skipped and the click goes to the
		// superclass.
		return super.m_6071_(player, hand);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// These key strings must match the ones read in m_7378_, or the values load as defaults.
		compound.m_128405_("PetInvolveTimerWater", this.involveTimer);
		compound.m_128405_("PetDeathTicks", this.deathTicks);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.involveTimer = compound.m_128451_("PetInvolveTimerWater");
		this.deathTicks = compound.m_128451_("PetDeathTicks");
	}
}
