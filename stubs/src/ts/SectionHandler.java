// Stand-in: no class behind this name can be had; only the members its callers use.
package ts;

/** Hands a PID's sections to its reader. */
public class SectionHandler {
    public final Object reader;

    public SectionHandler(Object reader) {
        this.reader = reader;
    }
}
