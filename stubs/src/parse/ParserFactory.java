// Stand-in: no class behind this name can be had; makes parsers, for given input and state or by default.
package parse;

import loading.Parser;

public interface ParserFactory {
    Parser createParser(ParseInput input, ParseState state);
    Parser createDefaultParser();
}
