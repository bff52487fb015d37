package com.weltaza.blitz.misc

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The authority is packageName + ".share.ShareFileProvider" and must match the declared provider.
 * Otherwise getUriForFile throws, as it does for files outside the provider's paths.
 */
object FileUriKit {

    /**
     * Resolve a [File] into a content [Uri] through the app's share [FileProvider].
     *
     * @param context any [Context]
     * @param file [File] to expose
     * @param name optional display name for the file
     * @return a content [Uri]
     */
    fun resolveShareUri(context: Context, file: File, name: String? = null): Uri =
        if (name != null) FileProvider.getUriForFile(context, "${context.packageName}.share.ShareFileProvider", file, name)
        else FileProvider.getUriForFile(context, "${context.packageName}.share.ShareFileProvider", file)
}
