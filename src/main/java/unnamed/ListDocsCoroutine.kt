/*
 * Lists files in the docs folder under the storage directory that pass PdfFileFilter and sorts
 * them. Each file is paired with an encryption flag computed on the IO dispatcher. Returns null
 * when the folder can't be listed.
 */
package unnamed

import unnamed.SharedUtils2

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun listDocs(): Array<FileItem>? {

  val docs = File(SharedUtils2.getStorageDirectory(), "docs")
    .listFiles(PdfFileFilter())

  if (docs != null && docs.size > 1) {
    docs.sortWith(FileListSortByNameComparator(0))
  }
  if (docs == null) return null

  return docs.map {
    val absolutePath = it.absolutePath
    // Files are checked one after another, suspending once per file.
    val isEncrypted = withContext(Dispatchers.IO) { PdfEncryptionCheck(absolutePath, null).invokeSuspend(Unit) as Boolean }
    FileItem(it, isEncrypted)
  }.toTypedArray()
}
