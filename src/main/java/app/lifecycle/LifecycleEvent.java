/*
 * Six lifecycle stages, declared in order from CREATE through DESTROY.
 */
package app.lifecycle;

public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY;
}
