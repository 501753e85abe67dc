/*
 * Has one abstract method, so a Java or Kotlin lambda can implement it.
 */
package app.media;

/**
 * Turns a stage's current value into its next one.
 */
public interface TimelineOperator {
    Object apply(Object value);
}
