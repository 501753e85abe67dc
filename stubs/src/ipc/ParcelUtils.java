// Stand-in: parcel helpers; read only for the class initialisation marker before a parcel is written.
package ipc;

public final class ParcelUtils {
    public static final int marker = 0;

    private ParcelUtils() {
    }
}
