package com.weltaza.blitz.misc

/**
 * The device-id SDK could not give an OAID: its result code, with what the code means.
 */
class OaidException(val code: Int, message: String) : Exception(message)
