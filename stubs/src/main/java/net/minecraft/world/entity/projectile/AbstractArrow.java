// Stand-in for Minecraft's AbstractArrow: flies under gravity, hits, and may be picked up by
// the pickup rule.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class AbstractArrow extends Projectile {
    /** pickup */
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        this.m_5602_(shooter);
        if (shooter instanceof Player)
            this.f_36705_ = Pickup.ALLOWED;
    }

    @Override
    protected void m_8097_() {
    }

    /** getPickupItem */
    protected abstract ItemStack m_7941_();

    /** getBaseDamage, setBaseDamage */
    public double m_36789_() { return this.baseDamage; }
    public void m_36781_(double damage) { this.baseDamage = damage; }

    /** tryPickup: by the pickup rule. */
    protected boolean m_142470_(Player player) {
        return switch (this.f_36705_) {
            case ALLOWED -> player.items.stream().anyMatch(ItemStack::m_41619_);
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit))
            this.m_6532_(hit);
        Vec3 motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        this.m_20256_(motion.m_82490_(0.99).m_82492_(0.0, 0.05, 0.0));
    }

    /** onHitEntity: the base damage scaled by speed, then the arrow is gone. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        float damage = (float) Math.ceil(Math.max(this.m_20184_().m_82553_() * this.baseDamage, 0.0));
        result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), damage);
        this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("pickup", this.f_36705_.ordinal());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_36705_ = Pickup.values()[tag.m_128451_("pickup")];
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
