/*
 * Puts item into the list stored under the request's key, then saves the list through
 * PendingItemsUpdate.
 */
package unnamed

internal class PendingItemsFilterJob(
  private val repository: PendingItemsRepository,
  private val request: FilterRequest,
  private val item: PendingItem,
) {
  suspend fun run() {
    val key = PendingItemsRepository.keyFor(request)
    val items = repository.loadItems(key)
    val updated =
      items
        .filterNot { it.id == item.id }
        .plus(item)

    PendingItemsUpdate(repository, key, updated).execute()
  }
}
