// Stand-in for Minecraft 1.8.9's texture manager: it names each dynamic texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation getDynamicTextureLocation(String name, DynamicTexture texture) {
        return new ResourceLocation("dynamic/" + name);
    }
}
