/*
 * Names the two visibility changes a view can report: appearing and disappearing.
 */
package app.player.task;

public enum ViewVisibilityEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
