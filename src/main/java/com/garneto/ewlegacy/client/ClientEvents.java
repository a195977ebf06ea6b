/*
 * Client start-up wiring, run on the mod bus through three independent handlers. registerRenderers
 * gives every type in EWEntities a renderer factory. registerLayerDefinitions pairs each custom
 * model's LAYER_LOCATION with the mesh builder baked from it. registerParticleProviders gives each
 * EWParticles type a provider over a sprite set. The handlers share no state; what ties them is
 * that a renderer baking one of these model layers needs the matching layer entry.
 */
package com.garneto.ewlegacy.client;

import com.garneto.ewlegacy.entity.model.ModelDarkMark;
import com.garneto.ewlegacy.entity.model.ModelEgg;
import com.garneto.ewlegacy.entity.model.ModelEntGuardian;
import com.garneto.ewlegacy.entity.model.ModelFireBat;
import com.garneto.ewlegacy.entity.model.ModelIcicle;
import com.garneto.ewlegacy.entity.model.ModelLightningGolem;
import com.garneto.ewlegacy.entity.model.ModelSandGolem;
import com.garneto.ewlegacy.entity.model.ModelSwiftEnt;
import com.garneto.ewlegacy.entity.model.ModelWaterMinion;
import com.garneto.ewlegacy.entity.render.DarkMarkRenderer;
import com.garneto.ewlegacy.entity.render.EWEggRenderer;
import com.garneto.ewlegacy.entity.render.EWMobRenderer;
import com.garneto.ewlegacy.entity.render.EWWitchRenderer;
import com.garneto.ewlegacy.entity.render.EarthWitchRenderer;
import com.garneto.ewlegacy.entity.render.EntGuardianRenderer;
import com.garneto.ewlegacy.entity.render.FireBatRenderer;
import com.garneto.ewlegacy.entity.render.GiantSquidRenderer;
import com.garneto.ewlegacy.entity.render.IceWitchRenderer;
import com.garneto.ewlegacy.entity.render.IcicleRenderer;
import com.garneto.ewlegacy.entity.render.LightArrowRenderer;
import com.garneto.ewlegacy.entity.render.LightningGolemRenderer;
import com.garneto.ewlegacy.entity.render.LightningWitchRenderer;
import com.garneto.ewlegacy.entity.render.NoneRenderer;
import com.garneto.ewlegacy.entity.render.SandGolemRenderer;
import com.garneto.ewlegacy.entity.render.SmallDarkMarkRenderer;
import com.garneto.ewlegacy.entity.render.SwiftEntRenderer;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWParticles;
import com.garneto.ewlegacy.particle.DarkCircleParticle;
import com.garneto.ewlegacy.particle.DarkParticle;
import com.garneto.ewlegacy.particle.DarkProjectileParticle;
import com.garneto.ewlegacy.particle.GreenChristmasParticle;
import com.garneto.ewlegacy.particle.LightCircleParticle;
import com.garneto.ewlegacy.particle.LightParticle;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

/**
 * Client-only registration: a renderer for every entity type, the layer definitions of the mod's
 * models and the providers of its particle types.
 */
