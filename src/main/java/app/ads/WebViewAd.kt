/*
 * An ad unit that renders HTML markup in a web view. It passes most arguments to AdUnit and keeps
 * the markup, impression interface, container and event tracker for building its view. createView
 * builds an AdWebView from these and a WebView2 factory; if construction throws, it reports the
 * error and returns null, so callers must handle a missing view.
 */
package app.ads

import android.content.Context
import common.AdExtras
import kotlin.jvm.functions.Function1

class WebViewAd(
    context: Context,
    location: String,
    mtype: Int,
    requestId: String?,
    fileCache: FileCache,
    adUnitParams: AdUnitParams?,
    uiPoster: UiPoster,
    timeTracker: TimeTracker?,
    adExtras: AdExtras?,
    markup: String?,
    openMeasurementImpressionCallback: OpenMeasurementImpressionCallback,
    adUnitRendererCallback: AdUnitRendererCallback,
    templateImpressionInterface: TemplateImpressionInterface,
    adUnitCallback: AdUnitCallback?,
    adContainer: AdContainer?,
    eventTracker: EventTracker,
) : AdUnit(
    context,
    location,
    mtype,
    requestId,
    uiPoster,
    fileCache,
    adUnitParams,
    timeTracker,
    adExtras,
    markup,
    openMeasurementImpressionCallback,
    adUnitRendererCallback,
    adUnitCallback,
    eventTracker
) {

    val markup = markup
    val impressionInterface = templateImpressionInterface
    val adContainer = adContainer
    val eventTracker = eventTracker
    /**
     * The shared WebViewFactory singleton, handed to AdWebView to create each WebView2.
     */
    val cbWebViewFactory: Function1<Context, WebView2> = WebViewFactory

    override fun release() {
    }

    override fun createView(context: Context): AdView2? {
        return try {
            AdWebView(
                context,
                markup,
                viewCallback,
                impressionInterface,
                viewSettings,
                adContainer,
                eventTracker,
                cbWebViewFactory
            )
        } catch (e: Exception) {
            reportError("Can't instantiate WebViewBase: $e")
            null
        }
    }
}
