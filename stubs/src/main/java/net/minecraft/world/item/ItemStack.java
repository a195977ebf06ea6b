// Stand-in for Minecraft's ItemStack: an item, a count and the damage taken.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() { return this.item == null || this.count <= 0; }

    /** getItem */
    public Item m_41720_() { return this.m_41619_() ? Items.f_41852_ : this.item; }

    /** is */
    public boolean m_150930_(Item item) { return this.m_41720_() == item; }

    /** getCount, shrink */
    public int m_41613_() { return this.m_41619_() ? 0 : this.count; }
    public void m_41774_(int amount) { this.count -= amount; }

    /** getDamageValue, getMaxDamage */
    public int m_41773_() { return this.damage; }
    public int m_41776_() { return this.item == null ? 0 : this.item.m_41462_(); }

    /** hurtAndBreak: a creative player's stack takes no damage; a worn-out stack breaks. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || entity instanceof Player player && player.m_150110_().f_35937_)
            return;
        if (this.m_41776_() <= 0)
            return;
        // The full amount is taken here, unlike Minecraft, where the Unbreaking enchantment can
        // spare points.
        this.damage += amount;
        if (this.damage >= this.m_41776_()) {
            onBroken.accept(entity);
            this.m_41774_(1);
            this.damage = 0;
        }
    }

    /** use */
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return this.m_41720_().m_7203_(level, player, hand);
    }

    /** useOn */
    public InteractionResult m_41661_(UseOnContext context) {
        return this.m_41720_().m_6225_(context);
    }

    /** inventoryTick */
    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        if (!this.m_41619_())
            this.item.m_6883_(this, level, entity, slot, selected);
    }

    @Override
    public String toString() { return this.m_41613_() + " " + this.m_41720_(); }
}
