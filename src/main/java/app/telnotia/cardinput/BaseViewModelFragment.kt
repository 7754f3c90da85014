/*
 * Base fragment that gives subclasses a ParentViewModel scoped to the host activity and a
 * back-navigation hook that returns false unless overridden.
 */
package app.telnotia.cardinput

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.payment.ui.BaseViewModel
import app.payment.ui.ParentViewModel

abstract class BaseViewModelFragment<VM : BaseViewModel> : Fragment {

    val sharedViewModel: ParentViewModel by activityViewModels()

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    open fun allowsBackNavigation(): Boolean = false
}
