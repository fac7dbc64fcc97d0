package com.dranenor.mobile4.screens.main.sidemenu.results

import androidx.viewbinding.ViewBinding

/**
 * Base item of the results list, bound to a [ResultViewHolder] and laid out with [getLayoutId].
 */
abstract class ResultBindingItem<Binding : ViewBinding> {

    abstract fun getLayoutId(): Int

    abstract fun bindViewHolder(viewHolder: ResultViewHolder)

    /**
     * Defaults to ==, which is identity unless a subclass overrides equals.
     */
    open fun isEqualTo(that: ResultBindingItem<*>): Boolean {
        return this == that
    }

    /**
     * Matching hash codes do not prove the items are equal.
     */
    open fun hasSameHashCode(that: ResultBindingItem<*>): Boolean {
        return this.hashCode() == that.hashCode()
    }
}
