// Stand-in for Minecraft's ResourceLocation: namespace:path.
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** "ns:path", or "minecraft:path" without a colon. */
    public ResourceLocation(String location) {
        // There are no character checks, and a leading colon gives an empty namespace, while
        // Minecraft validates and reads ":stone" as minecraft:stone.
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.contains(":") ? location.substring(location.indexOf(':') + 1) : location);
    }

    /** getNamespace */
    public String m_135827_() { return this.namespace; }

    /** getPath */
    public String m_135815_() { return this.path; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(this.namespace) && r.path.equals(this.path);
    }

    @Override
    public int hashCode() { return 31 * this.namespace.hashCode() + this.path.hashCode(); }

    @Override
    public String toString() { return this.namespace + ":" + this.path; }
}
