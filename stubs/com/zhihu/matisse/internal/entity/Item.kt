// Stand-in for Matisse's Item (not served): one chosen file as filters see it.
package com.zhihu.matisse.internal.entity

import android.net.Uri

/** size is in bytes; mimeType is empty when the file's type is unknown. */
class Item(val contentUri: Uri, val mimeType: String, val size: Long)
