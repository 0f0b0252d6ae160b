/*
 * Side-effect type for the date picker's Orbit container, declared as a sealed class.
 */
package com.jalreren.core.ui.components.bottomsheets.datepicker

sealed class PickerSideEffect
