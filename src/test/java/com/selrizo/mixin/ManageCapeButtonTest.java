package com.selrizo.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.class_4185;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ManageCapeButtonTest {
    private static String printed(Executable action) throws Throwable {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Standard error shares the buffer, so a printed stack trace is returned too.
        System.setOut(new PrintStream(bytes, true));
        System.setErr(new PrintStream(bytes, true));
        action.execute();
        System.setOut(out);
        System.setErr(err);
        return bytes.toString();
    }

    @Test
    void skinOptionsButtonOpensTheDashboard() throws Throwable {
        SkinMixin screen = new SkinMixin(null, null, null) {};
        Main.inject(screen, "addOptions");
        class_4185 button = (class_4185) screen.widgets.get(0);
        assertEquals(List.of(1, "Manage Cape", 5, 5), List.of(screen.widgets.size(), button.message.string(), button.x, button.y));
        assertEquals("[Browser] Opening https://modvendor.example/dashboard", printed(button::press).trim());
    }

    @Test
    void oldSkinScreenButtonTriesTheBrowserAndDoneStillGoesBack() throws Throwable {
        GuiScreen screen = Main.oldSkinScreen();
        // Index 1, because the screen's own initGui adds Done before the mixin's initGui handler
        // adds this button.
        GuiButton button = screen.buttonList.get(1);
        assertEquals(List.of(999, 5, 5, 100, 20, "Manage Cape"),
                List.of(button.id, button.x, button.y, button.width, button.height, button.text));
        // At (150,10) only Done, spanning x 110 to 209, is hit; the cape button ends at x 104.
        assertEquals("[Old skin screen] Back", printed(() -> screen.click(150, 10)).trim());
        // Tests run headless, so the browser fails to open and the failure is printed.
        assertTrue(printed(() -> screen.click(10, 10)).startsWith("java.awt.HeadlessException"));
    }
}
