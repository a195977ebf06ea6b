/*
 * A rideable golem bound to an EntityChristmasWitch by a synced Optional UUID, which m_8097_
 * registers as empty, setOwner fills, and m_7380_ and m_7378_ save and load under the "Owner" key.
 * Each m_8119_ looks the owner up through EWUtil.getEntityByUUID and calls m_146870_ when the
 * lookup yields null. m_8107_ counts down attackTimer and holdRoseTick, which m_7327_,
 * setHoldingRose and m_7822_ set through status bytes 4 and 11, and it also places a block state
 * around the golem's feet. m_7023_ takes steering from a riding Player, and m_6469_ refuses damage
 * from a fixed list of source types.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.witch.EntityChristmasWitch;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;

public class EntityBigSnowGolem extends AbstractGolem {

	/**
	 * Set to 10 by m_7327_ or status byte 4 and lowered by one per m_8107_ until it reaches 0;
	 * read through getAttackTimer.
	 */
	private int attackTimer;

	/**
	 * Set to 400 by status byte 11, set from setHoldingRose, and lowered by one per m_8107_ until
	 * it reaches 0.
	 */
	private int holdRoseTick;
	/**
	 * Holds the owner's UUID; it stays empty until setOwner or m_7378_ writes it.
	 */
	public static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(EntityBigSnowGolem.class, EntityDataSerializers.f_135041_);

	/**
	 * The only target goal is HurtByTargetGoal, so targets come from retaliation or from the
	 * m_6710_ call in m_7324_.
	 */
	public EntityBigSnowGolem(EntityType<? extends AbstractGolem> type, Level world) {
		super(type, world);
		this.m_21573_().m_7008_(true);
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 0.9D, 32F));
		this.f_21345_.m_25352_(4, new MoveTowardsRestrictionGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The accessor must be defined here with an empty default before getOwner or m_7380_ read
		// it through m_135370_.
		this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);

		// The key is written only when present, so a golem without an owner saves no Owner entry.
		if (this.f_19804_.m_135370_(OWNER_UUID).isPresent()) {
			tag.m_128362_("Owner", this.f_19804_.m_135370_(OWNER_UUID).get());
		}
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);

		// Without the key, the accessor keeps the value it already holds.
		if (tag.m_128403_("Owner")) {
			this.f_19804_.m_135381_(OWNER_UUID, Optional.of(tag.m_128342_("Owner")));
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The golem disappears once its owner can no longer be found
		if ((getOwner()) == null) {
			// This also covers an empty UUID, for which getOwner returns null without any lookup.
			this.m_146870_();
		}
	}

	/**
	 * A null owner is ignored, so this method can never clear an owner that is already set.
	 */
	public void setOwner(@Nullable EntityChristmasWitch owner) {
		if (owner != null) {
			this.f_19804_.m_135381_(OWNER_UUID, Optional.of(owner.m_20148_()));
		}
	}

	@Nullable
	public EntityChristmasWitch getOwner() {
		if (this.f_19804_.m_135370_(OWNER_UUID).isPresent()) {
			// The found entity is cast to EntityChristmasWitch, so the stored UUID must belong to
			// one.
			return (EntityChristmasWitch) EWUtil.getEntityByUUID(this.m_9236_(), this.f_19804_.m_135370_(OWNER_UUID).get());
		}

		return null;
	}

	@Override
	public float getStepHeight() {
		return 2.0F;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 50.0D).m_22268_(Attributes.f_22279_, 0.25D);
	}

	@Override
	public boolean canBeRiddenUnderFluidType(FluidType type, Entity rider) {
		return true;
	}

	@Override
	protected int m_7302_(int air) {
		// Returns its argument as given.
		return air;
	}

	@Override
	public void m_7023_(Vec3 tVec) {
		// A riding player steers the golem
		if (this.m_146895_() != null && this.m_146895_() instanceof Player) {
			// The instanceof Player check above lets the rider be read as a LivingEntity for the
			// rotation and movement values below.
			LivingEntity rider = (LivingEntity) this.m_146895_();
			this.m_146922_(rider.m_146908_());
			this.f_19859_ = this.m_146908_();
			// The rider's m_146909_ value is halved, so 40 becomes 20.
			this.m_146926_(rider.m_146909_() * 0.5F);
			this.m_19915_(this.m_146908_(), this.m_146909_());
			f_20883_ = this.m_146908_();
			f_20885_ = f_20883_;
			// Sideways input is halved, and forward input is kept as it is.
			float moveStrafe = rider.f_20900_ * 0.5F;
			float moveForward = rider.f_20902_;

			// Zero or negative forward input is scaled by 0.25, so -1.0 becomes -0.25; positive
			// input is not scaled.
			if (moveForward <= 0.0F) {
				moveForward *= 0.25F;
			}

			// Only when f_46443_ is false is the speed taken from f_22279_ and the move applied,
			// with strafe as the first component and forward as the third.
			if (!m_9236_().f_46443_) {
				this.m_7910_((float) this.m_21051_(Attributes.f_22279_).m_22135_());
				super.m_7023_(new Vec3(moveStrafe, tVec.f_82480_, moveForward));
			}

			this.m_267651_(false);
		} else {
			// Without a Player rider, the inherited handling gets the original vector.
			super.m_7023_(tVec);
		}
	}

	@Override
	public void m_8107_() {

		super.m_8107_();

		ElementalWitchesLegacy.PROXY.spawnParticles("christmas_normal", this);
		if (this.attackTimer > 0) {
			this.attackTimer--;
		}

		if (this.holdRoseTick > 0) {
			this.holdRoseTick--;
		}

		// The sum squares the first and third velocity components; values of 0.001 and 0 give
		// 1.0E-6, which passes the 2.5000003E-7 test, and then the m_188503_(5) draw must also be
		// 0.
		if (this.m_20184_().f_82479_ * this.m_20184_().f_82479_ + this.m_20184_().f_82481_ * this.m_20184_().f_82481_ > (double) 2.5000003E-7F && this.f_19796_.m_188503_(5) == 0) {
			int i = (int) Math.floor(this.m_20185_());
			// Sampling 0.2 below the position picks the block under the golem for the particle
			// texture.
			int j = (int) Math.floor(this.m_20186_() - (double) 0.2F);
			int k = (int) Math.floor(this.m_20189_());
			BlockPos pos = new BlockPos(i, j, k);
			BlockState block = this.m_9236_().m_8055_(pos);

			if (!block.m_60795_()) {
				this.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, block).setPos(pos), this.m_20185_() + (this.f_19796_.m_188501_() - 0.5D) * this.m_20205_(), this.m_20191_().f_82289_ + 0.1D, this.m_20189_() + (this.f_19796_.m_188501_() - 0.5D) * this.m_20205_(), 4.0D * (this.f_19796_.m_188501_() - 0.5D), 0.5D, (this.f_19796_.m_188501_() - 0.5D) * 4.0D);
			}

		}


		// This whole-block position is used only for the biome lookup; the loop below recomputes
		// i, j and k.
		int i = Mth.m_14107_(this.m_20185_());
		int j = Mth.m_14107_(this.m_20186_());
		int k = Mth.m_14107_(this.m_20189_());
		BlockPos blockpos = new BlockPos(i, j, k);
		Biome biome = this.m_9236_().m_204166_(blockpos).m_203334_();
		BlockState blockstate = Blocks.f_50125_.m_49966_();

		// Takes damage in warm biomes
		if (biome.m_47554_() > 1.0F) {
			// While m_47554_ exceeds 1.0, every m_8107_ call deals 1.0 damage; a value of exactly
			// 1.0 deals none.
			this.m_6469_(this.m_269291_().m_269549_(), 1.0F);
		}

		// Leaves a trail on the four blocks around its feet
		for (int l = 0; l < 4; ++l) {
			// For l from 0 to 3, l % 2 chooses the sign of the x offset and l / 2 % 2 the sign of
			// the z offset, giving (-0.25,-0.25), (0.25,-0.25), (-0.25,0.25) and (0.25,0.25).
			i = (int) Math.floor(this.m_20185_() + (l % 2 * 2 - 1) * 0.25F);
			j = (int) Math.floor(this.m_20186_());
			k = (int) Math.floor(this.m_20189_() + (l / 2 % 2 * 2 - 1) * 0.25F);
			BlockPos blockpos1 = new BlockPos(i, j, k);

			// A block is placed only on the server, where m_46859_ holds and the block state
			// accepts the position.
			if (!this.m_9236_().f_46443_ && this.m_9236_().m_46859_(blockpos1) && blockstate.m_60710_(this.m_9236_(), blockpos1)) {
				// The game event is sent after the block is set, with this golem and the placed
				// state as context.
				this.m_9236_().m_46597_(blockpos1, blockstate);
				this.m_9236_().m_220407_(GameEvent.f_157797_, blockpos1, GameEvent.Context.m_223719_(this, blockstate));
			}
		}
	}

	@Override
	public boolean m_6126_() {
		return true;
	}

	@Override
	public boolean m_7327_(Entity target) {
		// The timer and status byte 4 come before the damage, so the swing shows even when the hit
		// fails.
		this.attackTimer = 10;
		this.m_9236_().m_7605_(this, (byte) 4);
		// The damage is 7 plus the m_188503_(15) draw, so a draw of 3 gives 10.
		boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), (float) (7 + this.f_19796_.m_188503_(15)));
		if (hurt) {
			// Only a hit that lands adds 0.4 to the target's second velocity component.
			target.m_20256_(target.m_20184_().m_82520_(0.0D, (double) 0.4F, 0.0D));
		}

		this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
		return hurt;
	}

	@Override
	protected void m_7324_(Entity target) {
		// While a Player rides, touching an Enemy makes it the target only when the m_188503_(20)
		// draw is 0.
		if (m_146895_() instanceof Player && target instanceof Enemy && this.m_217043_().m_188503_(20) == 0) {
			this.m_6710_((LivingEntity) target);
		}

		// The inherited handling runs for every entity touched, whether or not it was targeted.
		super.m_7324_(target);
	}

	@Override
	public void m_7822_(byte id) {
		// This mirrors m_7327_ and setHoldingRose where the status byte is received: byte 4 sets
		// the timer and plays the same sound, byte 11 sets 400, and any other byte goes to super.
		if (id == 4) {
			this.attackTimer = 10;
			this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
		} else if (id == 11) {
			this.holdRoseTick = 400;
		} else {
			super.m_7822_(id);
		}

	}

	@Override
	public boolean m_147207_(MobEffectInstance effect, @Nullable Entity entity) {
		return false;
	}

	public int getAttackTimer() {
		return this.attackTimer;
	}

	public void setHoldingRose(boolean holding) {
		this.holdRoseTick = holding ? 400 : 0;
		// The local field is set first and byte 11 is then broadcast; where it is received,
		// m_7822_ sets 400 for that byte whatever holding was.
		this.m_9236_().m_7605_(this, (byte) 11);
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12059_;
	}

	public int getHoldRoseTick() {
		return this.holdRoseTick;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// A source whose m_7639_ is an EntityIcicle, PrimedTnt, EntityChristmasWitch, EntityBlock,
		// EntityRifle or SnowGolem returns false before super.m_6469_ is reached.
		return !(source.m_7639_() instanceof EntityIcicle) && !(source.m_7639_() instanceof PrimedTnt) && !(source.m_7639_() instanceof EntityChristmasWitch) && !(source.m_7639_() instanceof EntityBlock) && !(source.m_7639_() instanceof EntityRifle) && !(source.m_7639_() instanceof SnowGolem) && super.m_6469_(source, amount);
	}
}
