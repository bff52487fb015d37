/*
 * Links an owner of type rl with a job of type d21. Construction registers this node through
 * qq2.F. On invoke, the node clears the owner's rl.b slot if it still holds this node, disposes
 * any kept handle, and passes a non-null Throwable with the job to rl.b.
 */
package unnamed;

public final class JobNode2 implements ConfigBlock {
   public b80 handle;
   public final rl owner;
   public final d21 job;

   public JobNode2(rl owner, d21 job) {
      this.owner = owner;
      this.job = job;
      b80 registered = qq2.F(job, true, this, 2);
      // The handle is kept only when job.a() is true. Otherwise it stays null and disposeHandle
      // does nothing.
      if (job.a()) {
         this.handle = registered;
      }

   }

   public final Object invoke(Object value) {
      Throwable cause = (Throwable)value;
      rl target = this.owner;

      // clear the owner's reference to this node unless another node already replaced it
      while(!rl.b.compareAndSet(target, this, (Object)null) && rl.b.get(target) == this) {
      }

      this.disposeHandle();
      if (cause != null) {
         rl.b(target, job, cause);
      }

      return th2.a;
   }

   public final void disposeHandle() {
      // Clearing the field before dispose makes a second call a no-op.
      b80 current = this.handle;
      if (current != null) {
         this.handle = null;
         current.dispose();
      }

   }
}
