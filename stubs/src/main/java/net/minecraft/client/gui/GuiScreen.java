// Stand-in for Minecraft 1.8.9's screen: a click performs the button under it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiScreen {
    public List<GuiButton> buttonList = new ArrayList<>();

    public void click(int x, int y) throws Exception {
        for (GuiButton b : buttonList) {
            if (x >= b.x && y >= b.y && x < b.x + b.width && y < b.y + b.height) {
                actionPerformed(b);
            }
        }
    }

    protected void actionPerformed(GuiButton button) throws Exception {
    }
}
