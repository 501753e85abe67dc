// Stand-in: no class behind this name can be had; the state a parser is made with.
package parse;

public class ParseState {
}
