package app.util

/** Name helper the shipped build keeps under this name: the names of a TV's apps as the remote's app names. */
object TimeFormatter {
    /** Adds [name] to [list] in lower case ("Prime Video" -> "prime video"), once. */
    @JvmStatic
    fun addName(name: String, list: ArrayList<String>) {
        val key = name.lowercase()
        if (key !in list) list.add(key)
    }
}
