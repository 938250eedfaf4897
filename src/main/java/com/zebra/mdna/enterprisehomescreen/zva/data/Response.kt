package com.zebra.mdna.enterprisehomescreen.zva.data

import com.google.gson.Gson

/** The JSON answer to a ZVA request: a signature, and the errors when the request failed. */
class Response(val signature: String, @JvmField var error: List<Error>? = null) {

    data class Error(val code: String, val message: String)

    fun setError(error: List<Error>?) {
        this.error = error
    }

    fun toJson(): String = Gson().toJson(this)
}
