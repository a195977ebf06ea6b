/*
 * A MobEffect subclass that keeps every super behaviour except the name from m_19482_, which it
 * replaces for one registered effect.
 */
package com.garneto.ewlegacy.effect;

import com.garneto.ewlegacy.init.EWEffects;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EWEffect extends MobEffect
{

    public EWEffect(MobEffectCategory category, int color)
    {
        super(category, color);
    }

    @Override
    public Component m_19482_() {
        // An identity test against the registered PARANOID instance, so only that object gets the
        // literal "Paranoid" text with a ChatFormatting code in front of it.
        if(this == EWEffects.PARANOID.get())
            return Component.m_237113_(ChatFormatting.OBFUSCATED + "Paranoid");
        return super.m_19482_();
    }
}
