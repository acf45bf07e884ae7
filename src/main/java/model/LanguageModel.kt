/*
 * Name and code pair; selected does not affect equality or hashing.
 */
package model

data class LanguageModel(val name: String, val code: String) {
    var selected: Boolean = false
}
