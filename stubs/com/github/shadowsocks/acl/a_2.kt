// Stand-in for the shadowsocks core (com.github.shadowsocks, not served): where access control lists are kept.
package com.github.shadowsocks.acl

import java.io.File

class a_2 {
    companion object a_3 {
        /** The file of the named list in the app's no-backup folder. */
        fun a(name: String): File = File(s4.b_2.b().noBackupFilesDir, "$name.acl")
    }
}
