// Stand-in for Minecraft 26.1's registry holders: a reference knows its key.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    record Reference<T>(ResourceKey<T> key) implements Holder<T> {
        public boolean is(Identifier id) { return key.identifier().equals(id); }
    }
}
