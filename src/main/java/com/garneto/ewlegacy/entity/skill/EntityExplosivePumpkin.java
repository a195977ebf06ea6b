/*
 * Pumpkin projectile owned by an EntityHalloweenWitch. It gets a huge f_22276_ value and zero
 * f_22279_, and it cannot be pushed by entities or fluids. Each tick m_8107_ speeds up its fall;
 * once m_20096_ is true on the server, it explodes with power 2 and removes itself. m_6469_ never
 * calls super and only returns true for sources caused by another pumpkin or carrying the one tag
 * it checks.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityHalloweenWitch;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.FluidType;

public class EntityExplosivePumpkin extends AbstractOwnableMonster<EntityHalloweenWitch> {
    public EntityExplosivePumpkin(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_19811_ = true;
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Integer.MAX_VALUE is widened to double for f_22276_.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, Integer.MAX_VALUE)
                .m_22268_(Attributes.f_22279_, 0D)
                .m_22268_(Attributes.f_22278_, 100D);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entity) {}

    @Override
    protected void m_6138_() {}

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
        // Once downward velocity reaches -0.2, another 0.5 is taken off each tick: -0.2 becomes
        // -0.7, then -1.2, so the drop keeps accelerating until it lands.
        if (this.m_20184_().f_82480_ <= -0.2) {
            m_20256_(m_20184_().m_82492_(0.0d, 0.5d, 0.0d));
        }
        // Взрывается при касании земли (только на сервере)
        if(m_20096_() && !this.m_9236_().f_46443_){
            // The griefing event picks MOB, which lets the blast affect blocks, or NONE, where it
            // does not.
            Level.ExplosionInteraction mode = ForgeEventFactory.getMobGriefingEvent(m_9236_(), this)
                    ? Level.ExplosionInteraction.MOB
                    : Level.ExplosionInteraction.NONE;

            m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, mode);

            // Removal right after the blast keeps it to one explosion; otherwise every later
            // grounded tick would explode again.
            this.m_146870_();
        }
        // Runs on both sides, including the tick the pumpkin explodes and is removed.
        ElementalWitchesLegacy.PROXY.spawnParticles("halloween_normal_4", this);
        super.m_8107_();
    }
    @Override
    public boolean m_6785_(double distance) { return false; }


    @Override
    public boolean m_147207_(MobEffectInstance effect, Entity source) { return false;}


    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Урон не применяется; true только для других тыкв и урона с этим тегом
        return source.m_7639_() instanceof EntityExplosivePumpkin || source.m_269533_(DamageTypeTags.f_268738_);
    }

}
