// Stand-in for Fabric API's Event, holding only what this project calls or targets.
package net.fabricmc.fabric.api.event;

/** Listeners of one kind; the invoker calls them all. */
public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
