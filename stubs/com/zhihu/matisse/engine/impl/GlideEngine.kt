// Stand-in for Matisse's GlideEngine (not served): the thumbnail loader a picker is given; this picker draws no grid, so it loads nothing.
package com.zhihu.matisse.engine.impl

class GlideEngine
