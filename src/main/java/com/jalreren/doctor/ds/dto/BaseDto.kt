/*
 * Declares an empty abstract base type with no fields or behavior.
 */
package com.jalreren.doctor.ds.dto

abstract class BaseDto()
{
}
