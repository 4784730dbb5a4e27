// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks): the
// producer side of a task, completed with a result or an exception.
package unnamed;

public final class TaskSource {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
