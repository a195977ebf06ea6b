// Stand-in for Forge's ModLoader: the host's part of loading a mod. It finds the mod through its
// META-INF/mods.toml, constructs the @Mod class with a new mod event bus, fires registration for
// every registry, registers the @Mod.EventBusSubscriber classes it finds by their annotation and
// posts the attribute event (and, on a client, the client events) to them. It also reads the
// damage types that the mod's data holds.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientModLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final String MODS_TOML = "META-INF/mods.toml";
    private static List<Path> roots;

    /** Loads every mod on the class path as the given side does, and returns the mod objects. */
    public static List<Object> load(Dist dist) {
        FMLEnvironment.dist = dist;
        ForgeRegistries.clearAll();
        List<Object> mods = new ArrayList<>();
        for (Path root : modRoots()) {
            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            List<Class<?>> classes = classesUnder(root);
            try {
                for (Class<?> c : classes)
                    if (c.isAnnotationPresent(Mod.class))
                        mods.add(c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to construct the mod", e);
            }
            for (Class<?> c : classes) {
                // The modid element is ignored here, so every annotated class under the root is
                // registered when its side matches, unlike Forge, which also requires the modid to
                // match the mod being loaded.
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist))
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            RegisterEvent.fireAll(modBus);
            EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
            modBus.post(attributes);
            attributes.getMap().forEach(DefaultAttributes::put);
            if (dist.isClient())
                ClientModLoader.postClientEvents(modBus);
        }
        return mods;
    }

    /** Adds to the registry access every data/<namespace>/damage_type/<name>.json of the mods. */
    public static void loadDamageTypes(RegistryAccess registryAccess) {
        Registry<DamageType> registry = registryAccess.m_175515_(Registries.f_268580_);
        for (Path root : modRoots()) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data))
                continue;
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path namespace : namespaces.toList()) {
                    Path types = namespace.resolve("damage_type");
                    if (!Files.isDirectory(types))
                        continue;
                    try (Stream<Path> files = Files.list(types)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                            String name = file.getFileName().toString().replace(".json", "");
                            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                                ResourceLocation id = new ResourceLocation(namespace.getFileName().toString().replace("/", ""), name);
                                // Only message_id and exhaustion are read here; unlike the game's
                                // own loading of damage type JSON, any scaling, effects or death
                                // message type in the file is ignored.
                                registry.register(ResourceKey.m_135785_(Registries.f_268580_, id),
                                        new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The roots (folders or jars opened as file systems) that hold a mods.toml. */
    private static synchronized List<Path> modRoots() {
        if (roots != null)
            return roots;
        roots = new ArrayList<>();
        try {
            Enumeration<URL> urls = ModLoader.class.getClassLoader().getResources(MODS_TOML);
            for (URL url : Collections.list(urls)) {
                if (url.getProtocol().equals("jar")) {
                    Path jar = Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
                    roots.add(java.nio.file.FileSystems.newFileSystem(jar).getPath("/"));
                } else {
                    roots.add(Paths.get(url.toURI()).getParent().getParent());
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException(e);
        }
        return roots;
    }

    private static List<Class<?>> classesUnder(Path root) {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        return classes;
    }
}
