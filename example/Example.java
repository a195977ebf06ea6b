/*
 * Drives the mod without a running game. After loading, it prints the registries, puts a player in
 * a new level, has the player use the item in its first slot, and prints every other entity in the
 * level. Loading must come first, since EWItems.ICE_EGG.get() resolves only once the deferred
 * registers are filled.
 */
import java.util.List;

import com.garneto.ewlegacy.init.EWItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads the mod through the stand-in host, makes a level and a player, uses one item and prints
 * what happened.
 */
public class Example {
    public static void main(String[] args) {
        // The next line reads index 0, so an empty list fails there.
        List<Object> mods = ModLoader.load(Dist.DEDICATED_SERVER);
        System.out.println("Loaded: " + mods.get(0).getClass().getName());
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("Entity types: " + ForgeRegistries.ENTITY_TYPES.getKeys().size()
                + ", effects: " + ForgeRegistries.MOB_EFFECTS.getKeys() + ", sounds: " + ForgeRegistries.SOUND_EVENTS.getKeys());

        ServerLevel level = new ServerLevel();
        Player player = new Player(level, "Alex");
        player.m_7678_(2.5, 64.0, -3.5, 90.0F, 0.0F);
        level.m_7967_(player);
        // A new ItemStack of one item has count 1, so the count printed after use is 0 if the use
        // consumed it and 1 if not.
        player.items.set(0, new ItemStack(EWItems.ICE_EGG.get()));

        InteractionResult result = player.useItem(InteractionHand.MAIN_HAND);
        System.out.println("Used ewlegacy:ice_egg: " + result + ", " + player.m_21205_().m_41613_() + " left in hand");
        // The player is skipped by identity, so only entities that the use added to the level are
        // printed.
        for (Entity entity : level.getAllEntities())
            if (entity != player)
                System.out.printf("Spawned %s at (%.1f, %.1f, %.1f) named \"%s\"%n", entity.m_6095_(),
                        entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_7770_().getString());
    }
}
