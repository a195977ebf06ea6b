/*
 * Builds each entity type's renderer through the provider the client loader registered, and drives
 * one render call into a recording buffer. This lets the tests see which render types were asked
 * for and which pose-stack transforms were applied. The checks cover renderer and model-layer
 * coverage for every entity type, texture existence, the egg's ride offset, the giant squid's
 * blended angles, and the conditional extra passes of two witches.
 */
package com.garneto.ewlegacy.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.TestHost;
import com.garneto.ewlegacy.entity.egg.EntityAirEgg;
import com.garneto.ewlegacy.entity.model.ModelDarkMark;
import com.garneto.ewlegacy.entity.model.ModelEgg;
import com.garneto.ewlegacy.entity.model.ModelEntGuardian;
import com.garneto.ewlegacy.entity.model.ModelFireBat;
import com.garneto.ewlegacy.entity.model.ModelIcicle;
import com.garneto.ewlegacy.entity.model.ModelLightningGolem;
import com.garneto.ewlegacy.entity.model.ModelSandGolem;
import com.garneto.ewlegacy.entity.model.ModelSwiftEnt;
import com.garneto.ewlegacy.entity.render.EWEggRenderer;
import com.garneto.ewlegacy.entity.render.EWMobRenderer;
import com.garneto.ewlegacy.entity.render.EWWitchRenderer;
import com.garneto.ewlegacy.entity.render.LightArrowRenderer;
import com.garneto.ewlegacy.entity.render.NoneRenderer;
import com.garneto.ewlegacy.entity.skill.EntityGiantSquid;
import com.garneto.ewlegacy.entity.witch.EntityEarthWitch;
import com.garneto.ewlegacy.entity.witch.EntityLightningWitch;
import com.garneto.ewlegacy.init.EWEntities;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.PoseStack.Transform;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientModLoader;
import net.minecraftforge.registries.RegistryObject;

class ClientRenderingTest {
    private ClientLevel level;
    /** The render types asked for, in order: one per pass drawn. */
    private final List<RenderType> drawn = new ArrayList<>();
    /**
     * Records each render type requested and returns a consumer that draws nothing, so the size of
     * drawn counts the passes. render clears drawn before each call, so counts never add up across
     * renders.
     */
    private final MultiBufferSource buffer = type -> {
        this.drawn.add(type);
        return new VertexConsumer() {};
    };

    @BeforeEach
    void load() {
        TestHost.load(Dist.CLIENT);
        this.level = new ClientLevel();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type) {
        // Takes the provider registered for the type and builds the renderer with a new
        // EntityModelSet; the cast to the entity's renderer type is unchecked.
        return (EntityRenderer<T>) ClientModLoader.RENDERERS.get(type).m_174009_(new EntityRendererProvider.Context(new EntityModelSet()));
    }

    private <T extends Entity> PoseStack render(EntityRenderer<T> renderer, T entity, float partialTick) {
        PoseStack poseStack = new PoseStack();
        this.drawn.clear();
        // Renders with 0 in the yaw argument, the given partial tick and the constant 0xF000F0 in
        // the light argument. The returned stack keeps the transforms the renderer applied.
        renderer.m_7392_(entity, 0.0F, partialTick, poseStack, this.buffer, 0xF000F0);
        return poseStack;
    }

