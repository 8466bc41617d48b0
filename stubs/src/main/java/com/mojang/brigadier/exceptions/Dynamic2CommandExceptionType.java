// Stand-in for Brigadier's two-argument exception type.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import java.util.function.BiFunction;

/**
 * Lacks Brigadier's createWithContext, so its errors carry no input or cursor.
 */
public class Dynamic2CommandExceptionType implements CommandExceptionType {
    private final BiFunction<Object, Object, Message> function;
    public Dynamic2CommandExceptionType(BiFunction<Object, Object, Message> function) { this.function = function; }
    public CommandSyntaxException create(Object a, Object b) { return new CommandSyntaxException(function.apply(a, b)); }
}
