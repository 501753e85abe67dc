// Stand-in: no class behind this name can be had; only the members its callers use.
package media.webvtt;

import java.util.Set;

/** A WebVTT CSS style: its selector parts and the properties read; -1 means unset. */
public class CssStyle {
    public String id;
    public String tag;
    public Set<String> classes;
    public String voice;
    public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int strikeThrough;
    public int underline;
    public int bold;
    public int italic;
    public int fontSizeUnit;
    public float fontSize;
    public int rubyPosition;
    public boolean combineUpright;
}
