/*
 * Shows a map for one stored result, with a marker at the test location, a marker at the server
 * location and a line between them. The fragment reads the result guid from its arguments, asks
 * the presenter to load it in onStart and renders each MapUiState that the presenter emits. The
 * presenter reports the map as ready only after the style loads in onViewCreated. renderState
 * draws the route only once both the style and a result are present. Subscriptions last from
 * onStart to onStop, and routeDrawn ties drawing to the current view.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.gestures.gestures
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.rx.addTo
import com.dranenor.view.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentResultDetailMapBinding

/**
 * A fragment that displays a Mapbox Map limited to a result record.
 */
@ClassMarker
class ResultDetailMapFragment : Fragment() {

    /**
     * Set by inject in onAttach; reading it before then throws, because it is lateinit.
     */
    @Inject lateinit var presenter: MapPresenter

    /**
     * Assigned in onViewCreated; the lifecycle callbacks that forward to it assume the view
     * already exists.
     */
    lateinit var mapView: MapView

    /* Prevents drawing the route more than once */
    private var routeDrawn = false


    private val binding by viewBinding(FragmentResultDetailMapBinding::bind)

    /**
     * Replaced in each onStart because a disposed CompositeDisposable immediately disposes
     * anything added to it later.
     */
    private var subscriptions = CompositeDisposable()

    companion object {

        /**
         * Creates an instance with arguments for displaying the result with the
         * given guid within the fragment.
         */
        @JvmStatic
        fun newInstance(resultGuid: String): ResultDetailMapFragment {
            return ResultDetailMapFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_RESULT_LOCAL_GUID, resultGuid)
                }
            }
        }
    }

    /**
     * Falls back to a fixed placeholder guid when the argument is missing, instead of throwing;
     * requireArguments still throws if no arguments bundle was set.
     */
    fun getResultGuid(): String {
        return requireArguments()
            .getString(ARG_RESULT_LOCAL_GUID)
            ?: "00000000-0000-0000-0000-000000000000"
    }
    // load bitmap drawable (icon) data for mapbox
    private fun createBitmapFromDrawable(context: Context?, resId: Int): Bitmap? {
        if (context == null) return null

        val drawable = context.getDrawable(resId) ?: return null

        return when {
            drawable is BitmapDrawable -> drawable.bitmap
            else -> {
                // Other drawables are rendered instead. A mutated copy from the constant state
                // takes new bounds without touching shared instances, and it is drawn onto an
                // ARGB_8888 bitmap at its intrinsic size. A drawable with no constant state yields
                // null, and its marker is skipped.
                val constantState = drawable.constantState ?: return null
                val mutableDrawable = constantState.newDrawable().mutate()
                val width = mutableDrawable.intrinsicWidth
                val height = mutableDrawable.intrinsicHeight
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                mutableDrawable.setBounds(0, 0, canvas.width, canvas.height)
                mutableDrawable.draw(canvas)
                bitmap
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection needs the hosting activity, so it runs here, once the fragment is attached.
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_result_detail_map, container, false)
    }

    private fun observeResults() {
        presenter.stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ObserverFactories.nextOf { renderState(it) })
            .addTo(subscriptions)
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // The map view is destroyed together with the fragment's view.
        mapView.onDestroy()
        // Lets the next view, which starts with an empty map, draw the route again.
        routeDrawn = false
    }

    override fun onLowMemory() {
        super.onLowMemory()

        // Forward the low-memory event to the map view
        mapView.onLowMemory()
    }

    override fun onStart() {
        super.onStart()

        subscriptions = CompositeDisposable()
        mapView.onStart()
        // load emits the current state and starts the fetch before the subscription exists.
        // Nothing is lost, because the state stream is a BehaviorSubject that replays its latest
        // value to observeResults.
        presenter.load(getResultGuid())
        observeResults()
    }

    override fun onStop() {
        super.onStop()

        subscriptions.dispose()
        mapView.onStop()
        // Clears the presenter's pending fetch, so a result that arrives after stop is not
        // delivered.
        presenter.onUnready()
    }

    /**
     * The map is shown only when the style has loaded and a result exists. routeDrawn is reset
     * when the view is destroyed, so the route is drawn at most once per view.
     */
    private fun renderState(state: MapUiState) {
        val result = state.resultValue
        if (result != null && state.mapLoadedState) {
            if (!routeDrawn) {
                drawResult(result)
            }
            setMapVisible(true)
        } else {
            setMapVisible(false)
        }
    }

    private fun setMapVisible(visible: Boolean) {
        when (visible) {
            true -> {
                mapView.isVisible = true
                binding.loadingText.isVisible = false
            }

            false -> {
                // Hiding uses invisible rather than gone, so the map keeps its layout space; the
                // loading text is hidden only when the map is shown.
                mapView.isInvisible = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapView = binding.resultDetailsMapView
        mapView.gestures.rotateEnabled = false
        mapView.gestures.pitchEnabled = false
        // Once the style has loaded, markReady makes the presenter emit a state with the map
        // marked as loaded, which can trigger the first draw.
        mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11") { presenter.markReady() }
    }

    fun drawResult(result: UiResult) {
        val testLocation = result.testLocation
        val serverLocation = result.serverLocation

        // Point takes longitude first, so the order is reversed from the latitude-then-longitude
        // order of UiLocation.
        val pt1 = Point.fromLngLat(testLocation.longitude, testLocation.latitude)
        val pt2 = Point.fromLngLat(serverLocation.longitude, serverLocation.latitude)

        val annotationAPI = mapView.annotations

        val userDrawable =
            createBitmapFromDrawable(mapView.context, R.drawable.ic_user_marker)
        // A marker whose icon cannot be built is skipped, but the connecting line is still drawn.
        if (userDrawable != null) {
            val pointAnnotationManager = annotationAPI.createPointAnnotationManager()
            val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                .withPoint(pt1)
                .withIconImage(userDrawable)
            pointAnnotationManager.create(pointAnnotationOptions)
        }

        val serverDrawable =
            createBitmapFromDrawable(mapView.context, R.drawable.ic_server_marker)
        if (serverDrawable != null) {
            val pointAnnotationManager2 = annotationAPI.createPointAnnotationManager()
            val pointAnnotationOptions2: PointAnnotationOptions = PointAnnotationOptions()
                .withPoint(pt2)
                .withIconImage(serverDrawable)
            pointAnnotationManager2.create(pointAnnotationOptions2)
        }

        val polylineAnnotationManager = annotationAPI.createPolylineAnnotationManager()
        val points = listOf(pt1, pt2)
        val polylineAnnotationOptions = PolylineAnnotationOptions()
            .withPoints(points)
            .withLineColor(resources.getColor(R.color.dranenor_black_blue))
            .withLineWidth(1.75)
        polylineAnnotationManager.create(polylineAnnotationOptions)

        val mapCamera = mapView.getMapboxMap()
        // Fits the camera so both points are visible, with an inset of 300 on every side.
        mapCamera.setCamera(
            mapCamera.cameraForCoordinates(
                points, EdgeInsets(300.0, 300.0, 300.0, 300.0)
            )
        )
        // Set after drawing, so later emissions for this view only toggle visibility instead of
        // adding duplicate annotations.
        routeDrawn = true
    }

}
