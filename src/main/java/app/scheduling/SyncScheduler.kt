package app.scheduling

import android.content.Context
import app.scheduling.a_2
import java.util.concurrent.TimeUnit

class SyncScheduler constructor(context: Context, executor: a_2) {

	init {
		// No executor is ever available here, so construction always fails
		throw NullPointerException("executor")
	}

	companion object {
		/**
		 * One day in milliseconds, which is 86,400,000.
		 */
		private val FLEX_TIME: Long = TimeUnit.DAYS.toMillis(1)
	}

}
