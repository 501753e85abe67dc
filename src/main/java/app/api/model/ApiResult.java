/*
 * A closed result type for service calls: a caller checks for Success and reads its untyped data,
 * or for ErrorResult, the only other subclass the sealed clause permits.
 */
package app.api.model;

/**
 * The outcome of a call to the TV service: {@link Success} with the decoded response, or
 * {@link ErrorResult} with a message.
 */
public abstract sealed class ApiResult permits ApiResult.Success, ErrorResult {
    /**
     * Package-private, so only classes in this package can extend it.
     */
    ApiResult() {
    }

    public static final class Success extends ApiResult {
        public final Object data;

        public Success(Object data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "Success(data=" + data + ")";
        }
    }
}
