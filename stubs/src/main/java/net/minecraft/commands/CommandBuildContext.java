// Stand-in for Minecraft's CommandBuildContext, holding only what this project calls or targets.
package net.minecraft.commands;

public class CommandBuildContext {
}
