/*
 * Groups a message's content, status and type. Because every field has a default, the class gets a
 * no-argument constructor.
 */
package solmetia.model

data class Body(
    val content: Content = Content(),
    val status: Status = Status(),
    val type: String = ""
)
