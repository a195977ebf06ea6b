/*
 * A tameable fighter that gets follow, melee, stroll and owner-defence goals at construction and
 * calls m_7105_(true). Its strength depends on m_46461_(). When that is false, onAddedToWorld sets
 * f_22279_ to 1.5 and melee hits deal 6 instead of 2. When it is true, each m_8107_ call spawns
 * "dark_normal" and "ninjakhan" particles. A countdown moves it onto its m_5448_() target's
 * position every 50 calls. It calls m_146870_ after 300 counts of f_19797_ or when m_21223_() is
 * at or below zero.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityNinjaKhan extends TamableAnimal {
	/**
	 * Counts m_8107_ calls down to the next jump onto the target. It is reset to 50 after each
	 * jump and holds at 0 while there is no target.
	 */
	int teleport = 50;
	public EntityNinjaKhan(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
		this.f_21345_.m_25352_(1, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0, true));
		// Arguments are speed 0.5, then 10.0 and 2.0 as the two distances, then false.
		this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 0.5, 10.0f,2.0f, false));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.4));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0f));
		this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		// Shares priority 1 with OwnerHurtByTargetGoal in the target selector.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(EntityNinjaKhan.class));
		this.m_7105_(true);
	}
	
	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		if(!this.m_9236_().m_46461_()) {
			// The value is set once, when the entity is added. Nothing in this class resets it if
			// m_46461_() later changes.
			this.m_21051_(Attributes.f_22279_).m_22100_(1.5D);
		}
	}
	
	/**
	 * Set default attributes
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D)
									    .m_22268_(Attributes.f_22279_, 0.5D)
									    .m_22268_(Attributes.f_22278_, 100);
	}
	@Override
	public boolean m_7327_(Entity entity) {
		if(!this.m_9236_().m_46461_()) {
			// Example: with m_46461_() false a hit requests 6 from a source built by
			// m_269333_(this); otherwise it requests 2. The result is whatever m_6469_ on the
			// target returns.
			return entity.m_6469_(this.m_269291_().m_269333_(this), 6);
		}else {
			return entity.m_6469_(this.m_269291_().m_269333_(this), 2);
		}
		

	}
	@Override
	public void m_8107_() {
		// Trace: 50 calls bring it to 0. If no target exists then, it stays at 0, so the jump
		// happens on the first later call that finds one.
		if(teleport != 0) this.teleport--;
		if(this.m_5448_() != null && this.teleport == 0) {
			// Uses the target's m_20185_, m_20186_ and m_20189_ as the position and passes 0 for
			// the last two arguments.
			this.m_7678_(this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), 0, 0);
			this.teleport = 50;
		}
		// super.m_8107_() still runs after m_146870_ on the same call.
		if (this.f_19797_ >= 300 || this.m_21223_() <= 0)
			this.m_146870_();
		if (this.m_9236_().m_46461_()) {
			ElementalWitchesLegacy.PROXY.spawnParticles("dark_normal", this);
			ElementalWitchesLegacy.PROXY.spawnParticles("ninjakhan", this);
		}
		super.m_8107_();
	}
	@Override
	public boolean m_147207_(MobEffectInstance effect, Entity envEntity) {
		return false;
	}
	
	
	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
		// Returns null, so no offspring object is produced.
		return null;
	}

}
