/*
 * Builds a path inside a datastore subfolder of the app's files directory.
 */
package app.storage3

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String) = File(applicationContext.filesDir, "datastore/$fileName")