@Mod.EventBusSubscriber(modid = "ewlegacy", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {
    /**
     * Factories are stored rather than run: each lambda keeps its fixed arguments, such as 0.25F
     * and the name string, and builds its renderer only when the game later passes in a context.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Every type starts with NoneRenderer; those with a model replace it below, since a later
        // registration for a type replaces the earlier one.
        for (RegistryObject<EntityType<?>> type : EWEntities.ENTITY_TYPES.getEntries())
            event.registerEntityRenderer(type.get(), NoneRenderer::new);

        // Eggs
        event.registerEntityRenderer(EWEntities.AIR_EGG.get(), context -> new EWEggRenderer<>(context, 0.25F, "air_egg"));
        // The ten eggs, AIR_EGG above included, share EWEggRenderer with the same 0.25F and differ
        // only in the name, which is the element plus "_egg". An egg type left out of this block
        // keeps the NoneRenderer from the loop.
        event.registerEntityRenderer(EWEntities.DARK_EGG.get(), context -> new EWEggRenderer<>(context, 0.25F, "dark_egg"));
        event.registerEntityRenderer(EWEntities.EARTH_EGG.get(), context -> new EWEggRenderer<>(context, 0.25F, "earth_egg"));
        event.registerEntityRenderer(EWEntities.FIRE_EGG.get(), context -> new EWEggRenderer<>(context, 0.25F, "fire_egg"));
        event.registerEntityRenderer(EWEntities.HALLOWEEN_EGG.get(), context -> new EWEggRenderer<>(context, 0.25F, "halloween_egg"));
        event.registerEntityRenderer(EWEntities.ICE_EGG.get(), context -> new EWEggRenderer<>(context, 0.25F, "ice_egg"));
        event.registerEntityRenderer(EWEntities.LIGHT_EGG.get(), context -> new EWEggRenderer<>(context, 0.25F, "light_egg"));
        event.registerEntityRenderer(EWEntities.LIGHTNING_EGG.get(), context -> new EWEggRenderer<>(context, 0.25F, "lightning_egg"));
        event.registerEntityRenderer(EWEntities.NATURE_EGG.get(), context -> new EWEggRenderer<>(context, 0.25F, "nature_egg"));
        event.registerEntityRenderer(EWEntities.WATER_EGG.get(), context -> new EWEggRenderer<>(context, 0.25F, "water_egg"));

        // Witches
        event.registerEntityRenderer(EWEntities.AIR_WITCH.get(), context -> new EWWitchRenderer<>(context, "air_witch"));
        // Like AIR_WITCH above, these witches give EWWitchRenderer only a name, which matches the
        // registry field in lower case, for example CHRISTMAS_WITCH and "christmas_witch".
        event.registerEntityRenderer(EWEntities.CHRISTMAS_WITCH.get(), context -> new EWWitchRenderer<>(context, "christmas_witch"));
        event.registerEntityRenderer(EWEntities.DARK_WITCH.get(), context -> new EWWitchRenderer<>(context, "dark_witch"));
        // Earth, ice and lightning witches use their own renderer classes instead, so a change to
        // EWWitchRenderer reaches them only if those classes build on it.
        event.registerEntityRenderer(EWEntities.EARTH_WITCH.get(), EarthWitchRenderer::new);
        event.registerEntityRenderer(EWEntities.FIRE_WITCH.get(), context -> new EWWitchRenderer<>(context, "fire_witch"));
        event.registerEntityRenderer(EWEntities.HALLOWEEN_WITCH.get(), context -> new EWWitchRenderer<>(context, "halloween_witch"));
        event.registerEntityRenderer(EWEntities.ICE_WITCH.get(), IceWitchRenderer::new);
        event.registerEntityRenderer(EWEntities.LIGHTNING_WITCH.get(), LightningWitchRenderer::new);
        event.registerEntityRenderer(EWEntities.LIGHT_WITCH.get(), context -> new EWWitchRenderer<>(context, "light_witch"));
        event.registerEntityRenderer(EWEntities.NATURE_WITCH.get(), context -> new EWWitchRenderer<>(context, "nature_witch"));
        event.registerEntityRenderer(EWEntities.SAND_WITCH.get(), context -> new EWWitchRenderer<>(context, "sand_witch"));
        event.registerEntityRenderer(EWEntities.WATER_WITCH.get(), context -> new EWWitchRenderer<>(context, "water_witch"));

        // Skill entities and the light arrow
        event.registerEntityRenderer(EWEntities.DARK_MARK.get(), DarkMarkRenderer::new);
        // Like DARK_MARK above, each skill entity has a renderer class that takes just the
        // context, so any model, size or name is fixed inside that class rather than here.
        event.registerEntityRenderer(EWEntities.SMALL_DARK_MARK.get(), SmallDarkMarkRenderer::new);
        event.registerEntityRenderer(EWEntities.ENT_GUARDIAN.get(), EntGuardianRenderer::new);
        event.registerEntityRenderer(EWEntities.FIRE_BAT.get(), FireBatRenderer::new);
        event.registerEntityRenderer(EWEntities.GIANT_SQUID.get(), GiantSquidRenderer::new);
        event.registerEntityRenderer(EWEntities.ICICLE.get(), IcicleRenderer::new);
        event.registerEntityRenderer(EWEntities.LIGHTNING_GOLEM.get(), LightningGolemRenderer::new);
        event.registerEntityRenderer(EWEntities.SAND_GOLEM.get(), SandGolemRenderer::new);
        event.registerEntityRenderer(EWEntities.SWIFT_ENT.get(), SwiftEntRenderer::new);
        // The water minion is the only entry that builds its model inline, from
        // ModelLayers.f_171223_, so it needs no line in registerLayerDefinitions. Its 0.5F is
        // twice the eggs' 0.25F.
        event.registerEntityRenderer(EWEntities.WATER_MINION.get(), context -> new EWMobRenderer<>(context, new ModelWaterMinion(context.m_174023_(ModelLayers.f_171223_)), 0.5F, "water_minion"));
        event.registerEntityRenderer(EWEntities.LIGHT_ARROW.get(), LightArrowRenderer::new);
    }

    /**
     * Each line pairs a LAYER_LOCATION key with its own class's createBodyLayer. Baking a key
     * missing from this list fails, so a new custom model class needs a line here;
     * ModelElementalWitch has none.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModelDarkMark.LAYER_LOCATION, ModelDarkMark::createBodyLayer);
        event.registerLayerDefinition(ModelEgg.LAYER_LOCATION, ModelEgg::createBodyLayer);
        event.registerLayerDefinition(ModelEntGuardian.LAYER_LOCATION, ModelEntGuardian::createBodyLayer);
        event.registerLayerDefinition(ModelFireBat.LAYER_LOCATION, ModelFireBat::createBodyLayer);
        event.registerLayerDefinition(ModelIcicle.LAYER_LOCATION, ModelIcicle::createBodyLayer);
        event.registerLayerDefinition(ModelLightningGolem.LAYER_LOCATION, ModelLightningGolem::createBodyLayer);
        // ModelSandGolem builds the same mesh as ModelLightningGolem, and ModelSwiftEnt the same
        // as ModelEntGuardian, yet each has its own key, so editing one mesh leaves its twin
        // unchanged.
        event.registerLayerDefinition(ModelSandGolem.LAYER_LOCATION, ModelSandGolem::createBodyLayer);
        event.registerLayerDefinition(ModelSwiftEnt.LAYER_LOCATION, ModelSwiftEnt::createBodyLayer);
    }

    /**
     * Each provider is registered with a sprite set, so every particle type here needs its sprites
     * among the client resources under the type's registry name.
     */
    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(EWParticles.DARK.get(), DarkParticle.Provider::new);
        event.registerSpriteSet(EWParticles.DARK_CIRCLE.get(), DarkCircleParticle.Provider::new);
        event.registerSpriteSet(EWParticles.DARK_PROJECTILE.get(), DarkProjectileParticle.Provider::new);
        // A particle type added to EWParticles needs its own line here, or the client has no
        // provider for it.
        event.registerSpriteSet(EWParticles.GREEN_CHRISTMAS.get(), GreenChristmasParticle.Provider::new);
        event.registerSpriteSet(EWParticles.LIGHT.get(), LightParticle.Provider::new);
        event.registerSpriteSet(EWParticles.LIGHT_CIRCLE.get(), LightCircleParticle.Provider::new);
    }
}
