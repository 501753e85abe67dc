/*
 * Binder that carries a reference to the ExtractionForegroundService it was created for, through
 * its final service field.
 */
package oblanex.internal;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ExtractionServiceBinder extends Binder
{
    public final ExtractionForegroundService service;
    
    public ExtractionServiceBinder(final ExtractionForegroundService service) {
        super();
        this.service = service;
    }
}
