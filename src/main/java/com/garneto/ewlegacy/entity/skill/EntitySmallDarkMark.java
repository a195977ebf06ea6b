/*
 * Defines EntitySmallDarkMark, a TamableAnimal that sets mobs around it against one another. On
 * each m_8107_ call it removes itself once f_19797_ reaches 400 and zeroes a non-positive middle
 * velocity component. It then searches a small box around itself. Every Mob found triggers a
 * second search around that Mob, and each Mob pair is made to target each other. If the player
 * returned by m_269323_ is in range, the mark moves 0.7 above that player. It reports hits only
 * for tagged damage sources and produces no offspring.
 */
package com.garneto.ewlegacy.entity.skill;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntitySmallDarkMark extends TamableAnimal {


    /**
     * Only a LookAtPlayerGoal at priority 9 is added; there are no targeting goals.
     */
    public EntitySmallDarkMark(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_19811_ = true;
        this.m_7105_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, Integer.MAX_VALUE).m_22268_(Attributes.f_22279_, 0.00).m_22268_(Attributes.f_22278_, 100);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entity) {

    }
    @Override
    protected void m_6138_() {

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
        if(this.f_19797_ >= 400) {
            this.m_146870_();
        }
        // As in the sand mark, -0 is 0, so the middle component is zeroed when it is at or below
        // zero.
        if(this.m_20184_().f_82480_ <= -0) this.m_20334_(this.m_20184_().f_82479_, 0, this.m_20184_().f_82481_);
        // Nearby mobs are turned against each other
        List<Entity> targetList = this.m_9236_().m_45933_(this, m_20191_().m_82363_(5, 3, 5));
        for(Entity e: targetList) {
            if(e instanceof Mob) {
                // Work grows with both list sizes: 4 mobs that each see 4 more give 16 pairings
                // and 32 m_6710_ calls.
                List<Entity> targetList2 = this.m_9236_().m_45933_(e, e.m_20191_().m_82363_(5, 3, 5));
                for(Entity e2: targetList2) {
                    // Mob extends LivingEntity, so the LivingEntity casts below hold for any Mob
                    // entry.
                    if(e2 instanceof Mob) {
                        ((Mob)e).m_6710_(((LivingEntity)e2));
                        ((Mob)e2).m_6710_(((LivingEntity)e));
                    }
                }
            }
            // Players other than the one m_269323_ returns are skipped. For that one, the mark is
            // placed 0.7 higher with both rotations set to 0.
            if(e instanceof Player) {
                if(e == m_269323_()) this.m_7678_(e.m_20185_(), e.m_20186_()+0.7, e.m_20189_(), 0.0F, 0.0F);
            }
        }
        // super runs after the pairing and repositioning.
        super.m_8107_();
    }

    @Override
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        return false;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returns null for any pair of arguments, so no offspring object is created.
        return null;
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    // Takes no damage; only reports a hit for sources in the tag
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return source.m_269533_(DamageTypeTags.f_268738_);
    }
}
