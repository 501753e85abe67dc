// Stand-in: source of the crash reporter's settings (handed to the crash task).
package oblanex.internal;

public interface SettingsProvider {
}
