// Stand-in for Minecraft's KeyEvent.
package net.minecraft.client.input;

public record KeyEvent(int key) {
    public boolean isConfirmation() { return key == 257 || key == 335; }
}
