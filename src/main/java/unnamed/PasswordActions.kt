package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The set password (mode 0) and remove password (mode 1) tools' pick result: checks the PDF is
 * unencrypted (EncryptedPdfCheckTask) or encrypted (PdfUnlockTask), which then set the pending dialog.
 */
class PasswordPickCallback(
    private val context: Context,
    private val scope: CoroutineScope,
    private val isProcessing: MutableState<Boolean>,
    private val pendingDialog: MutableState<PasswordRepository?>,
    private val mode: Int,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        val name = UDateTimeFormatter.getFileName(uri, context, listOf(FileType.PDF)) ?: return
        scope.launch {
            if (mode == 0) {
                EncryptedPdfCheckTask(isProcessing, context, uri, pendingDialog, name).run()
            } else {
                PdfUnlockTask(isProcessing, context, uri, pendingDialog, name).run()
            }
        }
    }
}

/**
 * The password dialogs' confirm: mode 0 removes the password of an UnlockPrompt (removePassword),
 * mode 1 writes an encrypted copy of a ProtectPrompt into docs (DocumentCopier, SetPasswordCoroutine).
 */
class PasswordConfirmAction(
    private val scope: CoroutineScope,
    private val pendingDialog: MutableState<PasswordRepository?>,
    private val isProcessing: MutableState<Boolean>,
    private val callback: ConvertCallback,
    private val context: Context,
    private val prompt: PasswordRepository,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(password: String) {
        scope.launch {
            if (mode == 0) {
                removePassword(pendingDialog, isProcessing, callback, context, prompt as UnlockPrompt, password)
            } else {
                pendingDialog.value = null
                isProcessing.value = true
                val result = DocumentCopier(prompt, context, password).copy()
                SetPasswordCoroutine(isProcessing, result.getOrNull(), callback, context, null).invokeSuspend(Unit)
            }
        }
    }
}
