/*
 * Registers an integer data component that records which arrow is selected on an item stack, with
 * helpers to write and read it. The value is saved with the stack through an int codec and sent to
 * clients as a variable-length int. ARROW_SELECTION.get() only resolves after COMPONENTS has been
 * registered and the component registry has fired.
 */
package net.zaldabex.shulkerasquiver.data;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArrowSelectionComponent {
    
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS = 
        DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "shulkerasquiver");
    
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> ARROW_SELECTION = 
        COMPONENTS.register("arrow_selection", () -> DataComponentType.<Integer>builder()
            .persistent(Codec.INT)
            .networkSynchronized(StreamCodec.of(
                (RegistryFriendlyByteBuf buf, Integer value) -> buf.writeVarInt(value),
                (RegistryFriendlyByteBuf buf) -> buf.readVarInt()
            ))
            .build());
    
    public static void applyToStack(ItemStack stack, int selection) {
        stack.set(ARROW_SELECTION.get(), selection);
    }
    
    /**
     * A stack that never had a selection written reads 0, so index 0 is the default. For example,
     * a fresh stack gives 0 until applyToStack(stack, 2) makes it 2.
     */
    public static int getFromStack(ItemStack stack) {
        return stack.getOrDefault(ARROW_SELECTION.get(), 0);
    }
}
