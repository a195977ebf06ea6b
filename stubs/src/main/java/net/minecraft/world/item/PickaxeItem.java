// Stand-in for Minecraft's PickaxeItem: only its kind matters to the mod.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(Properties properties) {
        // Always 250 uses, unlike Minecraft, where the tier sets it.
        super(properties.m_41503_(250));
    }
}
