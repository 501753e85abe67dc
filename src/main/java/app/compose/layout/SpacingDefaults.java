/*
 * Holds an alignment constant and two spacing floats copied from j0.c_2.
 */
package app.compose.layout;

public abstract class SpacingDefaults {
    public static final int DefaultAlignment = 1;
    public static final float DefaultSpacing = j0.c_2.c;
    public static final float MinSpacing = j0.c_2.b;
}
