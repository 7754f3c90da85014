// Stand-in for Firebase Crashlytics under the name VPNServiceAdapter uses (crash.CrashReporter).
package crash

typealias CrashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics
