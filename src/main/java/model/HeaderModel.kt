package model

/**
 * A picture with a title and a text, all resource ids: an intro page.
 */
data class HeaderModel(val icon: Int, val title: Int, val count: Int)
