// Stand-in for Matisse's CaptureStrategy (not served): where a camera capture would be stored.
package com.zhihu.matisse.internal.entity

data class CaptureStrategy(val isPublic: Boolean, val authority: String, val directory: String)
