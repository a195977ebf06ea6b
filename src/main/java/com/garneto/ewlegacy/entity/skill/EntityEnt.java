/*
 * Implements a tree-like ownable monster whose owner type is EntityNatureWitch; it wanders,
 * attacks in melee and can be steered by a riding player. Melee hits start a 10-step attack timer,
 * which is mirrored on the receiving side through event byte 4 and counted down on each m_8107_
 * call. Once it catches fire it stays burning, and that state is saved under "EntSetFire" and
 * decides which item its death drop uses. Damage from its own faction is refused, and anything but
 * an axe-wielding player deals only 1 point.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.projectile.EntityNatureBall;
import com.garneto.ewlegacy.entity.projectile.EntityNatureShoot;
import com.garneto.ewlegacy.entity.witch.EntityNatureWitch;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EntityEnt extends AbstractOwnableMonster<EntityNatureWitch> {

	private int attackTimer;
	private boolean setfire = false;

	public EntityEnt(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		// In the goal selector a lower number means higher priority, so floating (0) comes before
		// the priority-1 melee and movement goals.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.25D));
		this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.25D));
		this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.25D, 32.0F));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		// Uses the separate target selector, so this goal competes only with other targeting
		// goals.
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(EntityEnt.class));
	}

	public float getStepHeight() {
		// Lets it step up ledges two blocks high.
		return 2.0F;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 20.0D)
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22278_, 2.0D)
				.m_22268_(Attributes.f_22279_, 0.25D)
				.m_22268_(Attributes.f_22281_, 3.0D);
	}

	public boolean m_147207_(MobEffectInstance effect, Entity entity) {
		return false;
	}

	@Override
	public void m_7023_(Vec3 travelVector) {
		// Only a Player as first passenger takes control; any other rider, or none, falls through
		// to the default movement.
		if (this.m_146895_() != null && (this.m_146895_() instanceof Player)) {
			LivingEntity rider = (LivingEntity)this.m_146895_();
			m_146922_(rider.m_146908_());
			this.f_19859_ = m_146908_();
			m_146926_(rider.m_146909_() * 0.5F);
			this.m_19915_(this.m_146908_(), this.m_146909_());
			this.f_20883_ = this.m_146908_();
			this.f_20885_ = this.f_20883_;
			float strafe = rider.f_20900_ * 0.5F;
			// Backward input is slowed to a quarter, so forward -1 becomes -0.25, while forward
			// input is kept as is.
			float forward = rider.f_20902_;
			if (forward <= 0.0F) {
				forward *= 0.25F;
			}

			// The steered move runs only where f_46443_ is false, using the current f_22279_ value
			// (0.25 by default) as speed.
			if (!this.m_9236_().f_46443_) {
				m_7910_((float)this.m_21051_(Attributes.f_22279_).m_22135_());
				super.m_7023_(new Vec3(strafe, travelVector.f_82480_, forward));
			}

			m_267651_(false);
		} else {
			super.m_7023_(travelVector);
		}
	}

	@Override
	public boolean m_7327_(Entity target) {
		// The timer and event byte 4 let m_7822_ repeat the timer and sound on the receiving side.
		this.attackTimer = 10;
		this.m_9236_().m_7605_(this, (byte) 4);
		// The hit always deals 2.0, whatever the f_22281_ attribute holds.
		boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), 2.0F);
		if (hurt) {
			// A hit that lands also lifts the target by 0.4 vertical velocity.
			target.m_20256_(target.m_20184_().m_82520_(0.0D, 0.4000000059604645D, 0.0D));
		}

		this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
		return hurt;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Counts down to zero and stops, so getAttackTimer reports 10 just after a swing and 0 at
		// rest.
		if (this.attackTimer > 0) {
			--this.attackTimer;
		}

		ElementalWitchesLegacy.PROXY.spawnParticles("leaf_normal", this);
		// Once it catches fire, it keeps burning
		if (m_6060_() && !this.setfire) {
			this.m_20254_(100000000);
			this.setfire = true;
		}

	}

	@Override
	public void m_7822_(byte id) {
		if (id == 4) {
			this.attackTimer = 10;
			this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
		} else {
			super.m_7822_(id);
		}

	}

	public int getAttackTimer() {
		return this.attackTimer;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		this.m_5496_(SoundEvents.f_12638_, 0.15F, 1.0F);
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12599_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12601_;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		Random rand = new Random();
		// Gives 1 to 4 with equal chance; a burning or latched ent drops 4, 6, 7 or 8 of f_42414_,
		// otherwise 4, 9, 11 or 6 of f_49999_.
		int randomNumber = rand.nextInt(4) + 1;
		if (randomNumber == 1) {
			if (this.m_6060_() || this.setfire) {
				this.m_5552_(new ItemStack(Items.f_42414_, 4), 0.0F);
			} else {
				this.m_5552_(new ItemStack(Blocks.f_49999_, 4), 0.0F);
			}
		} else if (randomNumber == 2) {
			if (this.m_6060_() || this.setfire) {
				this.m_5552_(new ItemStack(Items.f_42414_, 6), 0.0F);
			} else {
				this.m_5552_(new ItemStack(Blocks.f_49999_, 9), 0.0F);
			}
		} else if (randomNumber == 3) {
			if (this.m_6060_() || this.setfire) {
				this.m_5552_(new ItemStack(Items.f_42414_, 7), 0.0F);
			} else {
				this.m_5552_(new ItemStack(Blocks.f_49999_, 11), 0.0F);
			}
		} else if (randomNumber == 4) {
			if (this.m_6060_() || this.setfire) {
				this.m_5552_(new ItemStack(Items.f_42414_, 8), 0.0F);
			} else {
				this.m_5552_(new ItemStack(Blocks.f_49999_, 6), 0.0F);
			}
		}

	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Saving the latch keeps the burnt-drop choice and the no-relight rule across reloads.
		compound.m_128379_("EntSetFire", this.setfire);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.setfire = compound.m_128471_("EntSetFire");
	}

	@Override
	public boolean m_6469_(DamageSource source, float damage) {
		// These two sources from m_269291_ are refused outright.
		if (source != m_269291_().m_269318_() && source != m_269291_().m_269063_()) {
			// Hits whose m_7639_ is any of these seven types deal nothing, so allies and their
			// projectiles cannot harm it.
			if (source.m_7639_() instanceof EntityNatureWitch || source.m_7639_() instanceof EntityRoot || source.m_7639_() instanceof EntitySwiftEnt
					|| source.m_7639_() instanceof EntityEnt || source.m_7639_() instanceof EntityNatureBall || source.m_7639_() instanceof EntityEntGuardian
					|| source.m_7639_() instanceof EntityNatureShoot) {
				return false;
			} else {
				// Only axes deal full damage
				return source.m_7639_() instanceof Player && ((Player)source.m_7639_()).m_21205_().m_41720_() instanceof AxeItem ? super.m_6469_(source, damage) : super.m_6469_(source, 1.0F);
			}
		} else {
			return false;
		}
	}

	@Override
	protected void m_7324_(Entity entity) {
		// Only while a Player rides it, an Enemy it meets has a 1-in-20 chance per call to become
		// its target; super still runs every time.
		if (this.m_146895_() instanceof Player && entity instanceof Enemy && this.m_217043_().m_188503_(20) == 0) {
			this.m_6710_((LivingEntity) entity);
		}

		super.m_7324_(entity);
	}

}
