/*
 * Registers three sound events through one helper, so each event's registry name and its sound
 * location are the same ewlegacy path.
 */
package com.garneto.ewlegacy.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EWSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ewlegacy");

    public static final RegistryObject<SoundEvent> LAUGH = register("laugh");
    public static final RegistryObject<SoundEvent> LIGHTNING = register("lightning");
    public static final RegistryObject<SoundEvent> WHISPER = register("whisper");

    private static RegistryObject<SoundEvent> register(String name) {
        // The location is built inside the supplier from the captured name. This is why
        // ModLoadingTest finds the laugh event reporting ewlegacy:laugh as its location.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("ewlegacy", name)));
    }
}
