// Stand-in for Brigadier's exception type marker.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
