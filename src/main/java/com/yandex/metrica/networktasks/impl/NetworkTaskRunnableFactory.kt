/*
 * Builds a NetworkTaskRunnable for a task and thread-state source, passing a fresh d_2 on every
 * call.
 */
package com.yandex.metrica.networktasks.impl

import com.yandex.metrica.networktasks.api.NetworkTask

object NetworkTaskRunnableFactory {

    @JvmStatic
    fun create(task: NetworkTask, rootThreadStateSource: c_2): NetworkTaskRunnable =
        NetworkTaskRunnable(task, rootThreadStateSource, d_2())

}
