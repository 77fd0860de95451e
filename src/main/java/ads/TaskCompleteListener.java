/*
 * Forwards every finished Task to le.a together with the target stored at construction, whatever
 * the task's outcome.
 */
package ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.sdk_bmik.le;

public final class TaskCompleteListener implements OnCompleteListener {
    public final le target;

    public TaskCompleteListener(le target) {
        super();
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        // The middle argument is always null here, and success, failure and cancellation all take
        // this same call.
        le.a(target, null, task);
    }
}
