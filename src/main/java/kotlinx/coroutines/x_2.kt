package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

// Folds a context into whether any of its elements is a v_2
public object x_2 : vk.n_2 {
    override fun invoke(acc: Any?, element: Any?): Any? {
        val found = acc as Boolean
        val contextElement = element as CoroutineContext.Element
        // Once true, the result stays true, though every remaining element is still visited.
        return found || contextElement is v_2<*>
    }
}
