/*
 * Turns the callback-based MdidSdkHelper.InitSdk into a suspend call bounded by withTimeout. The
 * outcome can arrive through the synchronous return code or later through the IIdentifierListener
 * callback. An AtomicBoolean shared by both paths lets only the first of them resume the
 * continuation. Failure codes become an OaidException carrying the code and a message.
 */
package com.weltaza.blitz.misc

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object OaidKit {

    /**
     * 获取OAID信息
     *
     * @param context 应用程序上下文
     * @param timeout 超时时间（毫秒）
     * @return OAID信息
     */
    suspend fun getOaid(context: Context, timeout: Long = 5_000L): OaidSupplier = withTimeout(timeout) {
        suspendCancellableCoroutine { cont ->
            // 确保只恢复一次
            val completed = AtomicBoolean(false)
            val code = MdidSdkHelper.InitSdk(context, true, object : IIdentifierListener {
                override fun OnSupport(isSupport: Boolean, idSupplier: IdSupplier?) {
                    // getAndSet flips the flag atomically, so a callback arriving after an error
                    // code was already reported is dropped rather than resuming the continuation a
                    // second time.
                    if (!completed.getAndSet(true)) {
                        cont.resume(
                            OaidSupplier(idSupplier?.isSupported, idSupplier?.oaid, idSupplier?.vaid, idSupplier?.aaid)
                        )
                    }
                }
            })

            when (code) {
                // Nothing resumes here; if the callback never fires, withTimeout aborts after
                // timeout ms (5000 by default) with TimeoutCancellationException.
                1008610, 1008614 -> Unit   // OK
                1008611 -> if (!completed.getAndSet(true)) cont.resumeWithException(OaidException(code, "厂商不支持"))
                1008612 -> if (!completed.getAndSet(true)) cont.resumeWithException(OaidException(code, "设备不支持"))
                1008613 -> if (!completed.getAndSet(true)) cont.resumeWithException(OaidException(code, "配置文件加载失败"))
                1008615 -> if (!completed.getAndSet(true)) cont.resumeWithException(OaidException(code, "反射调用失败"))
                1008616 -> if (!completed.getAndSet(true)) cont.resumeWithException(OaidException(code, "配置文件不匹配"))
                else    -> if (!completed.getAndSet(true)) cont.resumeWithException(OaidException(code, "其他错误"))
            }
        }
    }
}
