/*
 * Registers one creative tab under the "ewlegacy" namespace, with a halloween staff stack as its
 * icon and every entry of the mod's item register as its contents.
 */
package com.garneto.ewlegacy.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class EWCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, "ewlegacy");

    /**
     * The icon supplier defers EWItems.HALLOWEEN_STAFF.get(), so the staff item need not exist
     * when this tab is built.
     */
    public static final RegistryObject<CreativeModeTab> TAB = CREATIVE_TABS.register("tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.ewlegacy"))
            .m_257737_(() -> new ItemStack(EWItems.HALLOWEEN_STAFF.get()))
            .m_257501_((parameters, output) -> {
                // The entries are read each time this lambda runs, after registration, so each
                // item.get() resolves.
                EWItems.ITEMS.getEntries().forEach(item -> {
                    output.m_246326_(item.get());
                });
            })
            .m_257652_());
}
