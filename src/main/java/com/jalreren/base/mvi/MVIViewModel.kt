/*
 * Android ViewModel base that is also an Orbit ContainerHost for VS and SE.
 */
package com.jalreren.base.mvi

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.ContainerHost

abstract class MVIViewModel<VS, SE>() : ViewModel(), ContainerHost<VS, SE>
