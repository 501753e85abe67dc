// Stand-in: no class behind this name can be had; only the members its callers use.
package datasource;

/** Makes data sources. */
public interface DataSourceFactory {
    DataSource createDataSource();
}
