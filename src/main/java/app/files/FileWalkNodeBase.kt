package app.files

import java.io.File

/**
 * Each node covers one root; step returns null once it has nothing left.
 */
abstract class FileWalkNodeBase constructor(val root: File) {
    /** Returns the next File node. */
    abstract fun step(): File?
}
