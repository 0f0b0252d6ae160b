/*
 * The deliver and seen lists each default to a single empty string, not to an empty list.
 */
package solmetia.model

data class Status(
    val deliver: ArrayList<String> = arrayListOf(""),
    val seen: ArrayList<String> = arrayListOf("")
)
