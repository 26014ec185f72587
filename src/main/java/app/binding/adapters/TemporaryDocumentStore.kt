/*
 * Writes byte arrays to uniquely named PDF files in the app cache and later deletes them by
 * matching the name fragment.
 */
package app.binding.adapters

import android.content.Context
import java.io.File
import java.io.FileOutputStream

class TemporaryDocumentStore(private val appContext: Context) {
    fun saveTemporaryDocument(byteArray: ByteArray): File? {
        var file: File? = null
        return try {
            // `createTempFile` adds a unique part to the prefix, which is why the cleanup below
            // matches by substring.
            file = File.createTempFile("temporaryDocument", ".pdf", this.appContext.cacheDir)
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.use { it.write(byteArray) }
            file
        } catch (e: Exception) {
            // A partly written file is removed, and null signals the failure.
            file?.delete()
            null
        }
    }

    fun clearTemporaryDocuments() {
        val listFiles = this.appContext.cacheDir.listFiles()
        if (listFiles != null) {
            for (file in listFiles) {
                // Any cache file whose name contains the fragment is deleted, whichever code
                // created it.
                if (file.isFile && file.name.contains("temporaryDocument")) {
                    file.delete()
                }
            }
        }
    }
}
