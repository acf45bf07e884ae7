/*
 * Media entry; lastModified and selected stay outside equality and hashing.
 */
package model

data class MediaModel(val name: String, val folderName: String, val type: String, val path: String) {
    var lastModified: Long = 0
    var selected: Boolean = false
}
