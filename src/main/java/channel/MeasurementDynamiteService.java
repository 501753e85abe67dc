/*
 * Extends the measurement library's dynamite service, adding only the public, mutable field a.
 */
package channel;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/** The dynamite measurement service with its measurement service in a (null until it is made). */
public class MeasurementDynamiteService extends AppMeasurementDynamiteService {
    public MeasurementService a;
}
