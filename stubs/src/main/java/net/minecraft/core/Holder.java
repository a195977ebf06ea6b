// Stand-in for Minecraft's Holder: a value, with its key when it is registered.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    /** value */
    T m_203334_();

    /** is(key) */
    boolean m_203565_(ResourceKey<T> key);

    static <T> Holder<T> direct(T value) {
        return new Reference<>(null, value);
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public T m_203334_() { return this.value; }

        public boolean m_203565_(ResourceKey<T> key) { return key.equals(this.key); }
    }
}
