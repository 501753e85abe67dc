// Stand-in: asset pack extraction settings (passed to PackMerger).
package oblanex.internal;

public class PackConfig {
}
