package app.network2

import app.sign.SignAwardResult
import io.reactivex.Single

/** The daily sign-in request, as the "me" tab calls it. */
fun ApiClient.sign(): Single<SignAwardResult> = SignVerifier.signIn(this)
