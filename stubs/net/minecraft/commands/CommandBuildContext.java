// Minecraft stand-in.
package net.minecraft.commands;

public class CommandBuildContext {
}
