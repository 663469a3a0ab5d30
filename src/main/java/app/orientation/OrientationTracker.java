/*
 * Holds orientation state: two timestamps starting at 0, two ints starting at 1, a listener slot
 * and a callback whose interface has no methods; the constructor sets only the context.
 */
package app.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationTracker {

    public long lastChangeTime = 0;
    public long lastCheckTime = 0;

    public int orientationMode = 1;
    public int rotationState = 1;
    public OrientationEventListener orientationListener;
    public Context context;
    public OrientationCallback callback;

    public OrientationTracker(Context context) {
        this.context = context;
    }

    public interface OrientationCallback{
    }
}
