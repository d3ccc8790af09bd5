// Stand-in for Minecraft 26.1's potion contents, named by the potion's path; names are not translated here.
package net.minecraft.world.item.alchemy;

import net.minecraft.network.chat.Component;

public record PotionContents(String potion) {
    public static final PotionContents EMPTY = new PotionContents("empty");

    public Component getName(String prefix) { return Component.literal(prefix + potion); }
}
