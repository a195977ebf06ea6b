/*
 * A root entity owned by an EntityNatureWitch and tied to one block position. The position is
 * saved and loaded under the key "RootBeer". It melees, targets players and whoever hurt it, and
 * has zero f_22279_. Each m_8107_ call clears vertical motion while off the ground and lengthens
 * its burning once. On the side where f_46443_ is false, it calls m_146870_ when the anchored
 * block's state reports m_60795_(). m_6469_ drops hits from listed sources and allies, passes full
 * damage only from a Player holding an AxeItem, and turns every other hit into 1.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityNatureWitch;
import com.garneto.ewlegacy.init.EWEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EntityRoot extends AbstractOwnableMonster<EntityNatureWitch> {
	/**
	 * Keeps the long burn at 288 from being applied more than once. It is not written by m_7380_,
	 * so it is false again after a reload.
	 */
	private boolean setfire = false;

	// Position of the block this root is anchored to
	private int[] AnchoredBlock = { 0, 0, 0 };

	public EntityRoot(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, true));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(EntityRoot.class));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false));
	}


	public EntityRoot(Level level, int x, int y, int z) {
		// Chains to the main constructor, so the goals are added before the anchor is set.
		this(EWEntities.ROOT.get(), level);
		this.AnchoredBlock[0] = x;
		this.AnchoredBlock[1] = y;
		this.AnchoredBlock[2] = z;

	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 13.0)
				.m_22268_(Attributes.f_22278_, 2.0D)
				.m_22268_(Attributes.f_22279_, 0.0D)
				.m_22268_(Attributes.f_22281_, 2.0D);
	}

	@Override
	public boolean m_147207_(MobEffectInstance effect, Entity envEntity) {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Save anchor position
		compound.m_128385_("RootBeer", this.AnchoredBlock);

	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The loaded array replaces the field outright instead of being copied into the existing
		// one.
		this.AnchoredBlock = compound.m_128465_("RootBeer");

	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Cancel vertical movement while airborne
		if (!this.m_20096_() && (this.m_20184_().f_82480_ < 0D | this.m_20184_().f_82480_ > 0D)) {
			this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D));
		}
		if (this.m_6060_() && !this.setfire) {
			// Called only on the first call that finds m_6060_() true, because setfire is set
			// straight after.
			this.m_20254_(100000000);
			this.setfire = true;
		}
		// Despawn once the anchor block is gone
		if(this.m_9236_().m_8055_(new BlockPos(this.AnchoredBlock[0], this.AnchoredBlock[1], this.AnchoredBlock[2])).m_60795_() && !this.m_9236_().f_46443_) {
			this.m_146870_();  
		}
		

	}

	@Override
	public boolean m_6469_(DamageSource source, float damage) {
		// Returning false here means super never sees these hits.
		if (source == this.m_269291_().m_269318_() || source == this.m_269291_().m_269063_()
				|| source.m_7639_() instanceof EntityNatureWitch || source.m_7639_() instanceof EntitySwiftEnt
				|| source.m_7639_() instanceof EntityEnt)
			return false;
		// Example: a Player hit of 7 with an AxeItem in m_21205_() passes as 7. The same 7 with
		// any other item falls through to 1.
		if (source.m_7639_() instanceof Player && ((Player) source.m_7639_()).m_21205_().m_41720_() instanceof AxeItem) {
			return super.m_6469_(source, damage);
				}
		return super.m_6469_(source, 1.0f);
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
		// While m_6060_() is true, any entity passed in is given 4 of m_20254_. Otherwise nothing
		// happens.
		if(this.m_6060_()) entityIn.m_20254_(4);
		return;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		// Ignores pos and state and plays the same sound at volume 0.15, pitch 1.0 on every step.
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
	

}
