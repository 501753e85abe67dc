/*
 * Immutable value for one back-gesture frame: touch position, progress, swipe edge and frame time.
 * It has field-by-field equality and a hash built from the same fields.
 */
package app.navigation.back;

public final class NavigationEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    /**
     * The arguments come in a different order from the fields: swipeEdge and progress first, then
     * touchX, touchY and the frame time.
     */
    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent data = (NavigationEvent) obj;
        // Equal only when the other object is exactly a NavigationEvent and all five fields match.
        return this.touchX == data.touchX && this.touchY == data.touchY && this.progress == data.progress && this.swipeEdge == data.swipeEdge && this.frameTimeMillis == data.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // touchX seeds the hash. touchY, progress and swipeEdge are then folded in through
        // HashUtils with 31 each time, and the hash of frameTimeMillis is added last.
        return Long.hashCode(this.frameTimeMillis) + hashing.HashUtils.mixInt(this.swipeEdge, hashing.HashUtils.mix(this.progress, hashing.HashUtils.mix(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
