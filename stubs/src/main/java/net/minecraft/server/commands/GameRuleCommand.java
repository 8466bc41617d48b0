// Stand-in for Minecraft's GameRuleCommand.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;

/** gamerule <rule> [<value>]: a rule id in the default namespace unless one is given. */
public class GameRuleCommand {
    private static final DynamicCommandExceptionType ERROR_UNKNOWN = new DynamicCommandExceptionType(
            name -> new LiteralMessage("Unknown game rule: " + name));
    private static final DynamicCommandExceptionType ERROR_VALUE = new DynamicCommandExceptionType(
            message -> new LiteralMessage(String.valueOf(message)));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Minecraft registers one literal per known rule with a value argument of that rule's
        // type, so a bad name fails while parsing; this stub takes any word and looks it up at run
        // time.
        dispatcher.register(Commands.literal("gamerule").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("rule", StringArgumentType.word()).executes(GameRuleCommand::query)
                        .then(Commands.argument("value", StringArgumentType.word()).executes(GameRuleCommand::set))));
    }

    private static GameRule<?> rule(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String name = StringArgumentType.getString(context, "rule");
        GameRule<?> rule = BuiltInRegistries.GAME_RULE.getValue(Identifier.parse(name));
        if (rule == null) {
            throw ERROR_UNKNOWN.create(name);
        }
        return rule;
    }

    private static int query(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        GameRule<?> rule = rule(context);
        Object value = context.getSource().getServer().getGameRules().get(rule);
        context.getSource().sendSuccess(() -> Component.translatable("commands.gamerule.query", rule.getIdentifier().toString(), value), false);
        // Minecraft's query returns a number taken from the value (the integer, or 1 or 0 for a
        // boolean), but this stub returns 1 for every rule.
        return 1;
    }

    private static int set(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return set(context, rule(context));
    }

    private static <T> int set(CommandContext<CommandSourceStack> context, GameRule<T> rule) throws CommandSyntaxException {
        T value;
        try {
            value = rule.parse(StringArgumentType.getString(context, "value"));
        } catch (IllegalArgumentException e) {
            throw ERROR_VALUE.create(e.getMessage());
        }
        context.getSource().getServer().getGameRules().set(rule, value);
        context.getSource().sendSuccess(() -> Component.translatable("commands.gamerule.set", rule.getIdentifier().toString(), value), true);
        return 1;
    }
}
