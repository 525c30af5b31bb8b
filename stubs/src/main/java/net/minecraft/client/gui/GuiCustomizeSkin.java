// Stand-in for Minecraft 1.8.9's skin screen: "Done" goes back.
package net.minecraft.client.gui;

public class GuiCustomizeSkin extends GuiScreen {
    private GuiScreen parentScreen;

    public void initGui() {
        buttonList.add(new GuiButton(200, 110, 5, 100, 20, "Done"));
    }

    @Override
    protected void actionPerformed(GuiButton button) throws Exception {
        if (button.id == 200) {
            System.out.println("[Old skin screen] Back");
        }
    }
}
