/*
 * Gets a Firebase ID token for an anonymous session as an RxJava Observable. Each subscription
 * signs in anonymously, then asks the resulting current user for its token. On success it emits
 * that single token and completes. Each failing step ends the stream with an IllegalStateException
 * instead: a failed sign-in, no current user, a failed token task or a null token. So subscribers
 * receive either one token or one error.
 */
package com.pribevex.stockscanner.kt.base.maintain

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import io.reactivex.Observable

object MaintainManager {
    /**
     * Being lazy, FirebaseAuth is first touched on the first idToken subscription, and the
     * Firebase app must be initialized by then.
     */
    private val auth: FirebaseAuth by lazy { Firebase.auth }
    fun idToken(): Observable<String> {
        // Nothing runs until subscription, and every new subscriber triggers its own sign-in.
        return Observable.create { emitter ->
            auth.signInAnonymously().addOnCompleteListener { task ->
                when (task.isSuccessful) {
                    true -> {
                        val currentUser = auth.currentUser
                        when (currentUser != null) {
                            true -> {
                                // Passing false lets Firebase return a cached token that is still
                                // valid instead of forcing a refresh.
                                currentUser.getIdToken(false).addOnCompleteListener {
                                    when (it.isSuccessful) {
                                        true -> {
                                            val idToken = it.result.token
                                            when (idToken != null) {
                                                true ->{
                                                    emitter.onNext(idToken)
                                                    emitter.onComplete()
                                                }
                                                false ->{
                                                    emitter.onError(IllegalStateException("Id Token Empty"))
                                                }
                                            }
                                        }
                                        else -> {
                                            emitter.onError(IllegalStateException("Not Found Id Token"))
                                        }
                                    }
                                }
                            }else -> {
                                emitter.onError(IllegalStateException("Not Found User"))
                            }
                        }
                    }
                    else -> {
                        emitter.onError(IllegalStateException("Sign Fail"))
                    }
                }
            }
        }
    }
}
