// Stand-in for Minecraft 1.21.10's Util: opening a URL prints it.
package net.minecraft;

public class class_156 {
    public static class_158 method_668() {
        return class_158.OS;
    }

    public enum class_158 {
        OS;

        public void method_670(String url) {
            System.out.println("[Browser] Opening " + url);
        }
    }
}
