// Stand-in for Minecraft 1.21.10's button.
package net.minecraft;

public class class_4185 {
    public final class_2561 message;
    private final class_4241 onPress;
    public int x;
    public int y;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    /**
     * This builder only builds; the real ButtonWidget.Builder also sets position and size.
     */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return () -> new class_4185(message, onPress);
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void press() {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7840 {
        class_4185 method_46431();
    }
}