    private static boolean exists(ResourceLocation texture) {
        // Resolves the texture to /assets/<namespace>/<path> on the test classpath, so a texture
        // counts as existing only if that resource file is packaged.
        return ClientRenderingTest.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()) != null;
    }

    @Test
    void clientLoadGivesEveryTypeARendererThatDrawsItsOwnTextureAndEveryModelItsLayer() {
        for (ModelLayerLocation layer : List.of(ModelDarkMark.LAYER_LOCATION, ModelEgg.LAYER_LOCATION, ModelEntGuardian.LAYER_LOCATION, ModelFireBat.LAYER_LOCATION,
                ModelIcicle.LAYER_LOCATION, ModelLightningGolem.LAYER_LOCATION, ModelSandGolem.LAYER_LOCATION, ModelSwiftEnt.LAYER_LOCATION))
            assertTrue(ClientModLoader.LAYER_DEFINITIONS.containsKey(layer), layer.toString());
        // Equal sizes tie the renderer map to the mod's entity register, so an entity type added
        // without a renderer makes this check fail.
        assertEquals(EWEntities.ENTITY_TYPES.getEntries().size(), ClientModLoader.RENDERERS.size());
        int drawing = 0;
        for (RegistryObject<EntityType<?>> entry : EWEntities.ENTITY_TYPES.getEntries()) {
            EntityRenderer<Entity> renderer = renderer((EntityType<Entity>) entry.get());
            Entity entity = entry.get().m_20615_(this.level);
            this.render(renderer, entity, 0.5F);
            // NoneRenderer types must request no render type at all, and they are left out of the
            // drawing count.
            if (renderer instanceof NoneRenderer) {
                assertTrue(this.drawn.isEmpty(), entry.getId().toString());
                continue;
            }
            drawing++;
            ResourceLocation texture = renderer.m_5478_(entity);
            assertTrue(exists(texture), texture.toString());
            // Eggs and witches must use a texture path built from their registry path, so each
            // asset file name has to match the entity's id.
            if (renderer instanceof EWEggRenderer || renderer instanceof EWWitchRenderer)
                assertEquals(new ResourceLocation("ewlegacy", "textures/entity/" + entry.getId().m_135815_() + ".png"), texture);
            if (renderer instanceof EWMobRenderer) {
                // The body is drawn first with the renderer's texture, then each layer.
                assertEquals(texture, this.drawn.get(0).texture, entry.getId().toString());
                // Only ewlegacy textures are checked for existence. Textures from other
                // namespaces, such as the creeper armor used by the lightning witch, are not
                // checked.
                for (RenderType type : this.drawn)
                    assertTrue(!type.texture.m_135827_().equals("ewlegacy") || exists(type.texture), type.toString());
            } else {
                // Anything that draws but is not an EWMobRenderer must be the light arrow's
                // renderer.
                assertTrue((Object) renderer instanceof LightArrowRenderer, entry.getId().toString());
            }
        }
        // 10 eggs, 12 witches, 10 skill entities with a model and the light arrow.
        assertEquals(33, drawing);
    }

    @Test
    void eggIsRaisedByOnePointTwoOnlyWhileRidingALivingEntity() {
        EntityRenderer<EntityAirEgg> renderer = renderer(EWEntities.AIR_EGG.get());
        EntityAirEgg egg = EWEntities.AIR_EGG.get().m_20615_(this.level);
        // The transforms of an egg riding nothing are the baseline for both riding cases below.
        List<Transform> alone = this.render(renderer, egg, 0.0F).transforms;
        assertTrue(egg.m_20329_(TestHost.player(this.level, 0, 0, 0)));
        List<Transform> ridden = this.render(renderer, egg, 0.0F).transforms;
        // Riding a player adds exactly one translate of 1.2 on y at the front and leaves the rest
        // of the transforms unchanged.
        assertEquals(Transform.translate(0, 1.2F, 0), ridden.get(0));
        assertEquals(alone, ridden.subList(1, ridden.size()));

        EntityAirEgg onArrow = EWEntities.AIR_EGG.get().m_20615_(this.level);
        // An egg riding a light arrow gets no raise and must render exactly like the egg that
        // rides nothing.
        assertTrue(onArrow.m_20329_(EWEntities.LIGHT_ARROW.get().m_20615_(this.level)));
        assertEquals(alone, this.render(renderer, onArrow, 0.0F).transforms);
    }

    @Test
    void giantSquidTurnsByItsBlendedAnglesAndBendsItsTentaclesByTheBlendedTentacleAngle() {
        EntityRenderer<EntityGiantSquid> renderer = renderer(EWEntities.GIANT_SQUID.get());
        EntityGiantSquid squid = EWEntities.GIANT_SQUID.get().m_20615_(this.level);
        squid.f_20883_ = 30.0F;
        squid.prevSquidPitch = 10.0F;
        squid.squidPitch = 30.0F;
        squid.prevSquidYaw = 40.0F;
        squid.squidYaw = 80.0F;
        squid.lastTentacleAngle = 0.2F;
        squid.tentacleAngle = 0.6F;
        PoseStack poseStack = this.render(renderer, squid, 0.5F);
        // At partial tick 0.5 the blends are as follows: the pitch from 10 to 30 gives 20, and the
        // squid yaw from 40 to 80 gives 60. The first turn of 150 degrees comes from the 30 set in
        // f_20883_. After these come the model offsets and a scale of 10.
        assertEquals(List.of(Transform.translate(0, 0.5F, 0), Transform.rotate(Axis.f_252436_.m_252977_(150.0F)), Transform.rotate(Axis.f_252529_.m_252977_(20.0F)),
                Transform.rotate(Axis.f_252436_.m_252977_(60.0F)), Transform.translate(0, -1.2F, 0), Transform.scale(-1, -1, 1), Transform.scale(10, 10, 10),
                Transform.translate(0, -0.5F, 0), Transform.translate(0, -1.501F, 0)), poseStack.transforms);
        LivingEntityRenderer<?, ?> living = (LivingEntityRenderer<?, ?>) renderer;
        // The tentacle3 rotation must equal 0.2 + (0.6 - 0.2) × 0.5 = 0.4. The body pass must use
        // the translucent entity render type.
        assertEquals(0.4F, ((net.minecraft.client.model.SquidModel<?>) living.m_7200_()).m_142109_().m_171324_("tentacle3").f_104203_, 1.0E-6F);
        assertEquals("entity_translucent", this.drawn.get(0).name);
    }

    @Test
    void earthWitchArmorIsDrawnOnlyWhileArmoredAndLightningWitchChargeAtThirtyHealthOrLess() {
        EntityRenderer<EntityEarthWitch> earthRenderer = renderer(EWEntities.EARTH_WITCH.get());
        EntityEarthWitch earth = EWEntities.EARTH_WITCH.get().m_20615_(this.level);
        earth.f_19797_ = 250;
        this.render(earthRenderer, earth, 0.5F);
        // With f_19797_ at 250 and no Armored flag, only the body pass is drawn.
        assertEquals(1, this.drawn.size());
        // Armored as a saved witch is: the flag is read back under "Armored".
        CompoundTag tag = earth.m_20240_(new CompoundTag());
        // The tag written by m_20240_ keeps every other saved value, so only the Armored key
        // changes when m_20258_ reads it back.
        tag.m_128379_("Armored", true);
        earth.m_20258_(tag);
        this.render(earthRenderer, earth, 0.5F);
        assertEquals(2, this.drawn.size());
        RenderType armor = this.drawn.get(1);
        assertEquals("energy_swirl", armor.name);
        assertEquals(new ResourceLocation("ewlegacy", "textures/entity/earth_armor.png"), armor.texture);
        assertEquals(0.505F, armor.u, 1.0E-4F);
        assertEquals(armor.u, armor.v);

        EntityRenderer<EntityLightningWitch> lightningRenderer = renderer(EWEntities.LIGHTNING_WITCH.get());
        EntityLightningWitch lightning = EWEntities.LIGHTNING_WITCH.get().m_20615_(this.level);
        // A value of 31 set through m_21153_ leaves the charge pass off and 30 turns it on, so the
        // threshold includes 30.
        lightning.m_21153_(31.0F);
        this.render(lightningRenderer, lightning, 0.0F);
        assertEquals(1, this.drawn.size());
        lightning.m_21153_(30.0F);
        this.render(lightningRenderer, lightning, 0.0F);
        assertEquals(2, this.drawn.size());
        // The charge pass uses the vanilla creeper armor texture, which the existence check in the
        // first test does not cover because it is outside the ewlegacy namespace.
        assertEquals(new ResourceLocation("minecraft", "textures/entity/creeper/creeper_armor.png"), this.drawn.get(1).texture);
    }
}
