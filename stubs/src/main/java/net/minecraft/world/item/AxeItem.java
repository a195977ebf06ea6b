// Stand-in for Minecraft's AxeItem: only its kind matters to the mod.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Properties properties) {
        // Always 250 uses, unlike Minecraft, where the tier sets it.
        super(properties.m_41503_(250));
    }
}
