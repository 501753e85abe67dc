package app.compose.layout;

public final class ColorScheme {
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;

    public ColorScheme(long first, long second, long third, long fourth) {
        this.colorA = first;
        this.colorB  = second;
        this.colorC = third;
        this.colorD = fourth;
    }

    /** Returns a copy in which every argument equal to 16 keeps this instance's color. */
    public final ColorScheme copy(long first, long second, long third, long fourth) {
        // 16 is compared as a raw long. Any other argument, including 0, replaces the color.
        if (first == 16L) {
            first = colorA;
        }
        if (second == 16L) {
            second = colorB;
        }
        if (third == 16L) {
            third = colorC;
        }
        if (fourth == 16L) {
            fourth = colorD;
        }
        return new ColorScheme(first, second, third, fourth);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof ColorScheme)) {
            return false;
        }
        final ColorScheme colorScheme = (ColorScheme)o;
        // Each color is compared with graphics.Color.areEqual rather than ==.
        return graphics.Color.areEqual(this.colorA, colorScheme.colorA)
                && graphics.Color.areEqual(this.colorB, colorScheme.colorB)
                && graphics.Color.areEqual(this.colorC, colorScheme.colorC)
                && graphics.Color.areEqual(this.colorD, colorScheme.colorD);
    }

    @Override
    public int hashCode() {
        // Folds colorA, colorB and colorC with multiplier 31 through HashUtils.mixLong, then adds colorD's
        // hash. A change to equals must keep this in step.
        return Long.hashCode(this.colorD)
                + hashing.HashUtils.mixLong(
                hashing.HashUtils.mixLong(Long.hashCode(this.colorA) * 31, 31, this.colorB),
                31,
                this.colorC
        );
    }
}
