// Stand-in: no class behind this name can be had; loads one parsed item from a stream.
package loading;

import android.net.Uri;

import java.io.IOException;

import parse.ParsedItem;
import source.DataStream;

public interface Parser {
    ParsedItem loadWith(Uri uri, DataStream stream) throws IOException;
}
