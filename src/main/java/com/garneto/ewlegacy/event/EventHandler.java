/*
 * Gives each living entity type in the mod its default attribute set when Forge asks for
 * attributes during mod loading. Forge fires the attribute-creation event on the mod event bus,
 * and the annotated subscriber's single static handler responds. The handler pairs each type held
 * in EWEntities with the attribute builder from its matching entity class and hands both to the
 * event. The calls share no state apart from the event, and each entity class imported here is
 * used exactly once. There are 81 pairs: 10 egg types, 24 pet types, 32 skill types and 15 types
 * from the witch package.
 */
package com.garneto.ewlegacy.event;

import com.garneto.ewlegacy.entity.egg.EntityAirEgg;
import com.garneto.ewlegacy.entity.egg.EntityDarkEgg;
import com.garneto.ewlegacy.entity.egg.EntityEarthEgg;
import com.garneto.ewlegacy.entity.egg.EntityFireEgg;
import com.garneto.ewlegacy.entity.egg.EntityHalloweenEgg;
import com.garneto.ewlegacy.entity.egg.EntityIceEgg;
import com.garneto.ewlegacy.entity.egg.EntityLightEgg;
import com.garneto.ewlegacy.entity.egg.EntityLightningEgg;
import com.garneto.ewlegacy.entity.egg.EntityNatureEgg;
import com.garneto.ewlegacy.entity.egg.EntityWaterEgg;
import com.garneto.ewlegacy.entity.pet.EntityAirPhoenix;
import com.garneto.ewlegacy.entity.pet.EntityAirPhoenix2;
import com.garneto.ewlegacy.entity.pet.EntityAirPhoenix3;
import com.garneto.ewlegacy.entity.pet.EntityDarkSpirit;
import com.garneto.ewlegacy.entity.pet.EntityDarkSpirit2;
import com.garneto.ewlegacy.entity.pet.EntityDarkSpirit3;
import com.garneto.ewlegacy.entity.pet.EntityEarthGolem;
import com.garneto.ewlegacy.entity.pet.EntityEarthGolem2;
import com.garneto.ewlegacy.entity.pet.EntityEarthGolem3;
import com.garneto.ewlegacy.entity.pet.EntityFireDragon;
import com.garneto.ewlegacy.entity.pet.EntityFireDragon2;
import com.garneto.ewlegacy.entity.pet.EntityFireDragon3;
import com.garneto.ewlegacy.entity.pet.EntityHalloweenPumpkin;
import com.garneto.ewlegacy.entity.pet.EntityHalloweenPumpking;
import com.garneto.ewlegacy.entity.pet.EntityIceBeast;
import com.garneto.ewlegacy.entity.pet.EntityLightAngel;
import com.garneto.ewlegacy.entity.pet.EntityLightAngel2;
import com.garneto.ewlegacy.entity.pet.EntityLightAngel3;
import com.garneto.ewlegacy.entity.pet.EntityLightningBeast;
import com.garneto.ewlegacy.entity.pet.EntityLightningBeast2;
import com.garneto.ewlegacy.entity.pet.EntityLightningBeast3;
import com.garneto.ewlegacy.entity.pet.EntityNatureGolem;
import com.garneto.ewlegacy.entity.pet.EntityWaterNymph;
import com.garneto.ewlegacy.entity.pet.EntityWaterNymph2;
import com.garneto.ewlegacy.entity.skill.EntityAirClone;
import com.garneto.ewlegacy.entity.skill.EntityBigSnowGolem;
import com.garneto.ewlegacy.entity.skill.EntityCandyCane;
import com.garneto.ewlegacy.entity.skill.EntityDarkMark;
import com.garneto.ewlegacy.entity.skill.EntityDarkSummoner;
import com.garneto.ewlegacy.entity.skill.EntityDeathCircle;
import com.garneto.ewlegacy.entity.skill.EntityDeathCircle2;
import com.garneto.ewlegacy.entity.skill.EntityEnderHole;
import com.garneto.ewlegacy.entity.skill.EntityEnt;
import com.garneto.ewlegacy.entity.skill.EntityEntGuardian;
import com.garneto.ewlegacy.entity.skill.EntityExplosivePumpkin;
import com.garneto.ewlegacy.entity.skill.EntityFireBat;
import com.garneto.ewlegacy.entity.skill.EntityFireMeteorite;
import com.garneto.ewlegacy.entity.skill.EntityFrostNova;
import com.garneto.ewlegacy.entity.skill.EntityGiantSquid;
import com.garneto.ewlegacy.entity.skill.EntityIceCrystal;
import com.garneto.ewlegacy.entity.skill.EntityIcicle;
import com.garneto.ewlegacy.entity.skill.EntityLightHeal;
import com.garneto.ewlegacy.entity.skill.EntityLightShield;
import com.garneto.ewlegacy.entity.skill.EntityLightShieldBad;
import com.garneto.ewlegacy.entity.skill.EntityLightningGolem;
import com.garneto.ewlegacy.entity.skill.EntityMiniTornado;
import com.garneto.ewlegacy.entity.skill.EntityNinjaKhan;
import com.garneto.ewlegacy.entity.skill.EntityRifle;
import com.garneto.ewlegacy.entity.skill.EntityRoot;
import com.garneto.ewlegacy.entity.skill.EntitySandGolem;
import com.garneto.ewlegacy.entity.skill.EntitySandMark;
import com.garneto.ewlegacy.entity.skill.EntitySmallDarkMark;
import com.garneto.ewlegacy.entity.skill.EntitySwiftEnt;
import com.garneto.ewlegacy.entity.skill.EntityTornado;
import com.garneto.ewlegacy.entity.skill.EntityWaterMinion;
import com.garneto.ewlegacy.entity.skill.EntityWaterSpout;
import com.garneto.ewlegacy.entity.witch.EntityAirWitch;
import com.garneto.ewlegacy.entity.witch.EntityChristmasWitch;
import com.garneto.ewlegacy.entity.witch.EntityDarkWitch;
import com.garneto.ewlegacy.entity.witch.EntityEarthMinion;
import com.garneto.ewlegacy.entity.witch.EntityEarthMinionGood;
import com.garneto.ewlegacy.entity.witch.EntityEarthWitch;
import com.garneto.ewlegacy.entity.witch.EntityFireWitch;
import com.garneto.ewlegacy.entity.witch.EntityHalloweenWitch;
import com.garneto.ewlegacy.entity.witch.EntityIceWitch;
import com.garneto.ewlegacy.entity.witch.EntityLightWitch;
import com.garneto.ewlegacy.entity.witch.EntityLightningWitch;
import com.garneto.ewlegacy.entity.witch.EntityNatureWitch;
import com.garneto.ewlegacy.entity.witch.EntitySandMinion;
import com.garneto.ewlegacy.entity.witch.EntitySandWitch;
import com.garneto.ewlegacy.entity.witch.EntityWaterWitch;
import com.garneto.ewlegacy.init.EWEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The MOD bus is needed because Forge fires the attribute-creation event there and not on the
 * game-wide bus, so a subscriber on the other bus would never be called. The modid ties this class
 * to the "ewlegacy" mod, so Forge only scans it and registers its static handlers while that mod
 * is loading.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "ewlegacy")
