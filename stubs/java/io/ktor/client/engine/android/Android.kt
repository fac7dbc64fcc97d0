// Stands in for ktor-client-android's engine factory (io.ktor.client.engine.android.Android),
// which no registry here serves: requests run on ktor's OkHttp engine instead.
package io.ktor.client.engine.android

import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

object Android : HttpClientEngineFactory<OkHttpConfig> by OkHttp
