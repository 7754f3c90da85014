/*
 * Three-state tag for an operation: succeeded, failed or still loading.
 */
package com.obroto.bestvpn.bestvpn.repositories

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
