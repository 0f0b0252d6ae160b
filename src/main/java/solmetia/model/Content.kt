/*
 * The text and image strings of a message, both empty by default.
 */
package solmetia.model

data class Content(
    val text: String = "",
    val image: String = ""
)
