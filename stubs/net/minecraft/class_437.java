// Stand-in for the game's screen: built when a client opens it and ticked by the launcher; nothing is drawn.
package net.minecraft;

public abstract class class_437 {
    public void init() {}

    public void method_25393() {}
}
