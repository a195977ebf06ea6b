// Stand-in for Minecraft's Items: the items the mod names.
package net.minecraft.world.item;

/**
 * AIR is a plain Item here; Minecraft's is an AirItem.
 */
public class Items {
    /** AIR */
    public static final Item f_41852_ = new Item(new Item.Properties());
    /** WHEAT */
    public static final Item f_42414_ = new Item(new Item.Properties());
    public static final Item f_42383_ = new Item(new Item.Properties().m_41503_(250));
    public static final Item f_42430_ = new Item(new Item.Properties().m_41503_(32));
    public static final Item f_42425_ = new Item(new Item.Properties().m_41503_(131));
    public static final Item f_42532_ = new Item(new Item.Properties());
}
