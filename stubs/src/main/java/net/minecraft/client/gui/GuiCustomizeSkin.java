// Stand-in for Minecraft 1.8.9's skin screen.
package net.minecraft.client.gui;

public class GuiCustomizeSkin extends GuiScreen {
    private GuiScreen parentScreen;
}
