// Stands in for ktor-client-android's engine configuration type (io.ktor.client.engine.android.
// AndroidEngineConfig), which no registry here serves: the Android engine stand-in beside it runs
// on OkHttp, so its configuration is OkHttp's.
package io.ktor.client.engine.android

typealias AndroidEngineConfig = io.ktor.client.engine.okhttp.OkHttpConfig
