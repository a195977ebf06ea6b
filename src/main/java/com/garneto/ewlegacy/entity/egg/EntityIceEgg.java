/*
 * Models an egg that counts TimerToHatch down and becomes an owned EntityIceBeast once the count
 * is at or below zero and its m_269323_ player is among the nearby entities. Each m_8107_ call
 * collects entities once, tries to hatch when f_19797_ is a multiple of 10, emits "ice_normal"
 * particles, and lowers the timer when f_19797_ is a multiple of 20, by two over Blocks.f_50335_
 * and by one elsewhere. Nearby Zombie, Spider, CaveSpider, Skeleton and Creeper mobs are then
 * pointed at the egg. m_7380_ and m_7378_ persist the timer, and m_6071_ can shorten it or switch
 * between m_20329_ and m_8127_.
 */
package com.garneto.ewlegacy.entity.egg;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.pet.EntityIceBeast;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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

public class EntityIceEgg extends TamableAnimal{
	
	/**
	 * From 1000, hatching needs 500 decrement passes on Blocks.f_50335_ or 1000 elsewhere; zero or
	 * below counts as ready.
	 */
	public int TimerToHatch = 1000;
	
	public EntityIceEgg(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
		// RandomLookAroundGoal at priority 1 is the only goal added here.
		this.f_21345_.m_25352_(1, new RandomLookAroundGoal(this));
		this.m_7105_(true);
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		// Hands back the builder unbuilt, with f_22276_ at 20.0 and f_22279_ at 0.0.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 20.0D)
				.m_22268_(Attributes.f_22279_, 0.0D);
	}
	
	@Override
	public void m_8107_() {
		// One entity list per call, shared by the hatch search and the targeting loop.
		List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20.0D, 10.0D, 20.0D));
		// Hatches only while the owner is nearby
		if(TimerToHatch <= 0 && this.f_19797_ % 10 == 0) {
			for(Entity entity : list) {
				if(entity instanceof Player && this.m_269323_() != null) {
					if(entity == this.m_269323_()) {
						// Placed at the egg's position and m_146908_, given its m_21805_ when an
						// owner exists and its m_7770_, then spawned before the egg removes
						// itself.
						EntityIceBeast iceBeast = new EntityIceBeast(EWEntities.ICE_BEAST.get(), this.m_9236_());
						iceBeast.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
						if(this.m_269323_() != null) 
							iceBeast.m_21816_(this.m_21805_());
						iceBeast.m_6593_(this.m_7770_());
						EWUtil.spawnInWorld(this.m_9236_(), iceBeast);
						iceBeast.m_20340_(true);
						this.m_146870_();
					}
				}
			}
		}
	
		ElementalWitchesLegacy.PROXY.spawnParticles("ice_normal", this);
		
		// One state lookup below m_20183_ decides the branch, so only one runs per call. Example:
		// two passes over Blocks.f_50335_ take 1000 to 996; two passes elsewhere take it to 998.
		if(this.f_19797_ % 20 == 0 && this.m_9236_().m_8055_(this.m_20183_().m_7918_(0, -1, 0)) == Blocks.f_50335_.m_49966_()) {
			TimerToHatch--;
			TimerToHatch--;
		} else if(this.f_19797_ % 20 == 0 && this.m_9236_().m_8055_(this.m_20183_().m_7918_(0, -1, 0)) != Blocks.f_50335_.m_49966_()) {
			TimerToHatch--;
		}
		
		
		for(Entity entity : list) {
			// These five classes extend Mob, so the cast holds; each is retargeted on every call
			// while in range.
			if(entity instanceof Zombie || entity instanceof Spider || entity instanceof CaveSpider || entity instanceof Skeleton || entity instanceof Creeper) {
				((Mob) entity).m_6710_(this);
			}
		}
		
		super.m_8107_();
	}
	
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		
		// Uses the key m_7378_ reads, so the countdown survives reloading instead of resetting to
		// 1000.
		tag.m_128405_("TimerToHatch", TimerToHatch);
	}
	
	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		
		TimerToHatch = tag.m_128451_("TimerToHatch");
	}
	
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}
	
	@Override
	public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
		return null;
	}
	
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
		// At 3, two passes over Blocks.f_50335_ or three elsewhere remain; the click continues to
		// the step below either way.
		if(player.m_150110_().f_35937_ && player.m_21055_(EWItems.ICE_SHARD.get())) {
			this.TimerToHatch = 3;
		}
		if(this.m_21824_()) {
			// Alternates between m_20329_ and m_8127_ on each click, depending on m_20159_. The
			// click ends here, so the off hand cannot undo it.
			if(!this.m_20159_()) {
				this.m_20329_(player);
			} else if(this.m_20159_()) {
				this.m_8127_();
			}
			return InteractionResult.SUCCESS;
		}
				
		return super.m_6071_(player, interactionHand);
	}
}
