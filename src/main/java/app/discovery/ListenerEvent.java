package app.discovery;

/**
 * Tells a listener why notifyListener called it.
 */
public enum ListenerEvent {

    /**
     * The services matching a filter have been updated.
     */
    SERVICE_UPDATE,

    /**
     * A refresh search has completed.
     */
    REFRESH_COMPLETE
}
