/*
 * Base node tied to a job that acts as a disposable handle and as a callback on a Throwable; it
 * reports a null state and is always ready. dispose reads the job's state in a loop. When that
 * state is this node, it swaps it to emptyActiveState by compare-and-set. When it is another
 * holder with a non-null state, the node unlinks itself from that list; in any other case it does
 * nothing.
 */
package unnamed

abstract class JobNode : LinkedListHead(), Handle, ReadyStateHolder, Function1<Throwable, Unit> {
  override val state: NullLiteral?
    get() = null
  override fun isReady(): Boolean = true

  /**
   * Must be assigned before dispose, getParent or toString runs; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var job: JobState

  // Detaches this node: resets the job's state to the empty state when this node is that state,
  // otherwise marks the node as removed in the job's node list.
  override fun dispose() {
    val owner = job
    while (true) {
      val current = owner.currentState()
      if (current !is JobNode) {
        if (current is ReadyStateHolder && current.state != null) {
          while (true) {
            val next = nextNode()
            if (next is RemovedNode) {
              return
            }
            if (next === this) {
              return
            }
            next as LinkedListHead
            var removed = LinkedListHead.removedRefUpdater.get(next) as RemovedNode?
            if (removed == null) {
              removed = RemovedNode(next)
              LinkedListHead.removedRefUpdater.lazySet(next, removed)
            }
            while (true) {
              // Replacing next with its RemovedNode marker deletes this node logically, and
              // helpRemove completes the unlink; if next has changed meanwhile, the loop reads it
              // again.
              if (LinkedListHead.nextUpdater.compareAndSet(this, next, removed)) {
                next.helpRemove()
                return
              }
              if (LinkedListHead.nextUpdater.get(this) !== next) {
                break
              }
            }
          }
        }
        return
      }
      if (current !== this) {
        return
      }
      val empty = emptyActiveState
      var swapped = false
      do {
        if (JobState.stateUpdater.compareAndSet(owner, current, empty)) {
          swapped = true
          break
        }
      } while (JobState.stateUpdater.get(owner) === current)
      if (swapped) {
        return
      }
    }
  }

  open fun getParent(): ParentJob = job

  abstract fun onCancelled(cause: Throwable?)

  override fun toString(): String =
            javaClass.simpleName + "@" + hexAddress(this) + "[job@" + hexAddress(job) + "]"
}