public class EventHandler {

    /**
     * The method has to stay static because the class-level subscriber annotation registers the
     * class itself, not an instance, so only static handlers get wired up. Every put call takes an
     * EntityType of some LivingEntity subclass, so only living types can be listed. A type added
     * to EWEntities but left out here gets no default attributes from this mod. The calls run in
     * order, so an exception thrown by a get or createAttributes call stops the handler there and
     * later types are never put.
     */
    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // Each line follows one pattern: the type comes from EWEntities, and the second argument
        // is the createAttributes builder of the class with the matching name, finished with
        // m_22265_. The two halves must describe the same entity, because pairing a type with the
        // wrong class silently gives it another entity's attribute values. This line and the nine
        // after it cover the egg package.
        event.put(EWEntities.AIR_EGG.get(), EntityAirEgg.createAttributes().m_22265_());
        event.put(EWEntities.DARK_EGG.get(), EntityDarkEgg.createAttributes().m_22265_());
        event.put(EWEntities.EARTH_EGG.get(), EntityEarthEgg.createAttributes().m_22265_());
        event.put(EWEntities.FIRE_EGG.get(), EntityFireEgg.createAttributes().m_22265_());
        event.put(EWEntities.HALLOWEEN_EGG.get(), EntityHalloweenEgg.createAttributes().m_22265_());
        event.put(EWEntities.ICE_EGG.get(), EntityIceEgg.createAttributes().m_22265_());
        event.put(EWEntities.LIGHT_EGG.get(), EntityLightEgg.createAttributes().m_22265_());
        event.put(EWEntities.LIGHTNING_EGG.get(), EntityLightningEgg.createAttributes().m_22265_());
        event.put(EWEntities.NATURE_EGG.get(), EntityNatureEgg.createAttributes().m_22265_());
        event.put(EWEntities.WATER_EGG.get(), EntityWaterEgg.createAttributes().m_22265_());
        // The pet types begin here. Numbered variants such as AIR_PHOENIX_2 and AIR_PHOENIX_3 are
        // separate types, each with its own class and its own call, so each variant needs its own
        // entry.
        event.put(EWEntities.AIR_PHOENIX.get(), EntityAirPhoenix.createAttributes().m_22265_());
        event.put(EWEntities.AIR_PHOENIX_2.get(), EntityAirPhoenix2.createAttributes().m_22265_());
        event.put(EWEntities.AIR_PHOENIX_3.get(), EntityAirPhoenix3.createAttributes().m_22265_());
        event.put(EWEntities.DARK_SPIRIT.get(), EntityDarkSpirit.createAttributes().m_22265_());
        event.put(EWEntities.DARK_SPIRIT_2.get(), EntityDarkSpirit2.createAttributes().m_22265_());
        event.put(EWEntities.DARK_SPIRIT_3.get(), EntityDarkSpirit3.createAttributes().m_22265_());
        event.put(EWEntities.EARTH_GOLEM.get(), EntityEarthGolem.createAttributes().m_22265_());
        event.put(EWEntities.EARTH_GOLEM_2.get(), EntityEarthGolem2.createAttributes().m_22265_());
        event.put(EWEntities.EARTH_GOLEM_3.get(), EntityEarthGolem3.createAttributes().m_22265_());
        event.put(EWEntities.FIRE_DRAGON.get(), EntityFireDragon.createAttributes().m_22265_());
        event.put(EWEntities.FIRE_DRAGON_2.get(), EntityFireDragon2.createAttributes().m_22265_());
        event.put(EWEntities.FIRE_DRAGON_3.get(), EntityFireDragon3.createAttributes().m_22265_());
        // HALLOWEEN_PUMPKIN and HALLOWEEN_PUMPKING, on the next line, are two distinct types
        // paired with two distinct classes, so neither entry covers the other.
        event.put(EWEntities.HALLOWEEN_PUMPKIN.get(), EntityHalloweenPumpkin.createAttributes().m_22265_());
        event.put(EWEntities.HALLOWEEN_PUMPKING.get(), EntityHalloweenPumpking.createAttributes().m_22265_());
        event.put(EWEntities.ICE_BEAST.get(), EntityIceBeast.createAttributes().m_22265_());
        event.put(EWEntities.LIGHT_ANGEL.get(), EntityLightAngel.createAttributes().m_22265_());
        event.put(EWEntities.LIGHT_ANGEL_2.get(), EntityLightAngel2.createAttributes().m_22265_());
        event.put(EWEntities.LIGHT_ANGEL_3.get(), EntityLightAngel3.createAttributes().m_22265_());
        event.put(EWEntities.LIGHTNING_BEAST.get(), EntityLightningBeast.createAttributes().m_22265_());
        event.put(EWEntities.LIGHTNING_BEAST_2.get(), EntityLightningBeast2.createAttributes().m_22265_());
        event.put(EWEntities.LIGHTNING_BEAST_3.get(), EntityLightningBeast3.createAttributes().m_22265_());
        event.put(EWEntities.NATURE_GOLEM.get(), EntityNatureGolem.createAttributes().m_22265_());
        // WATER_NYMPH has only a second variant, unlike the three-step lines above it, so a third
        // variant would need both a new type and a new line here.
        event.put(EWEntities.WATER_NYMPH.get(), EntityWaterNymph.createAttributes().m_22265_());
        event.put(EWEntities.WATER_NYMPH_2.get(), EntityWaterNymph2.createAttributes().m_22265_());
        // The skill package starts here and is the largest group at 32 entries. Each of these
        // types must still be a living entity for put to accept it.
        event.put(EWEntities.AIR_CLONE.get(), EntityAirClone.createAttributes().m_22265_());
        event.put(EWEntities.BIG_SNOW_GOLEM.get(), EntityBigSnowGolem.createAttributes().m_22265_());
        event.put(EWEntities.CANDY_CANE.get(), EntityCandyCane.createAttributes().m_22265_());
        event.put(EWEntities.DARK_MARK.get(), EntityDarkMark.createAttributes().m_22265_());
        event.put(EWEntities.DARK_SUMMONER.get(), EntityDarkSummoner.createAttributes().m_22265_());
        // DEATH_CIRCLE and DEATH_CIRCLE_2 are separate types, so each gets its own entry.
        event.put(EWEntities.DEATH_CIRCLE.get(), EntityDeathCircle.createAttributes().m_22265_());
        event.put(EWEntities.DEATH_CIRCLE_2.get(), EntityDeathCircle2.createAttributes().m_22265_());
        event.put(EWEntities.ENDER_HOLE.get(), EntityEnderHole.createAttributes().m_22265_());
        event.put(EWEntities.ENT.get(), EntityEnt.createAttributes().m_22265_());
        event.put(EWEntities.ENT_GUARDIAN.get(), EntityEntGuardian.createAttributes().m_22265_());
        event.put(EWEntities.EXPLOSIVE_PUMPKIN.get(), EntityExplosivePumpkin.createAttributes().m_22265_());
        event.put(EWEntities.FIRE_BAT.get(), EntityFireBat.createAttributes().m_22265_());
        event.put(EWEntities.FIRE_METEORITE.get(), EntityFireMeteorite.createAttributes().m_22265_());
        event.put(EWEntities.FROST_NOVA.get(), EntityFrostNova.createAttributes().m_22265_());
        event.put(EWEntities.GIANT_SQUID.get(), EntityGiantSquid.createAttributes().m_22265_());
        event.put(EWEntities.ICE_CRYSTAL.get(), EntityIceCrystal.createAttributes().m_22265_());
        event.put(EWEntities.ICICLE.get(), EntityIcicle.createAttributes().m_22265_());
        event.put(EWEntities.LIGHT_HEAL.get(), EntityLightHeal.createAttributes().m_22265_());
        event.put(EWEntities.LIGHTNING_GOLEM.get(), EntityLightningGolem.createAttributes().m_22265_());
        // LIGHT_SHIELD and LIGHT_SHIELD_BAD are likewise separate types, each built from its own
        // class's attributes.
        event.put(EWEntities.LIGHT_SHIELD.get(), EntityLightShield.createAttributes().m_22265_());
        event.put(EWEntities.LIGHT_SHIELD_BAD.get(), EntityLightShieldBad.createAttributes().m_22265_());
        event.put(EWEntities.MINI_TORNADO.get(), EntityMiniTornado.createAttributes().m_22265_());
        event.put(EWEntities.NINJA_KHAN.get(), EntityNinjaKhan.createAttributes().m_22265_());
        event.put(EWEntities.RIFLE.get(), EntityRifle.createAttributes().m_22265_());
        event.put(EWEntities.ROOT.get(), EntityRoot.createAttributes().m_22265_());
        event.put(EWEntities.SAND_GOLEM.get(), EntitySandGolem.createAttributes().m_22265_());
        event.put(EWEntities.SAND_MARK.get(), EntitySandMark.createAttributes().m_22265_());
        event.put(EWEntities.SMALL_DARK_MARK.get(), EntitySmallDarkMark.createAttributes().m_22265_());
        event.put(EWEntities.SWIFT_ENT.get(), EntitySwiftEnt.createAttributes().m_22265_());
        event.put(EWEntities.TORNADO.get(), EntityTornado.createAttributes().m_22265_());
        event.put(EWEntities.WATER_MINION.get(), EntityWaterMinion.createAttributes().m_22265_());
        event.put(EWEntities.WATER_SPOUT.get(), EntityWaterSpout.createAttributes().m_22265_());
        // The last block covers the 15 types imported from the witch package. This includes the
        // minion types further down, so the imports at the top show which block a new type belongs
        // in.
        event.put(EWEntities.AIR_WITCH.get(), EntityAirWitch.createAttributes().m_22265_());
        event.put(EWEntities.CHRISTMAS_WITCH.get(), EntityChristmasWitch.createAttributes().m_22265_());
        event.put(EWEntities.DARK_WITCH.get(), EntityDarkWitch.createAttributes().m_22265_());
        // EARTH_MINION and EARTH_MINION_GOOD come from different classes, so changing one's
        // createAttributes leaves the other's attribute set alone.
        event.put(EWEntities.EARTH_MINION.get(), EntityEarthMinion.createAttributes().m_22265_());
        event.put(EWEntities.EARTH_MINION_GOOD.get(), EntityEarthMinionGood.createAttributes().m_22265_());
        event.put(EWEntities.EARTH_WITCH.get(), EntityEarthWitch.createAttributes().m_22265_());
        event.put(EWEntities.FIRE_WITCH.get(), EntityFireWitch.createAttributes().m_22265_());
        event.put(EWEntities.HALLOWEEN_WITCH.get(), EntityHalloweenWitch.createAttributes().m_22265_());
        event.put(EWEntities.ICE_WITCH.get(), EntityIceWitch.createAttributes().m_22265_());
        event.put(EWEntities.LIGHTNING_WITCH.get(), EntityLightningWitch.createAttributes().m_22265_());
        event.put(EWEntities.LIGHT_WITCH.get(), EntityLightWitch.createAttributes().m_22265_());
        event.put(EWEntities.NATURE_WITCH.get(), EntityNatureWitch.createAttributes().m_22265_());
        // SAND_MINION sits among the witches because its class is imported from the witch package,
        // like EARTH_MINION above.
        event.put(EWEntities.SAND_MINION.get(), EntitySandMinion.createAttributes().m_22265_());
        event.put(EWEntities.SAND_WITCH.get(), EntitySandWitch.createAttributes().m_22265_());
        // This is the last entry, so the handler has now put attributes for all 81 types. The
        // order of the lines does not affect the result; it only decides which types are already
        // handed over if an earlier call throws.
        event.put(EWEntities.WATER_WITCH.get(), EntityWaterWitch.createAttributes().m_22265_());
    }
}
