/*
 * Concrete BackCallback that adds nothing and keeps the base no-op setEnabled.
 */
package app.navigation.back;

public final class SimpleBackCallback extends BackCallback {}
