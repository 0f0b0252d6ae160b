/*
 * Data-free singleton EMRImage case standing for an image still loading.
 */
package com.jalreren.doctor.ui.add_emr.image

object ImageLoading : EMRImage
