/*
 * Holds either a result or an exception, depending on which constructor ran. Callers check
 * isSuccessful first, because calling data() on an error, or error() on a result, throws
 * IllegalStateException.
 */
package solmetia

class Resource<T> {

  private val data: T?
  private val error: Exception?

  val isSuccessful: Boolean
    get() = data != null && error == null

  constructor(data: T) {
    this.data = data
    this.error = null
  }

  constructor(exception: Exception) {
    this.data = null
    this.error = exception
  }

  fun data(): T {
    if (error != null) {
      throw IllegalStateException("Check isSuccessful first: call error() instead.")
    }
    return data!!
  }

  fun error(): Exception {
    if (data != null) {
      throw IllegalStateException("Check isSuccessful first: call data() instead.")
    }
    return error!!
  }

}
