package app.compose.layout;

/**
 * Five dimension values that are compared and hashed by value.
 */
public final class PaddingValues {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float start;

    public PaddingValues(final float left, final float top, final float right, final float bottom,
                         final float start) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.start = start;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // Each of the five fields is compared with r2.f_2.b; start is compared separately from
        // left.
        return o instanceof PaddingValues
                && r2.f_2.b(this.left, ((PaddingValues) o).left)
                && r2.f_2.b(this.top, ((PaddingValues) o).top)
                && r2.f_2.b(this.right, ((PaddingValues) o).right)
                && r2.f_2.b(this.bottom, ((PaddingValues) o).bottom)
                && r2.f_2.b(this.start, ((PaddingValues) o).start);
    }

    @Override
    public int hashCode() {
        // Folds left, top, right and bottom with multiplier 31 through HashUtils.mix, then adds start's
        // hash. Keep this in step with equals.
        return Float.hashCode(this.start)
                + hashing.HashUtils.mix(
                this.bottom,
                hashing.HashUtils.mix(
                this.right,
                hashing.HashUtils.mix(
                this.top,
                Float.hashCode(this.left) * 31,
                31
        ),
                31
        ),
        31
        );
    }
}
