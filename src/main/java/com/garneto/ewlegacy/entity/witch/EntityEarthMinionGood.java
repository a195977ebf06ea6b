/*
 * A mob type extending PathfinderMob directly that repeats EntityEarthMinion's movement goals,
 * sounds, pickaxe-only m_6469_ rule and refusal of effects. It differs in targeting Monster,
 * Creeper and Slime instead of players. It may also set as its target an Enemy passed to m_7324_,
 * and it deals a fixed 2.0 through m_7327_. On each m_8107_ it drops a target of its own type and
 * calls m_146870_ once f_19797_ reaches 330.
 */
package com.garneto.ewlegacy.entity.witch;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;

public class EntityEarthMinionGood extends PathfinderMob {
    public EntityEarthMinionGood(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);

        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1D, true));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.2D));
        this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.2D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.2D, 32.0F));
        // The three NearestAttackableTargetGoal entries share the value 6. There is no
        // HurtByTargetGoal here, so targets come only from these goals and the m_6710_ call in
        // m_7324_.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Monster.class, true));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Creeper.class, true));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Slime.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Unlike EntityEarthMinion, f_22281_ is not set, leaving three values. The amount in
        // m_7327_ is the literal 2.0F instead.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22278_, 5D);
    }


    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12442_;
    }
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12601_;
    }
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Same rule as EntityEarthMinion: only a Player source holding a PickaxeItem reaches
        // super.m_6469_, and everything else returns false.
        return source.m_7639_() instanceof Player && ((Player) source.m_7639_()).m_21205_().m_41720_() instanceof PickaxeItem && super.m_6469_(source, amount);
    }

    @Override
    public boolean m_147207_(MobEffectInstance effect, Entity entity) {
        return false;
    }

    @Override
    protected void m_7324_(Entity entityIn) {
        // Both conditions must hold: the entity implements Enemy, and m_188503_(20) on m_217043_()
        // gives 0. super.m_7324_ runs afterwards whether or not a target was set.
        if (entityIn instanceof Enemy && this.m_217043_().m_188503_(20) == 0) {
            this.m_6710_((LivingEntity)entityIn);
        }
        super.m_7324_(entityIn);
    }
    @Override
    public boolean m_7327_(Entity entity) {
        // m_7605_ is sent with byte 4 before damage is applied, so it happens even when the
        // target's m_6469_ rejects the hit. The result returned is that m_6469_ call, using a
        // source from m_269291_().m_269333_(this) and a fixed 2.0F.
        this.m_9236_().m_7605_(this, (byte)4);
        return entity.m_6469_(this.m_269291_().m_269333_(this), 2.0F);
    }

    @Override
    public void m_8107_() {
        // When the current m_5448_() is another EntityEarthMinionGood, it is cleared with
        // m_6710_(null) on each m_8107_ call.
        if (this.m_5448_() instanceof EntityEarthMinionGood) {
            this.m_6710_(null);
        }
        // Once f_19797_ is 330 or higher, m_146870_ is called on every later m_8107_ as well.
        // super.m_8107_ still runs afterwards in the same call.
        if (this.f_19797_ >= 330) {
            this.m_146870_();
        }
        super.m_8107_();
    }
}
