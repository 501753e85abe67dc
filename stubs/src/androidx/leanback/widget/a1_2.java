// Stand-in: no class behind this name can be had; only the members its callers use.
package androidx.leanback.widget;

import datasource.DataSource;

/** Also a network data source factory: connect timeout a, read timeout b, request properties c. */
public class a1_2 {
    public int a;
    public int b;
    public Object c;

    /** A network data source with these settings. */
    public DataSource l() {
        return new Network(a, b, c);
    }

    public static final class Network extends DataSource {
        public final int connectTimeoutMs;
        public final int readTimeoutMs;
        public final Object requestProperties;

        Network(int connectTimeoutMs, int readTimeoutMs, Object requestProperties) {
            this.connectTimeoutMs = connectTimeoutMs;
            this.readTimeoutMs = readTimeoutMs;
            this.requestProperties = requestProperties;
        }
    }
}
