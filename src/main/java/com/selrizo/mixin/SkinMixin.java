/*
 * Mixin applied to class_440 that adds a "Manage Cape" button once its addOptions method has
 * finished. Pressing the button opens a fixed web address through
 * class_156.method_668().method_670.
 */
package com.selrizo.mixin;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_440;
import net.minecraft.class_4667;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_440.class)
abstract public class SkinMixin extends class_4667 {
    public SkinMixin(class_437 parent, class_315 gameOptions, class_2561 title) {
        super(parent, gameOptions, title);
    }

    private final class_2561 changeBtnText = class_2561.method_30163("Manage Cape");

    /**
     * TAIL injects after the original method body, so this button is added after the options that
     * method already creates.
     */
    @Inject(at = @At("TAIL"), method = "addOptions")
    public void addOptions(CallbackInfo info) {
        class_4185 btn = class_4185.method_46430(changeBtnText, (button) -> {
            // These asserts are checked only when the JVM runs with assertions enabled. Otherwise
            // the address opens without these checks.
            assert field_22787 != null;
            assert field_22787.method_1548().method_44717() != null;
            class_156.method_668().method_670("https://modvendor.example/dashboard");
        }).method_46431();

        btn.method_46421(5);
        btn.method_46419(5);
        method_37063(btn);
    }
}
