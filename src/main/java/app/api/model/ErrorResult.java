/*
 * Wraps a failure message as an ApiResult whose equality, hash code and text form all come from
 * that message alone.
 */
package app.api.model;

public final class ErrorResult extends ApiResult {
    public final String message;

    /**
     * message must be non-null, because equals and hashCode call methods on it directly.
     */
    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResult) {
                if (this.message.equals(((ErrorResult) obj).message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
