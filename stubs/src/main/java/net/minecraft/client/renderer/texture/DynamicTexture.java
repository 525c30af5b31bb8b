// Stand-in for Minecraft 1.8.9's dynamic texture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    public DynamicTexture(BufferedImage image) {
    }
}
