// Stand-in for Firebase Crashlytics under the name WebserviceRetrier and LoadingFragment use (crashreport.CrashReporter).
package crashreport

typealias CrashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics
