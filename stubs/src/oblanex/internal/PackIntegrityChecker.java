// Stand-in: verifies extracted asset pack slices (passed to PackExtractor).
package oblanex.internal;

public class PackIntegrityChecker {
}
