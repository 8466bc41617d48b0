// Stand-in for Brigadier's exception type marker, written for this project's callers.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
