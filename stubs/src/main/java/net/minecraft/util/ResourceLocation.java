// Stand-in for Minecraft 1.8.9's resource location ("domain:path").
package net.minecraft.util;

public record ResourceLocation(String location) {
    @Override
    public String toString() {
        return location;
    }
}
