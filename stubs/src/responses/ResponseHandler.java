// Stand-in: no class behind this name can be had; only the members its callers use.
package responses;

import parsing.ParsedResponse;

public interface ResponseHandler {
    void handle(ParsedResponse response);
}
