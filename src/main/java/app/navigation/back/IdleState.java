package app.navigation.back;

/**
 * Shared state value used when no back gesture is in progress.
 */
public final class IdleState {

    /**
     * Single instance created when the class loads and shared by all callers.
     */
    public static final IdleState IDLE;

    static {
        IDLE = new IdleState();
    }

    @Override
    public final String toString() {
        return "Idle()";
    }
}
