// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event;

/** Listeners of one kind; the invoker calls them all. */
public abstract class Event<T> {
    protected volatile T invoker;
    public final T invoker() { return invoker; }
    public abstract void register(T listener);
}
