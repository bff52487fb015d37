package com.weltaza.blitz.services.repo

/**
 * A server answer whose code is not 0 (success), with the server's code and message.
 */
class ServiceException(val code: Int, message: String?) : Exception(message)
