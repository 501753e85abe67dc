package app.navigation.back;

/**
 * Shared state value used when no back gesture is in progress.
 */
public final class IdleState extends android.support.v4.media.session.a_2 {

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
