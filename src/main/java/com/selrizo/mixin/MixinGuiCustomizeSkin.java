/*
 * Adds a button to the skin customization screen that opens the cape management web page in the
 * system browser.
 */
package com.selrizo.mixin;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiCustomizeSkin;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiCustomizeSkin.class)
public abstract class MixinGuiCustomizeSkin extends GuiScreen {
    @Shadow private GuiScreen parentScreen;

    @Inject(method = "initGui", at = @At("RETURN"))
    private void initGui(CallbackInfo ci) {
        // Appended when initGui returns, after the screen's own buttons. Id 999 is what the click
        // handler matches.
        this.buttonList.add(new GuiButton(999, 5, 5, 100, 20, "Manage Cape"));
    }

    @Inject(method = "actionPerformed", at = @At("HEAD"))
    private void actionPerformed(GuiButton button, CallbackInfo ci) throws IOException {
        // Runs at the start of every click. Other buttons fall through to the screen's normal
        // handling, and browser failures are only logged.
        if (button.id == 999) {
            try {
                Desktop.getDesktop().browse(new URI("https://mod-host.example"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
