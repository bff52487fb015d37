package unnamed

import android.content.Context
import android.net.Uri

/** A picked PDF waiting for its password dialog: the overview's pending dialog holds one. */
sealed class PasswordRepository(val name: String, val uri: Uri)

/** Remove password: the picked PDF is encrypted; PasswordDialog asks its password. */
class UnlockPrompt(name: String, uri: Uri) : PasswordRepository(name, uri), PdfPasswordRemover {
    /** Writes a decrypted copy into docs under a unique name (DocumentCopyJob). */
    override suspend fun removePassword(context: Context, password: String): Boolean =
        DocumentCopyJob(this, context, password).run().getOrThrow()
}

/** Set password: the picked PDF is not encrypted; ProtectPasswordDialog asks the new password. */
class ProtectPrompt(name: String, uri: Uri) : PasswordRepository(name, uri)

/** What removePassword (RemovePasswordCoroutine.kt) decrypts: a picked PDF or a document of docs. */
interface PdfPasswordRemover {
    suspend fun removePassword(context: Context, password: String): Boolean
}
