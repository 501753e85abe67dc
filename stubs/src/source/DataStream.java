// Stand-in: no class behind this name can be had; the stream a parser reads.
package source;

public class DataStream {
}
