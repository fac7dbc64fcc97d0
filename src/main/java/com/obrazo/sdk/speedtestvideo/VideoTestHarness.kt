/*
 * Wraps an engine so it can be driven directly with a view. It builds its own resource manager and
 * engine and forwards start, addListener and cancel to that engine. Attaching a view gives the
 * resource manager a host built from it, and detaching destroys the resource manager.
 */
package com.obrazo.sdk.speedtestvideo

internal interface VideoTestHarness: VideoTestEngine {
    fun attachView(view: VideoTestView)
    fun detachView()

    interface Factory

    class Impl: VideoTestHarness {

        private val resourceManager: VideoPlayerResourceManager =
            VideoPlayerResourceManager.Impl(VideoPlayer.Impl.Factory)

        /**
         * The application state provider given here ignores setListener and clearListener, so the
         * engine gets no background or foreground callbacks through it.
         */
        private val engine: VideoTestEngine =
            VideoTestEngine.Impl(VideoTestSuite.Impl.Factory(resourceManager),
                object: ApplicationStateProvider {
                    override fun setListener(listener: ApplicationStateProvider.Listener) {}
                    override fun clearListener() {}
                }
            )

        private val stateListener: ApplicationStateProvider.Listener = engine as ApplicationStateProvider.Listener

        override fun attachView(view: VideoTestView) {
            resourceManager.setHost(VideoPlayer.Impl.Host(view))
        }

        override fun detachView() {
            resourceManager.destroy()
        }

        override fun start(options: VideoTestOptions): Boolean =
            engine.start(options)

        override fun addListener(listener: VideoTestEngineListener) =
            engine.addListener(listener)

        override fun cancel() =
            engine.cancel()

        class Factory : VideoTestHarness.Factory {
            // The shared Factory instance is stateless; each create call builds a new Impl with
            // its own engine and resource manager.
            companion object { val instance = Factory() }
            fun create() = Impl()
        }

    }

}
