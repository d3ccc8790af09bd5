// Stand-in for FML's environment: the stand-in game is a client, with its integrated server.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Always CLIENT here; NeoForge returns the running physical side.
     */
    public static Dist getDist() { return Dist.CLIENT; }
}
