/*
 * A sealed outcome type. Success carries a value and compares by it; Failure carries a YSError and
 * keeps default identity equality, so two failures with the same error are not equal.
 */
package app.async

sealed class Result<V> {

  class Success<V>(val value: V) : Result<V>() {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Success<*>) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int {
      // A null value hashes to 0, which agrees with equals treating two null values as equal.
      return value?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Value[$value]"
    }
  }

  class Failure<V : Any?>(val error: YSError) : Result<V>() {

    override fun toString(): String {
      return "Error[${error.message}]"
    }
  }
}
