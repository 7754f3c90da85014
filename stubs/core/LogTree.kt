// Stand-in for a piece of the shadowsocks core's start (not served), inlined in MyApplication: the core's log
// tree, here Timber's own tree that writes to the device log.
package core

import timber.log.Timber

class LogTree : Timber.DebugTree()
