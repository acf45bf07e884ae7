package app.util

/** Matches the titles a TV gives its apps to the app names the remote knows. */
object NameMatcher {
    /** The first of [names] that [title] holds, ignoring case ("Prime Video" -> "prime video"); "" when none. */
    @JvmStatic
    fun match(title: String, names: List<String>): String = names.firstOrNull { title.contains(it, ignoreCase = true) } ?: ""
}
