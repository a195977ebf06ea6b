/*
 * Implements a stationary entity owned by an EntityDarkWitch that pulls nearby creatures toward
 * itself, detonates once its age counter reaches 200, and then removes itself. Each call of
 * m_8119_ cancels downward motion, advances innerRotation, scans a box around the hole, and pushes
 * every eligible entity toward it before the explosion check. Effects are refused, and m_6469_
 * reports only whether the damage source carries one tag, without passing the damage to the base
 * class.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.projectile.EntityDarkShoot;
import com.garneto.ewlegacy.entity.witch.EntityDarkWitch;

import java.util.Iterator;
import java.util.List;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityEnderHole extends AbstractOwnableMonster<EntityDarkWitch> {

    /**
     * Starts at a random value below 100000 and grows by one on each m_8119_ call.
     */
    public int innerRotation;

    public EntityEnderHole(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.innerRotation = this.f_19796_.m_188503_(100000);
        // Set once here, so it holds for the entity's whole life.
        this.f_19811_ = true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22278_, 100.0D);
    }

    /**
     * Returns false unconditionally; the hole keeps no matching base-class behaviour.
     */
    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Left empty so no base-class response runs for entities passed here.
     */
    @Override
    protected void m_7324_(Entity entity) {

    }

    @Override
    protected void m_6138_() {
    }

    @Override
    public void m_8119_() {
        // Multiplying by (1, 0, 1) clears only the vertical velocity, so while m_20096_ is false
        // the hole stays level instead of falling.
        if (!this.m_20096_() && this.m_20184_().f_82480_ <= 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D));
        }

        ++this.innerRotation;
        // The box is the hole's own bounds grown by 10 on every side, so its reach depends on its
        // size.
        List<Entity> entities = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(10.0D, 10.0D, 10.0D));
        Iterator<Entity> iterator = entities.iterator();

        while(true) {
            Entity entity;
            do {
                // The explosion, particles and super call run once the scan is done, so they
                // happen on every call whether or not anything was pulled.
                if (!iterator.hasNext()) {
                    // Explodes and disappears after 200 ticks
                    if (!this.m_9236_().f_46443_ && this.f_19797_ >= 200) {
                        // When the griefing event denies the hole, NONE is used, and the power-3
                        // blast still happens but with no-block interaction.
                        Level.ExplosionInteraction explosioninteraction = ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE;
                        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3.0F, explosioninteraction);
                        this.m_146870_();
                    }

                    ElementalWitchesLegacy.PROXY.spawnParticles("dark_normal", this);
                    ElementalWitchesLegacy.PROXY.spawnParticles("ender_normal", this);
                    super.m_8119_();
                    return;
                }

                entity = iterator.next();
            } while(entity instanceof EntityDarkMark);

            if (!(entity instanceof EntityDarkWitch) && !(entity instanceof EntityDarkShoot) && !(entity instanceof EntityDarkSummoner)) {
                // Players whose m_150110_().f_35937_ flag is set are never pulled.
                boolean notCreative = !(entity instanceof Player) || !((Player)entity).m_150110_().f_35937_;
                if (!(entity instanceof EntityEnderHole)) {
                    if (notCreative) {
                        // Pull the entity towards the hole
                        double xx = entity.m_20185_() - this.m_20185_();
                        double zz = entity.m_20189_() - this.m_20189_();
                        // The vertical speed is kept, and each horizontal part is the offset
                        // divided by 16 times the distance, so its size never exceeds 1/16. For
                        // example, an entity 8 blocks away along x gets x velocity -8 / (16 * 8) =
                        // -0.0625.
                        entity.m_20334_(-xx / (16.0F * entity.m_20270_(this)), entity.m_20184_().f_82480_, -zz / (16.0F * entity.m_20270_(this)));
                    }
                }
            }
        }
    }

    public boolean m_147207_(MobEffectInstance effect, Entity entity) {
        return false;
    }

    public boolean m_5829_() {
        return true;
    }

    /**
     * True only for sources tagged f_268738_; the base damage handling is never called.
     */
    public boolean m_6469_(DamageSource source, float damage) {
        return source.m_269533_(DamageTypeTags.f_268738_);
    }
}
