// Stand-in: no class behind this name can be had; only the members its callers use.
package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes its collection task once data collection is allowed. */
public class DataCollectionGate {
    public Object collectionTask = new TaskCompletionSource<Void>();
}
