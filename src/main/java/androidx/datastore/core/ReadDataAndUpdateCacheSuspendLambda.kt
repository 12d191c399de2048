/*
 * Reads the DataStore contents in one of two ways and pairs the result with a version, with the
 * boolean argument z choosing where that version comes from. With classId 0 the read goes through
 * readDataOrHandleCorruption and yields a Pair of the State, or of a ReadException, with z; any
 * other classId reads the file or default and yields a Data holding the value's hash code, the
 * version and the value. When z is true the version comes from the coordinator's getVersion,
 * otherwise from cachedVersion. savedResult keeps the value or exception across that second
 * suspension, and label 2 marks its resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Two suspend lambdas sharing one class; [classId] 0 reads with corruption handling, any other value reads
 * the file or default. The boolean argument tells whether the write file lock is held.
 */
internal class ReadDataAndUpdateCacheSuspendLambda<T>(
    @JvmField val dataStore: DataStoreImpl<T>,
    @JvmField val cachedVersion: Int,
    completion: Continuation<Any?>?,
    @JvmField val classId: Int,
) : SuspendLambda(2, completion), Function2<Boolean, Continuation<Any?>, Any?> {

    @JvmField
    var label = 0
    /**
     * Holds the read value or exception while getVersion is suspended, since locals do not survive
     * a suspension.
     */
    @JvmField
    var savedResult: Any? = null

    /**
     * The boolean argument, copied in by create; true means the version is fetched from the
     * coordinator.
     */
    @JvmField
    var z = false

    override fun create(p0: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ReadDataAndUpdateCacheSuspendLambda(dataStore,
            cachedVersion,
            completion as Continuation<Any?>,
            classId)
        lambda.z = p0 as Boolean
        return lambda as Continuation<Unit>
    }

    override fun invoke(p0: Boolean, p1: Continuation<Any?>): Any? {
        return (create(p0, p1) as ReadDataAndUpdateCacheSuspendLambda<T>).invokeSuspend(Result.success(
            Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                val it = z
                var data: State<T>? = null
                var exception: Throwable? = null
                // Label 2 is the resume after getVersion; the saved exception and the delivered
                // version form the result.
                if (label == 2) {
                    val savedException = savedResult as Throwable
                    val newVersion = (`$result`.getOrThrow() as Int)
                    return Pair(ReadException<T>(savedException, newVersion), it)
                }
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }

                // A read failure, whether thrown directly or delivered through `$result` on
                // resume, is caught and turned into a ReadException instead of propagating.
                try {
                    if (label == 0) {
                        `$result`.getOrThrow()
                        label = 1
                        val readResult = dataStore.readDataOrHandleCorruption(it, this)
                        if (readResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        data = readResult as State<T>
                    } else {
                        data = (`$result`.getOrThrow() as State<T>)
                    }
                } catch (throwable: Throwable) {
                    exception = throwable
                }
                if (data != null) {
                    return Pair(data, it)
                }
                exception as Throwable
                // The version is only read from the coordinator while the lock is held
                val newVersion =
                    if (!it) {
                        // For example, with z false and cachedVersion 5, a failed read returns
                        // ReadException(exception, 5).
                        cachedVersion
                    } else {
                        val coordinator = dataStore.coordinator
                        // The exception is saved before label moves to 2 so that the resume can
                        // rebuild the ReadException.
                        savedResult = exception
                        label = 2
                        // getVersion is outside the try, so a failure there propagates instead of
                        // being wrapped.
                        val version = coordinator.getVersion(this)
                        if (version === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        (version as Int)
                    }
                return Pair(ReadException<T>(exception, newVersion), it)
            }
            else -> {
                val it = z
                var value: T
                var newVersion: Int

                if (label == 2) {
                    value = savedResult as T
                    newVersion = (`$result`.getOrThrow() as Int)
                } else {
                    var data: T
                    if (label == 1) {
                        data = (`$result`.getOrThrow() as T)
                    } else if (label == 0) {
                        `$result`.getOrThrow()
                        label = 1
                        // A suspended read returns the marker here; the resume at label 1 picks
                        // the value up from `$result`.
                        data = dataStore.readDataFromFileOrDefault(this) as T
                        if (data === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }

                    val readVersion =
                        if (!it) {
                            cachedVersion
                        } else {
                            val coordinator = dataStore.coordinator
                            // The read value is kept so the label 2 resume can pair it with the
                            // version.
                            savedResult = data
                            label = 2
                            val version = coordinator.getVersion(this)
                            if (version === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            (version as Int)
                        }
                    value = data as T
                    newVersion = readVersion
                }
                // The hash code is taken from the value just read and stored next to the version.
                return Data(value.hashCode(), newVersion, value)
            }
        }
    }
}
