/*
 * Loads the mod as a dedicated server and checks what registration produces. The registry objects
 * must be the very instances that the Forge registries hold, and the item count and creative tab
 * order must follow EWItems. It also checks how two effects report their names.
 */
package com.garneto.ewlegacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.init.EWBlocks;
import com.garneto.ewlegacy.init.EWCreativeTabs;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.init.EWSounds;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadingTest {
    @BeforeAll
    static void load() {
        // The server side is enough here. TestHost skips the reload when the mod is already loaded
        // as that side.
        TestHost.load(Dist.DEDICATED_SERVER);
    }

    @Test
    void loadingRegistersBlockItemsEffectsSoundsAndTab() {
        assertSame(EWBlocks.PRESENT.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("ewlegacy:present")));
        assertSame(EWItems.ICE_STAFF.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("ewlegacy:ice_staff")));
        assertSame(EWItems.MAGICAL_SEED.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("ewlegacy:magical_seed")));
        // Equal sizes mean that every item key in the registry comes from EWItems, so an item
        // registered any other way makes this check fail.
        assertEquals(EWItems.ITEMS.getEntries().size(), ForgeRegistries.ITEMS.getKeys().size());
        for (String effect : List.of("ender_skin", "frost_bite", "paralyze", "paranoid"))
            assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(new ResourceLocation("ewlegacy", effect)), effect);
        assertSame(EWSounds.WHISPER.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ewlegacy:whisper")));
        assertEquals(new ResourceLocation("ewlegacy:laugh"), EWSounds.LAUGH.get().m_11660_());
        assertEquals(new ResourceLocation("ewlegacy:tab"), EWCreativeTabs.TAB.getId());
        assertTrue(EWCreativeTabs.TAB.isPresent());
    }

    @Test
    void creativeTabListsEveryItemWithTheHalloweenStaffAsIcon() {
        List<ItemStack> shown = EWCreativeTabs.TAB.get().getDisplayItems();
        assertEquals(EWItems.ITEMS.getEntries().size(), shown.size());
        for (int i = 0; i < shown.size(); i++)
            assertSame(List.copyOf(EWItems.ITEMS.getEntries()).get(i).get(), shown.get(i).m_41720_());
        assertSame(EWItems.HALLOWEEN_STAFF.get(), EWCreativeTabs.TAB.get().m_40787_().m_41720_());
    }

    @Test
    void paranoidShowsObfuscatedNameOthersKeepTheirs() {
        // The paranoid name must be this exact literal, while frost_bite still reads as its raw
        // translation key.
        assertEquals("\u00a7kParanoid", EWEffects.PARANOID.get().m_19482_().getString());
        assertEquals("effect.ewlegacy.frost_bite", EWEffects.FROST_BITE.get().m_19482_().getString());
    }
}
