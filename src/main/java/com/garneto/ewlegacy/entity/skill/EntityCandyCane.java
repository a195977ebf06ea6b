/*
 * A hostile mob owned by an EntityChristmasWitch through AbstractOwnableMonster, with FloatGoal at
 * top priority, melee and movement goals, and retaliation plus nearest-player targeting. Each
 * m_8107_ advances floatingRotation by 0.02 and requests toysParticle particles through the proxy
 * before the inherited step. getFloatingRotation turns that counter into a height between 6.5 and
 * 12. m_6469_ refuses damage from the Christmas witch, her skills and TNT, and several overrides
 * return constants whatever they are given.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityChristmasWitch;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityCandyCane extends AbstractOwnableMonster<EntityChristmasWitch> {

	/**
	 * Grows by 0.02 on each m_8107_ and is never reset; getFloatingRotation reads it only through
	 * sin, so its output repeats.
	 */
	public float floatingRotation;

	/**
	 * FloatGoal at 0 outranks everything else; melee, restriction and target movement share 1.
	 */
	public EntityCandyCane(EntityType<? extends Monster> type, Level world) {
		super(type, world);
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.2D));
		this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.2D));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.2D, 32.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damage) {
		return SoundEvents.f_12018_;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22281_, 1.5D).m_22268_(Attributes.f_22278_, 10D);
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	@Override
	public boolean isPushedByFluid(FluidType type) {
		return false;
	}

	@Override
	public void m_8107_() {
		// The counter is raised before the inherited step, so after 50 calls it reaches 1.0.
		this.floatingRotation += 0.02F;
		// Particles are requested on every call, with no random thinning.
		ElementalWitchesLegacy.PROXY.spawnParticles("toysParticle", this);
		super.m_8107_();
	}

	@Override
	public boolean m_147207_(MobEffectInstance effect, Entity entity) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// TNT is checked against m_7640_, while the other types are checked against m_7639_; any
		// match returns false before super.m_6469_ runs.
		return !(source.m_7639_() instanceof EntityIcicle) && !(source.m_7640_() instanceof PrimedTnt) && !(source.m_7639_() instanceof EntityRifle) && !(source.m_7639_() instanceof EntityChristmasWitch) && !(source.m_7639_() instanceof EntityBlock) && super.m_6469_(source, amount);
	}

	@Override
	public boolean m_6785_(double distance) {
		// Returns false for every distance.
		return false;
	}

	// Bobbing height used for rendering
	public float getFloatingRotation() {
		// The absolute sine lies between 0 and 1, so the result runs from 12 down to 6.5;
		// floatingRotation 0 gives 12 and about 1.5708 gives about 6.5.
		return 12F - Math.abs((float) Math.sin(this.floatingRotation) * 5.5F);
	}

}
