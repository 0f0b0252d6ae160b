/*
 * Claims any item that is a String, without looking at the list or position.
 */
package com.jalreren.doctor.ui.emr

object AttachmentItemWithCrossMatcher :
        (Any, List<Any>, Int) -> Boolean {
    override fun invoke(
            item: Any,
            items: List<Any>,
            position: Int
    ): Boolean =
            item is String
}
