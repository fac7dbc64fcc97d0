package com.dranenor.framework.rx

/** An observer of items whose errors are alarms. */
fun <T : Any> alarmingObserverOf(onNext: (T) -> Unit): AlarmingObserver<T> {
    val fnOnNext = onNext
    return object : AlarmingObserver<T>() {
        override fun onNext(t: T) {
            fnOnNext(t)
        }
    }
}

/** An observer that ignores items and reports errors as alarms. */
fun <T : Any> alarmingObserverNoOp(): AlarmingObserver<T> = alarmingObserverOf { }

/** A Single observer whose errors are alarms. */
fun <T : Any> alarmingSingleObserverOf(fnOnSuccess: (T) -> Unit): AlarmingSingleObserver<T> =
    object : AlarmingSingleObserver<T>() {
        override fun onSuccess(t: T) {
            fnOnSuccess(t)
        }
    }

/** A Maybe observer whose errors are alarms. */
fun <T : Any> alarmingMaybeObserverOf(
    fnOnSuccess: (T) -> Unit,
    fnOnComplete: () -> Unit = { }
): AlarmingMaybeObserver<T> = object : AlarmingMaybeObserver<T>() {
    override fun onSuccess(t: T) {
        fnOnSuccess(t)
    }

    override fun onComplete() {
        fnOnComplete()
    }
}

/** A Completable observer whose errors are alarms. */
fun alarmingCompletableObserverOf(fnOnComplete: () -> Unit): AlarmingCompletableObserver =
    object : AlarmingCompletableObserver() {
        override fun onComplete() {
            fnOnComplete()
        }
    }

fun alarmingCompletableObserverNoOp(): AlarmingCompletableObserver = alarmingCompletableObserverOf { }

/** An observer of items whose errors are logged. */
fun <T : Any> onNextOf(fnOnNext: (T) -> Unit): NextObserver<T> = NextObserver(fnOnNext)
