/*
 * One pending call to a remote Play service: the completion its result or failure goes to.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoteCall {
    public final TaskCompletionSource completion;

    public RemoteCall(TaskCompletionSource completion) {
        this.completion = completion;
    }
}
