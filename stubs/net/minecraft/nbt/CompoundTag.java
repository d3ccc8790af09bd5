// Stand-in for Minecraft 26.1's CompoundTag: named values, listed in name order.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    private final Map<String, Object> values = new TreeMap<>();

    public void putInt(String key, int value) { values.put(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        return values.get(key) instanceof Boolean value ? value : defaultValue;
    }

    /**
     * Prints a Java map such as {a=1}, not the game's SNBT text.
     */
    @Override
    public String toString() { return values.toString(); }
}
