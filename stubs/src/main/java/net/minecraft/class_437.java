// Stand-in for Minecraft 1.21.10's screen: it keeps the widgets added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected class_310 field_22787 = class_310.method_1551();
    public final List<Object> widgets = new ArrayList<>();

    protected <T> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }
}
