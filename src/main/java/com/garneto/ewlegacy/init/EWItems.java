/*
 * Registers every item of the mod in the ewlegacy namespace. The staffs, eggs, named shards and
 * the seed come from their own item classes. Four more shards and the lightning ball are plain
 * items with default properties. The deferred register keeps its entries in field order, and
 * ModLoadingTest expects the creative tab to list the items in exactly that order. It also expects
 * the total to equal every item key in the registry.
 */
package com.garneto.ewlegacy.init;

import com.garneto.ewlegacy.item.ItemHalloweenStaff;
import com.garneto.ewlegacy.item.ItemIceEgg;
import com.garneto.ewlegacy.item.ItemIceShard;
import com.garneto.ewlegacy.item.ItemIceStaff;
import com.garneto.ewlegacy.item.ItemLightEgg;
import com.garneto.ewlegacy.item.ItemLightShard;
import com.garneto.ewlegacy.item.ItemLightStaff;
import com.garneto.ewlegacy.item.ItemLightningEgg;
import com.garneto.ewlegacy.item.ItemLightningShard;
import com.garneto.ewlegacy.item.ItemLightningStaff;
import com.garneto.ewlegacy.item.ItemMagicalSeed;
import com.garneto.ewlegacy.item.ItemNatureEgg;
import com.garneto.ewlegacy.item.ItemNatureShard;
import com.garneto.ewlegacy.item.ItemNatureStaff;
import com.garneto.ewlegacy.item.ItemSandShard;
import com.garneto.ewlegacy.item.ItemWaterEgg;
import com.garneto.ewlegacy.item.ItemWaterShard;
import com.garneto.ewlegacy.item.ItemWaterStaff;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EWItems {
    /**
     * Holds the item suppliers until Forge's item registration runs. The tests compare
     * getEntries() on this register with both the registry's key count and the creative tab
     * contents, so any item registered through another register would make those counts differ.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ewlegacy");

    /**
     * Registered first. ModLoadingTest expects the creative tab's icon to be this item and its
     * first listed stack to be this item too.
     */
    public static final RegistryObject<Item> HALLOWEEN_STAFF = ITEMS.register("halloween_staff", ItemHalloweenStaff::new);
    public static final RegistryObject<Item> ICE_EGG = ITEMS.register("ice_egg", ItemIceEgg::new);
    public static final RegistryObject<Item> ICE_SHARD = ITEMS.register("ice_shard", ItemIceShard::new);
    public static final RegistryObject<Item> ICE_STAFF = ITEMS.register("ice_staff", ItemIceStaff::new);
    public static final RegistryObject<Item> LIGHT_EGG = ITEMS.register("light_egg", ItemLightEgg::new);
    public static final RegistryObject<Item> LIGHT_SHARD = ITEMS.register("light_shard", ItemLightShard::new);
    public static final RegistryObject<Item> LIGHT_STAFF = ITEMS.register("light_staff", ItemLightStaff::new);
    public static final RegistryObject<Item> LIGHTNING_EGG = ITEMS.register("lightning_egg", ItemLightningEgg::new);
    public static final RegistryObject<Item> LIGHTNING_SHARD = ITEMS.register("lightning_shard", ItemLightningShard::new);
    public static final RegistryObject<Item> LIGHTNING_STAFF = ITEMS.register("lightning_staff", ItemLightningStaff::new);
    /**
     * ModLoadingTest looks this item up as ewlegacy:magical_seed, so the string passed here fixes
     * its registry id and every lookup by that id.
     */
    public static final RegistryObject<Item> MAGICAL_SEED = ITEMS.register("magical_seed", ItemMagicalSeed::new);
    public static final RegistryObject<Item> NATURE_EGG = ITEMS.register("nature_egg", ItemNatureEgg::new);
    public static final RegistryObject<Item> NATURE_SHARD = ITEMS.register("nature_shard", ItemNatureShard::new);
    public static final RegistryObject<Item> NATURE_STAFF = ITEMS.register("nature_staff", ItemNatureStaff::new);
    public static final RegistryObject<Item> SAND_SHARD = ITEMS.register("sand_shard", ItemSandShard::new);
    public static final RegistryObject<Item> WATER_EGG = ITEMS.register("water_egg", ItemWaterEgg::new);
    public static final RegistryObject<Item> WATER_SHARD = ITEMS.register("water_shard", ItemWaterShard::new);
    public static final RegistryObject<Item> WATER_STAFF = ITEMS.register("water_staff", ItemWaterStaff::new);

    // Shards and the lightning ball with no behaviour of their own
    public static final RegistryObject<Item> AIR_SHARD = ITEMS.register("air_shard", () -> new Item(new Item.Properties()));
    /**
     * Each supplier builds a new Item with new default Properties when the register runs, so none
     * of these entries share an instance.
     */
    public static final RegistryObject<Item> DARK_SHARD = ITEMS.register("dark_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EARTH_SHARD = ITEMS.register("earth_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_SHARD = ITEMS.register("fire_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LIGHTNING_BALL = ITEMS.register("lightning_ball", () -> new Item(new Item.Properties()));
}
