// Stand-in for Minecraft 1.8.9's texture manager.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public ResourceLocation getDynamicTextureLocation(String name, DynamicTexture texture) {
        ResourceLocation location = new ResourceLocation("dynamic/" + name);
        textures.put(location, texture);
        return location;
    }

    public DynamicTexture getTexture(ResourceLocation location) {
        return textures.get(location);
    }
}
