/*
 * Captures log output for the filtered tags by running logcat as a child process, either into a
 * file exposed as a URI or into a string, and passes results on through ACTION_SEND choosers. It
 * also keeps a private append-only text file. initFile must run before addLineToLog or
 * readLogFile, because until then writes are skipped and reads return an empty list. Capture
 * methods block the caller until logcat exits.
 */
package com.obroto.bestvpn.bestvpn.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider


import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader

import kotlin.io.forEachLine

class LogSaver{

    var logFile : File? = null
    val TAG = "LOGSAVE"

    fun addLineToLog(line : String){
        var file = logFile ?: return
        // Opens the file in append mode and closes it after each line, so every call adds the text
        // plus a trailing newline.
        FileOutputStream(file, true).use { it.write((line+"\n").toByteArray()) }
    }

    fun readLogFile(): List<String> {
        var file = this.logFile ?: return ArrayList()
        val list = mutableListOf<String>()
        // Loads the whole file into memory, one list entry per line, without line terminators.
        file.bufferedReader().forEachLine { list.add(it) }
        return list
    }

    fun  getFile(activity: Activity): Uri? {
        try{
            // getFileWireguard writes to this same path.
            var logFilePath = Environment.getExternalStorageDirectory().toString()+"/logcat-1.txt"
            Log.d(TAG, logFilePath)
            // "-d" dumps the log and exits, so waitFor returns once the file is written. "-m 1000"
            // caps output at 1000 lines, and "-f" writes to the file. The app tag is kept at Debug
            // and above, while "*:S" silences every other tag.
            val cmd = arrayOf("logcat", "-d", "-m", "1000", "-f", logFilePath,"com.obroto.bestvpn.bestvpn:D", "*:S")
            val process: Process = Runtime.getRuntime().exec(cmd)
            process.waitFor()
            // The authority must match a FileProvider registered as packageName plus
            // ".fileprovider", and a failed lookup lands in the catch below, which returns null.
            var retfile = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", java.io.File(logFilePath))
            Log.d(TAG, retfile.toString())
            return retfile
        }catch (t: Throwable) {
            Log.e(TAG, "Error save log", t)
        }

        return null
    }

    fun  getFileWireguard(activity: Activity): Uri? {
        try{
            var logFilePath = Environment.getExternalStorageDirectory().toString()+"/logcat-1.txt"
            Log.d(TAG, logFilePath)
            // Runs the same capture as getFile with the wireguard tag added, but returns a plain
            // file URI instead of going through FileProvider.
            val cmd = arrayOf("logcat", "-d", "-m", "1000", "-f", logFilePath, "com.obroto.bestvpn.bestvpn:D", "*:S", "wireguard")
            val process: Process = Runtime.getRuntime().exec(cmd)
            process.waitFor()
            var retfile = Uri.fromFile(java.io.File(logFilePath))
            Log.d(TAG, retfile.toString())
            return retfile
        }catch (t: Throwable) {
            Log.e(TAG, "Error save log", t)
        }

        return null
    }

    fun getLog() : String {
        var retStr = ""
        try{
            var process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-m", "50", "com.obroto.bestvpn.bestvpn:D", "*:S", "WSTUN"))
            val stdInput = BufferedReader(InputStreamReader(
                    process.inputStream))
            stdInput.use {
                while(true) {
                    val line: String = stdInput.readLine() ?: break
                    // Every line gets a newline in front, so lines "a" and "b" give "\na\nb", and
                    // an empty result means logcat failed or printed nothing.
                    retStr += "\n" + line
                    // Thread.interrupted clears the interrupt flag as it checks it, and ends the
                    // read early.
                    if(Thread.interrupted()) break
                }
            }
        }catch (t: Throwable) {
            Log.e(TAG, "Error save log", t)
        }

        return retStr
    }

    fun getLogWireguard() : String {
        var retStr = ""
        try{
            // Reads up to 200 lines with the wireguard tag, where getLog reads 50 with WSTUN.
            var process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-m", "200", "com.obroto.bestvpn.bestvpn:D", "*:S", "wireguard"))
            val stdInput = BufferedReader(InputStreamReader(
                    process.inputStream))
            stdInput.use {
                while(true) {
                    val line: String = stdInput.readLine() ?: break
                    retStr += "\n" + line
                    if(Thread.interrupted()) break
                }
            }
        }catch (t: Throwable) {
            Log.e(TAG, "Error save log", t)
        }

        return retStr
    }

    fun initFile(context: Context){
        // Each call creates a new uniquely named file, so lines written earlier stay only in the
        // previous file.
        logFile = File.createTempFile("connect_log", ".log", context.cacheDir)
    }

    fun sendFile(activity: Activity) {
        val sendIntent: Intent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Lets the chosen app read the content URI that getFile returns.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // getFile runs logcat here on the calling thread, and if it fails the stream extra is
        // null.
        sendIntent.putExtra(Intent.EXTRA_STREAM, getFile(activity))
        sendIntent.type = "text/plain"

        activity.startActivity(Intent.createChooser(sendIntent, null))
    }

    fun sendText(activity: Activity){
        val sendIntent: Intent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // getLog also blocks here until logcat finishes.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getLog())
        sendIntent.type = "text/plain"

        activity.startActivity(Intent.createChooser(sendIntent, null))
    }
}
