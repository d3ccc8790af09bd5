// Stand-in for DataFixerUpper's Codec: only the marker that a component is saved as an int; nothing here saves.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {};
}
