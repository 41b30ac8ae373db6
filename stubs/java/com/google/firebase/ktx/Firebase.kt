// Stand-in for Firebase's Kotlin entry object com.google.firebase.ktx.Firebase (Firebase is a host
// service, not used for real here): the receiver of extensions such as Firebase.auth.
package com.google.firebase.ktx

object Firebase
