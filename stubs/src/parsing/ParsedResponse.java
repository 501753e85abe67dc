// Stand-in: no class behind this name can be had; only the members its callers use.
package parsing;

public class ParsedResponse {
}
