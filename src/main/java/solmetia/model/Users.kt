/*
 * userid must be given. avatar and name are nullable and default to empty strings.
 */
package solmetia.model

data class Users(
    var userid: String,
    var avatar: String? = "",
    var name: String? = ""
)
