/*
 * Mod entry point: the constructor picks PROXY by side, then attaches each deferred register to
 * the mod event bus. That bus later turns their entries into registered blocks, block entities,
 * items, entities, effects, sounds, tabs and particle types.
 */
package com.garneto.ewlegacy;

import com.garneto.ewlegacy.init.EWBlocks;
import com.garneto.ewlegacy.init.EWCreativeTabs;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.init.EWParticles;
import com.garneto.ewlegacy.init.EWSounds;
import com.garneto.ewlegacy.proxy.ClientProxy;
import com.garneto.ewlegacy.proxy.CommonProxy;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("ewlegacy")
public class ElementalWitchesLegacy {
    /**
     * Shows particles on the client; does nothing on a server.
     */
    public static CommonProxy PROXY = new CommonProxy();

    public ElementalWitchesLegacy() {
        // Code that reads PROXY before this constructor runs sees the initial CommonProxy.
        PROXY = FMLEnvironment.dist == Dist.CLIENT ? new ClientProxy() : new CommonProxy();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // A register not attached here stays empty, and get() on its entries fails.
        EWBlocks.BLOCKS.register(bus);
        EWBlocks.BLOCK_ENTITIES.register(bus);
        EWItems.ITEMS.register(bus);
        EWEntities.ENTITY_TYPES.register(bus);
        EWEffects.EFFECTS.register(bus);
        EWSounds.SOUNDS.register(bus);
        EWCreativeTabs.CREATIVE_TABS.register(bus);
        EWParticles.PARTICLE_TYPES.register(bus);
    }
}
