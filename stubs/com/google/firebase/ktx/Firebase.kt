// Stand-in for firebase-common-ktx (served, but its Firebase needs the served FirebaseApp set up with the
// project's settings): the object that the Firebase Kotlin extensions hang on (see remoteconfig/ktx).
package com.google.firebase.ktx

object Firebase
