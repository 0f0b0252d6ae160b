/*
 * Has no subclasses, so this screen raises no side effects.
 */
package com.jalreren.doctor.ui.userguide.detail

sealed class UserGuideDetailSideEffect
