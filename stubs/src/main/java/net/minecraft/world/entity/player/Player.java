// Stand-in for Minecraft's Player: abilities, food, an inventory whose selected slot is the main
// hand, and the host's use, use-on-block, interact and attack calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    /** The inventory's 36 slots; the selected one is the main hand. */
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int selected;
    private boolean shiftKeyDown;

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    /** getAbilities */
    public Abilities m_150110_() { return this.abilities; }

    /** getFoodData */
    public FoodData m_36324_() { return this.foodData; }

    /** causeFoodExhaustion */
    public void m_36399_(float exhaustion) {
        if (!this.abilities.f_35934_ && !this.m_9236_().f_46443_)
            this.foodData.m_38703_(exhaustion);
    }

    /** canHarmPlayer: no teams here. */
    public boolean m_6779_(Player other) { return true; }

    /** isShiftKeyDown, setShiftKeyDown */
    public boolean m_6144_() { return this.shiftKeyDown; }
    public void m_20260_(boolean down) { this.shiftKeyDown = down; }

    @Override
    public Component m_7755_() { return Component.m_237113_(this.name); }

    /** getEyeHeight: a standing player's. */
    @Override
    public float m_20192_() { return 1.62F; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.items.get(this.selected) : super.m_6844_(slot);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND)
            this.items.set(this.selected, stack);
        else
            super.m_8061_(slot, stack);
    }

    @Override
    public boolean m_6673_(net.minecraft.world.damagesource.DamageSource source) {
        // Minecraft's also spares players from drowning, fall, fire and freeze damage when those
        // game rules are off, but no game rule is read here.
        return super.m_6673_(source) || this.abilities.f_35934_ && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_);
    }

    /** tick: every carried stack gets its inventory tick, the selected one as held. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        for (int slot = 0; slot < this.items.size(); slot++)
            this.items.get(slot).m_41666_(this.m_9236_(), this, slot, slot == this.selected);
        this.m_21120_(InteractionHand.OFF_HAND).m_41666_(this.m_9236_(), this, 0, false);
    }

    /** The host's use of the stack in a hand: the stack it gives back takes the hand. */
    public InteractionResult useItem(InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = this.m_21120_(hand).m_41682_(this.m_9236_(), this, hand);
        this.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** The host's use of the stack in a hand on a block. */
    public InteractionResult useItemOn(BlockPos pos, InteractionHand hand) {
        return this.m_21120_(hand).m_41661_(new UseOnContext(this.m_9236_(), this, hand, pos));
    }

    /** interactOn: the entity's interact, which a mob passes to mobInteract. */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        // When the entity passes, Minecraft also tries the held item's interactLivingEntity, but
        // this calls only the entity.
        return entity.m_6096_(this, hand);
    }

    /** The host's right click on an entity: each hand in turn, until one's interaction consumes it. */
    public InteractionResult rightClick(Entity entity) {
        for (InteractionHand hand : InteractionHand.values()) {
            InteractionResult result = this.m_36157_(entity, hand);
            if (result != InteractionResult.PASS && result != InteractionResult.FAIL)
                return result;
        }
        return InteractionResult.PASS;
    }

    /** attack: the attack damage attribute as a player attack. */
    public void m_5706_(Entity target) {
        // Minecraft's attack also weighs the cooldown, critical hits, sweeps, enchantments and
        // knockback, while here the target takes the bare attribute value.
        target.m_6469_(this.m_269291_().m_269075_(this), (float) this.m_21133_(Attributes.f_22281_));
    }
}
