// Stand-in: no class behind this name can be had; only the members its callers use.
package datasource;

/** A source of media data. */
public class DataSource {
}
