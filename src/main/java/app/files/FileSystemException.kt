package app.files

import java.io.File
import java.io.IOException

/**
 * [IOException] whose message names the file, the other file if any, and the reason.
 *
 * @param file the file involved in the failed operation.
 * @param other another file involved in the operation, or `null`.
 * @param reason descriptive message giving additional details about an error, or `null`.
 */
@Suppress("unused", "JavadocDeclaration")
public open class FileSystemException : IOException {
    public constructor(file: File,
                       other: File?,
                       reason: String?) : super(
        StringBuilder(file.toString()).apply {
            if (other != null) append(" -> $other")
            if (reason != null) append(": $reason")
        }.toString()
    )

    /**
     * Constructs an instance of [FileSystemException].
     *
     * @param message detail message string.
     */
    public constructor(message: String) : super(message)
}
