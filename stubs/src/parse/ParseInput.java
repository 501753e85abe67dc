// Stand-in: no class behind this name can be had; what a parser is made for.
package parse;

public class ParseInput {
}
