package unnamed;

/** Stands in for a Google Play services Task: a finished task with its result or its failure. */
public class RequestTask {
   private final Object result;
   private final Exception exception;

   public RequestTask(Object result, Exception exception) {
      this.result = result;
      this.exception = exception;
   }

   public boolean isSuccessful() {
      return this.exception == null;
   }

   public Object getResult() {
      return this.result;
   }

   public Exception getException() {
      return this.exception;
   }
}
