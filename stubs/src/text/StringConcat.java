// Stand-in: no class behind this name can be had; only the members its callers use.
package text;

/** Appends the parts to the builder and returns its text. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String build(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
