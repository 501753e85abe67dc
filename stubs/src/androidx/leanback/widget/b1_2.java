// Stand-in: one axis of leanback's window alignment: i the size, j the padding at the start, k the padding at the end.
package androidx.leanback.widget;

public final class b1_2 {
    public int i;
    public int j;
    public int k;
}
