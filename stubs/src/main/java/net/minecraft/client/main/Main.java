// Stand-in launcher for the game with its mod loader. Mixin can't weave here, so a mixin instance
// gets each handler whose @Inject names the target called, as the weaver would.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import com.selrizo.mixin.MixinCapeRender;
import com.selrizo.mixin.MixinGuiCustomizeSkin;
import com.selrizo.mixin.SkinMixin;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_642;
import net.minecraft.class_746;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiCustomizeSkin;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    /**
     * Unlike the game's real main, which parses launch options and starts the client, this runs a
     * fixed script: the entrypoints, the skin-screen buttons, then one cape per UUID argument.
     */
    public static void main(String[] args) throws Exception {
        runEntrypoints();
        class_310.method_1551().field_1724 = new class_746();
        class_310.method_1551().currentServerEntry = new class_642("localhost");
        System.out.println("[Client] Joined localhost");

        SkinMixin screen = new SkinMixin(null, null, null) {};
        inject(screen, "addOptions");
        for (Object widget : screen.widgets) {
            class_4185 button = (class_4185) widget;
            System.out.println("[Skin options] Button " + button.message.string() + " at " + button.x + "," + button.y);
            button.press();
        }

        GuiScreen oldScreen = oldSkinScreen();
        for (GuiButton button : oldScreen.buttonList) {
            System.out.println("[Old skin screen] Button " + button.id + " " + button.text + " at " + button.x + "," + button.y);
            oldScreen.click(button.x, button.y);
        }

        for (String arg : args) {
            UUID id = UUID.fromString(arg);
            MixinCapeRender entry = new MixinCapeRender(new GameProfile(id, "Player")) {
                @Override
                public void loadPlayerTextures() {
                    System.out.println("[Client] Textures of " + id + " reloaded");
                }
            };
            Field loaded = MixinCapeRender.class.getDeclaredField("playerTexturesLoaded");
            loaded.setAccessible(true);
            loaded.setBoolean(entry, true); // the player is drawn
            System.out.println("[Client] Cape of " + id + ": " + entry.getLocationCape());
            Thread.sleep(2000);
            System.out.println("[Client] Cape of " + id + ": " + entry.getLocationCape());
        }
        Thread.sleep(6000); // for the update check
        System.exit(0);
    }

    public static void runEntrypoints() throws Exception {
        JsonObject mod = new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class);
        for (String kind : new String[] {"main", "client"}) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                System.out.println("[Loader] Starting " + kind + " entrypoint " + name.getAsString());
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                if (kind.equals("main")) {
                    ((ModInitializer) entrypoint).onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    // The old skin screen as woven: the mixin's handlers run before the screen's own actionPerformed.
    public static GuiScreen oldSkinScreen() throws Exception {
        MixinGuiCustomizeSkin mixin = new MixinGuiCustomizeSkin() {};
        GuiCustomizeSkin screen = new GuiCustomizeSkin() {
            @Override
            protected void actionPerformed(GuiButton button) throws Exception {
                inject(mixin, "actionPerformed", button);
                super.actionPerformed(button);
            }
        };
        mixin.buttonList = screen.buttonList;
        screen.initGui();
        inject(mixin, "initGui");
        return screen;
    }

    public static void inject(Object mixin, String target, Object... args) throws Exception {
        for (Class<?> type = mixin.getClass(); type != null; type = type.getSuperclass()) {
            for (Method handler : type.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Unlike Mixin, handlers match by method name alone, with no descriptor or
                // injection point, and each gets a fresh CallbackInfo built as not cancellable.
                if (inject != null && Arrays.asList(inject.method()).contains(target)) {
                    handler.setAccessible(true);
                    Object[] call = Arrays.copyOf(args, args.length + 1);
                    call[args.length] = new CallbackInfo(target, false);
                    handler.invoke(mixin, call);
                }
            }
        }
    }
}
