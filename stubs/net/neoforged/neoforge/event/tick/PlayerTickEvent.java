// Stand-in for NeoForge's player tick events: Post is posted after the player ticks.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

public abstract class PlayerTickEvent extends Event {
    public static class Post extends PlayerTickEvent {}
}
