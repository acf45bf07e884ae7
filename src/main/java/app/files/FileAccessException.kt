package app.files

import java.io.File

/**
 * [FileSystemException] shared by several exception variants.
 *
 * @param file the file involved.
 * @param otherFile the second file if the operation involved two files, `null` otherwise.
 * @param reason an optional message containing information about the error.
 * @param kind selects the variant; every variant builds the same message.
 */
public class FileAccessException : FileSystemException {
    /**
     * kind is not passed on, so the message depends only on file, otherFile and reason.
     */
    public constructor(file: File, otherFile: File?, reason: String?, kind: Int) : super(file, otherFile, reason)
}
