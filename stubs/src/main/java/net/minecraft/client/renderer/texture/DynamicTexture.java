// Stand-in for Minecraft 1.8.9's dynamic texture: the image's size and pixels.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    public final int width;
    public final int height;
    private final int[] textureData;

    public DynamicTexture(BufferedImage image) {
        width = image.getWidth();
        height = image.getHeight();
        textureData = image.getRGB(0, 0, width, height, null, 0, width);
    }
}
