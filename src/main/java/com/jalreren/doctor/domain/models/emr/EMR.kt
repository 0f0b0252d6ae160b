/*
 * The common contract for EMR entries: a fixed numeric type tag plus a mutable diff value.
 */
package com.jalreren.doctor.domain.models.emr

interface EMR {
    var diff: Int
    val type: Int
}
