/*
 * Presenters expose a numeric id and redeclare equals and hashCode.
 */
package com.garbeno.abssstations.component

interface BasePresenter {
    fun itemId(): Long
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
