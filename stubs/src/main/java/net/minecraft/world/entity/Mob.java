// Stand-in for Minecraft's Mob: goal selectors (kept, not run), a target, persistence and the
// interaction and attack calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    /** goalSelector, targetSelector */
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    @Nullable
    private LivingEntity target;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // This also runs on the client here, while Minecraft registers goals only on a server
        // level.
        this.m_8099_();
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** getNavigation */
    public PathNavigation m_21573_() { return this.navigation; }

    /** getTarget, setTarget */
    @Nullable
    public LivingEntity m_5448_() { return this.target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    /** isAggressive */
    public boolean m_5912_() { return this.aggressive; }

    /** removeWhenFarAway */
    public boolean m_6785_(double distance) { return true; }

    /** getAmbientSound */
    @Nullable
    protected SoundEvent m_7515_() { return null; }

    /** serverAiStep: the goals are kept, not run; then customServerAiStep. */
    @Override
    protected void m_6140_() {
        // Unlike Minecraft, the navigation and the move, look and jump controls are not ticked
        // here either.
        this.m_8024_();
    }

    /** customServerAiStep */
    protected void m_8024_() {
    }

    /** interact: a player's interaction reaches mobInteract. */
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!this.m_6084_())
            return InteractionResult.PASS;
        // The leash and name-tag handling that Minecraft does before mobInteract is skipped here.
        return this.m_6071_(player, hand);
    }

    /** mobInteract */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** doHurtTarget: the attack damage attribute, with its knock-back. */
    public boolean m_7327_(Entity target) {
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), damage);
        // There is no enchantment bonus or fire aspect here, and the attacker does not slow to 0.6
        // after knocking back as it does in Minecraft.
        if (hurt) {
            this.m_21335_(target);
            double knockback = this.m_21051_(Attributes.f_22282_) == null ? 0.0 : this.m_21133_(Attributes.f_22282_);
            if (knockback > 0.0 && target instanceof LivingEntity living) {
                float yaw = this.m_146908_() * ((float) Math.PI / 180F);
                living.m_147240_(knockback * 0.5, Math.sin(yaw), -Math.cos(yaw));
            }
        }
        return hurt;
    }
}
