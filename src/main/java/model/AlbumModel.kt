/*
 * Album record; the three-argument constructor starts countFileContain at 1.
 */
package model

data class AlbumModel(val name: String, val type: String, var countFileContain: Int, val avatar: String) {
    constructor(name: String, type: String, avatar: String) : this(name, type, 1, avatar)
}
