// Stand-in for Minecraft 1.8.9's button.
package net.minecraft.client.gui;

public class GuiButton {
    /**
     * Unlike the real button's fields, these are final.
     */
    public final int id;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final String text;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }
}
