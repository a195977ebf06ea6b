// Stand-in for Minecraft's LivingEntity: health from its attributes, effects, held items, plain
// movement, hurting, death and the death ticks.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    private float speed;
    @Nullable
    private LivingEntity lastHurtByMob;
    @Nullable
    private Entity lastHurtMob;
    /** deathTime */
    public int f_20919_;
    /** yBodyRot, yHeadRot */
    public float f_20883_;
    public float f_20885_;
    /** xxa, yya, zza: the movement input */
    public float f_20900_;
    public float f_20901_;
    public float f_20902_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        for (Attribute attribute : supplier.attributes())
            this.attributes.put(attribute, new AttributeInstance(attribute, supplier.m_22245_(attribute)));
        this.health = this.m_21233_();
    }

    @Override
    protected void m_8097_() {
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    /** getAttribute */
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return this.attributes.get(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = this.attributes.get(attribute);
        if (instance == null)
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.m_22135_();
    }

    /** getHealth, setHealth, getMaxHealth */
    public float m_21223_() { return this.health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, this.m_21233_())); }
    public float m_21233_() { return (float) this.m_21133_(Attributes.f_22276_); }

    /** getArmorValue */
    public int m_21230_() {
        AttributeInstance armor = this.attributes.get(Attributes.f_22284_);
        return armor == null ? 0 : (int) armor.m_22135_();
    }

    /** heal */
    public void m_5634_(float amount) {
        if (this.m_21223_() > 0.0F)
            this.m_21153_(this.m_21223_() + amount);
    }

    /** isDeadOrDying */
    public boolean m_21224_() { return this.m_21223_() <= 0.0F; }

    @Override
    public boolean m_6084_() { return !this.m_213877_() && this.m_21223_() > 0.0F; }

    /** getMobType */
    public MobType m_6336_() { return MobType.f_21640_; }

    /** getSpeed, setSpeed */
    public float m_6113_() { return this.speed; }
    public void m_7910_(float speed) { this.speed = speed; }

    /** getLastHurtByMob, setLastHurtMob */
    @Nullable
    public LivingEntity m_21188_() { return this.lastHurtByMob; }
    public void m_21335_(Entity target) { this.lastHurtMob = target; }

    @Override
    public boolean m_6094_() { return this.m_6084_(); }

    @Override
    public boolean m_6087_() { return !this.m_213877_(); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_8107_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        this.tickEffects();
        if (this.m_21224_() && !this.m_213877_())
            this.m_6153_();
    }

    private void tickEffects() {
        this.activeEffects.values().removeIf(effect -> !effect.m_19552_(this));
    }

    /** tickDeath: removed 20 ticks after death. */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().f_46443_ && !this.m_213877_())
            this.m_142687_(RemovalReason.KILLED);
    }

    /** aiStep: the server AI, then moving by the input and motion, and pushing. */
    public void m_8107_() {
        if (this.m_21224_()) {
            this.f_20900_ = 0.0F;
            this.f_20902_ = 0.0F;
        } else if (!this.m_9236_().f_46443_) {
            // The server's AI runs before the travel, as in Minecraft.
            this.m_6140_();
        }
        // Minecraft first scales xxa and zza by 0.98 each step, but here the input reaches travel
        // unscaled.
        this.m_7023_(new Vec3(this.f_20900_, this.f_20901_, this.f_20902_));
        this.m_6138_();
        // Water, rain or a bubble column hurt those sensitive to water.
        if (!this.m_9236_().f_46443_ && this.m_6126_() && this.m_20071_())
            this.m_6469_(this.m_269291_().m_269063_(), 1.0F);
    }

    /** serverAiStep */
    protected void m_6140_() {
    }

    /** travel: the input turned by the body, then gravity and friction. */
    public void m_7023_(Vec3 input) {
        double length = input.m_82556_();
        if (length >= 1.0E-7) {
            // The input is always scaled by speed times 0.1 here, while Minecraft uses a
            // friction-dependent speed on the ground and 0.02 in the air.
            Vec3 scaled = (length > 1.0 ? input.m_82541_() : input).m_82490_(this.m_6113_() * 0.1);
            float sin = (float) Math.sin(this.m_146908_() * ((float) Math.PI / 180F));
            float cos = (float) Math.cos(this.m_146908_() * ((float) Math.PI / 180F));
            this.m_20256_(this.m_20184_().m_82520_(scaled.f_82479_ * cos - scaled.f_82481_ * sin, scaled.f_82480_, scaled.f_82481_ * cos + scaled.f_82479_ * sin));
        }
        this.m_6478_(MoverType.SELF, this.m_20184_());
        Vec3 motion = this.m_20184_();
        // Friction is fixed here, while Minecraft takes 0.91 times the friction of the block
        // below, so ice slides no further and water or lava change nothing.
        double friction = this.m_20096_() ? 0.546 : 0.91;
        double fall = this.m_20068_() ? motion.f_82480_ : (motion.f_82480_ - 0.08) * 0.98;
        this.m_20256_(new Vec3(motion.f_82479_ * friction, fall, motion.f_82481_ * friction));
    }

    /** isNoGravity */
    public boolean m_20068_() { return false; }

    /** calculateEntityAnimation */
    public void m_267651_(boolean includeHeight) {
    }

    /** pushEntities: touching pushable entities are pushed. */
    protected void m_6138_() {
        for (Entity entity : this.m_9236_().m_45933_(this, this.m_20191_()))
            if (entity.m_6094_())
                this.m_7324_(entity);
    }

    /** doPush: never between two entities that ride the same vehicle, as Minecraft's push skips them. */
    protected void m_7324_(Entity entity) {
        if (entity.m_20201_() == this.m_20201_())
            return;
        double dx = entity.m_20185_() - this.m_20185_();
        double dz = entity.m_20189_() - this.m_20189_();
        double distance = Math.max(Math.abs(dx), Math.abs(dz));
        if (distance >= 0.01) {
            distance = Math.sqrt(distance);
            dx = dx / distance * Math.min(1.0, 1.0 / distance) * 0.05;
            dz = dz / distance * Math.min(1.0, 1.0 / distance) * 0.05;
            // Only the other entity moves here, while Minecraft also pushes this one by the
            // negated amount.
            entity.m_5997_(dx, 0.0, dz);
        }
    }

    /** hurt: takes the amount from the health and dies at 0. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // There are no invulnerability ticks here, so hits in consecutive ticks all land, unlike
        // Minecraft, which ignores damage not above the last hit during that time.
        if (this.m_6673_(source) || this.m_9236_().f_46443_ || this.m_21224_())
            return false;
        if (source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && this.m_21023_(net.minecraft.world.effect.MobEffects.f_19607_))
            return false;
        if (source.m_7639_() instanceof LivingEntity attacker)
            this.lastHurtByMob = attacker;
        this.m_5834_();
        // Armor takes its share (CombatRules, no toughness here) unless the damage bypasses it.
        float taken = amount;
        if (!source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268490_)) {
            float armor = this.m_21230_();
            // Resistance, protection enchantments, shields and absorption are not applied here as
            // in Minecraft, and worn armor loses no durability.
            taken = amount * (1.0F - Math.min(Math.max(armor - amount / 2.0F, armor * 0.2F), 20.0F) / 25.0F);
        }
        this.m_21153_(this.m_21223_() - taken);
        // The causing entity knocks the hurt one back by 0.4, unless it is an explosion.
        Entity attacker = source.m_7639_();
        if (attacker != null && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268415_)) {
            double dx = attacker.m_20185_() - this.m_20185_();
            double dz;
            for (dz = attacker.m_20189_() - this.m_20189_(); dx * dx + dz * dz < 1.0E-4; dz = (Math.random() - Math.random()) * 0.01)
                dx = (Math.random() - Math.random()) * 0.01;
            this.m_147240_(0.4F, dx, dz);
        }
        SoundEvent sound = this.m_21224_() ? this.m_5592_() : this.m_7975_(source);
        if (sound != null)
            this.m_5496_(sound, this.m_6121_(), this.m_6100_());
        if (this.m_21224_())
            this.m_6667_(source);
        return true;
    }

    /** die: the loot, once. */
    public void m_6667_(DamageSource source) {
        if (this.dead)
            return;
        this.dead = true;
        if (source.m_7639_() instanceof LivingEntity killer)
            killer.m_21335_(this);
        if (!this.m_9236_().f_46443_)
            this.m_7472_(source, 0, source.m_7639_() instanceof net.minecraft.world.entity.player.Player);
    }

    /** dropCustomDeathLoot */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** knockback: away from (x, z) */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - this.m_21133_(Attributes.f_22278_);
        if (strength > 0.0) {
            Vec3 motion = this.m_20184_();
            Vec3 push = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
            this.m_20334_(motion.f_82479_ / 2.0 - push.f_82479_, this.m_20096_() ? Math.min(0.4, motion.f_82480_ / 2.0 + strength) : motion.f_82480_, motion.f_82481_ / 2.0 - push.f_82481_);
        }
    }

    /** getHurtSound, getDeathSound, getSoundVolume, getVoicePitch */
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }
    public float m_6100_() { return 1.0F; }

    /** playStepSound */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /** isSensitiveToWater */
    public boolean m_6126_() { return false; }

    /** decreaseAirSupply */
    protected int m_7302_(int air) { return air - 1; }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) { return this.m_147207_(effect, null); }

    /** addEffect with its source: a longer or stronger instance replaces the one in place. */
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        // Undead mobs accept regeneration and poison here, which Minecraft's canBeAffected
        // refuses, and a weaker but longer instance is dropped instead of being kept hidden.
        MobEffectInstance old = this.activeEffects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_() || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_()) {
            this.activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        return false;
    }

    /** hasEffect, getEffect, getActiveEffects */
    public boolean m_21023_(MobEffect effect) { return this.activeEffects.containsKey(effect); }
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return this.activeEffects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return this.activeEffects.values(); }

    /** getItemBySlot, setItemSlot */
    public ItemStack m_6844_(EquipmentSlot slot) { return this.equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { this.equipment.put(slot, stack); }

    /** getItemInHand, setItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getMainHandItem */
    public ItemStack m_21205_() { return this.m_21120_(InteractionHand.MAIN_HAND); }

    /** isHolding: in either hand. */
    public boolean m_21055_(Item item) {
        return this.m_21120_(InteractionHand.MAIN_HAND).m_150930_(item) || this.m_21120_(InteractionHand.OFF_HAND).m_150930_(item);
    }

    /** broadcastBreakEvent */
    public void m_21190_(InteractionHand hand) {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only health and death time are saved here, while Minecraft also saves active effects,
        // attributes and hurt time.
        tag.m_128350_("Health", this.health);
        tag.m_128405_("DeathTime", this.f_20919_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health"))
            this.health = tag.m_128457_("Health");
        this.f_20919_ = tag.m_128451_("DeathTime");
    }
}
