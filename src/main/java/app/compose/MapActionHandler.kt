/*
 * Dispatches one of four unrelated single-argument callbacks, chosen by kind, against an untyped
 * target. The four are a drag step, building a cached border drawing for a shape, forwarding a
 * point to a function held in a MutableValue, and applying a map search response to a
 * BusinessMapFragment. Callers must pair each kind with the matching target and argument types,
 * because every branch casts both without checking. The border branch reuses a path, an image, a
 * canvas and a CanvasScope kept in the BorderNode's BorderCache across calls. The response branch
 * updates the fragment's data, starts a coordinate encryption request, rebuilds map markers and
 * publishes list, price and condition state to the view model, then clears the loading flags.
 */
package app.compose

import android.graphics.Bitmap
import android.graphics.PointF
import async.CallbackObserver
import async.MainThread
import async.ObserveOnTask
import async.Workers
import border.BorderCache
import border.BorderMath
import border.BorderNode
import border.ImageBorderDraw
import border.NoBorderDraw
import border.OutlineDraw
import border.PathBorderDraw
import border.RectBorderDraw
import border.RoundRectBorderDraw
import callbacks.ErrorCallback
import callbacks.SuccessCallback
import com.tellania.app.R
import com.tellania.app.ui.map.view.NaverMapView
import com.applovin.impl.ua
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.overlay.Marker
import databinding.FragmentMapBinding
import drawcache.CacheScope
import drawcache.DrawResult
import drawing.CanvasScope
import drawing.DrawTarget
import drawing.FillStyle
import drawing.StrokeStyle
import geometry.Corners
import geometry.PointValue
import geometry.RoundedBounds
import geometry.Sizes
import gestures.DragHandler
import graphics.BorderImage
import graphics.Canvases
import graphics.Colors
import graphics.Images
import graphics.OutlinePath
import graphics.Paths
import graphics.ShapeOutline
import graphics.SolidPaintBrush
import graphics.TintFilter
import input.PointerChange
import input.PointerEvents
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlin.random.Random
import mapactions.ErrorAction
import mapactions.PaddingTask
import mapscreen.BusinessMapFragment
import mapscreen.ConditionLayoutListener
import mapscreen.EventMarkers
import mapscreen.HeaderPaddingTask
import mapview.MarkerOnClickListener
import model.BusinessInfo
import model.CoordinateRequest
import model.SearchCondition
import model.SearchResult
import retrofit2.Response
import state.MutableValue
import state.ValueHolder
import units.Dps
import units.IntSizes
import app.util.Logger2

/**
 * The kind value picks the branch in invoke: 0 is drag, 1 is border, 2 is the stored point
 * callback, and any other value is the search response handler. target is cast to the type that
 * branch expects, so a wrong pairing throws ClassCastException when invoked.
 */
class MapActionHandler(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for every kind except 1, which returns the DrawResult built from the
     * CacheScope.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0: p must be a PointerChange, and its position delta is handed to the
                // handler.
                val dragHandler = target as DragHandler
                val change = p as PointerChange
                dragHandler.onDrag(PointerEvents.positionChange(change, false))
                // The change is consumed only after the handler has received the delta.
                change.consume()
                Unit
            }

            1 -> {
                // Kind 1: builds the border drawing for the node's shape at the scope's current
                // size, wrapped through onDrawWithContent with one of the border draw objects
                // below.
                val node = target as BorderNode
                val scope = p as CacheScope
                val width = node.width
                val drawResult: DrawResult
                // A border is built only when density times width is not negative and the shorter
                // side is positive; otherwise NoBorderDraw is used, so a 0 by 40 layout gets no
                // border.
                if (scope.density * width >= 0f && Sizes.minDimension(scope.params.size()) > 0f) {
                    // A width equal to zero dp still gives a one-pixel hairline. Any other width
                    // is converted to pixels and rounded up, so 1.5 dp at density 2.5 gives
                    // ceil(3.75) = 4.
                    val requestedStroke = if (Dps.areEqual(node.width, 0f)) {
                        1f
                    } else {
                        ceil(scope.density * node.width)
                    }
                    // Caps the stroke at half the shorter side, rounded up. At 100 by 5 the cap is
                    // ceil(2.5) = 3, so a 4 px request becomes 3.
                    val strokePx = min(requestedStroke, ceil(Sizes.minDimension(scope.params.size()) / 2f))
                    // A stroke straddles its path, so placing the path halfStroke inside the edges
                    // keeps the whole stroke within the bounds.
                    val halfStroke = strokePx / 2f
                    // Two floats packed into one Long: x in the high half, y in the low half
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                            (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // Unpacks the width from the high 32 bits of the packed size and subtracts the
                    // full stroke, half for each side. At 100 by 5 with a 3 px stroke, the inset
                    // rect is 97 by 2, starting at (1.5, 1.5).
                    val borderWidth = Float.fromBits((scope.params.size() shr 32).toInt()) - strokePx
                    val borderHeight = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - strokePx
                    val borderSize = (borderWidth.toRawBits().toLong() shl 32) or
                            (borderHeight.toRawBits().toLong() and 0xffffffffL)
                    // When twice the stroke exceeds the shorter side, the two edges overlap. With
                    // 3 px strokes on a 5 px side, 6 > 5, so fillArea is true.
                    val doubleStroke = strokePx * 2f
                    // The stroke covers the whole shape, so it is drawn filled
                    val fillArea = doubleStroke > Sizes.minDimension(scope.params.size())
                    // The outline is created for the full size, not the inset one; each branch
                    // below applies its own inset.
                    val outline = node.shape.createOutline(
                        scope.params.size(),
                        scope.params.layoutDirection,
                        scope
                    )
                    when (outline) {
                        is ShapeOutline.PathShape -> {
                            val brush = node.brush
                            val path = outline.path
                            if (fillArea) {
                                // A filled shape needs no offscreen image, so the outline itself
                                // is drawn with the brush.
                                drawResult = scope.onDrawWithContent(OutlineDraw(0, outline, brush))
                            } else {
                                val colorFilter: TintFilter?
                                val config: Int
                                // For a solid brush, the image uses config 1 and is drawn through
                                // a color filter holding the brush color with alpha forced to 1.
                                // Any other brush uses config 0 and no filter.
                                if (brush is SolidPaintBrush) {
                                    colorFilter = TintFilter(Colors.withAlpha(brush.color, 1f), 5)
                                    config = 1
                                } else {
                                    colorFilter = null
                                    config = 0
                                }
                                // All offscreen drawing happens in the coordinates of the path's
                                // bounds, which need not start at zero.
                                val bounds = path.getBounds()
                                // Creates the BorderCache on first use and keeps it on the node,
                                // so the path, image, canvas and scope persist between calls.
                                if (node.cache == null) {
                                    node.cache = BorderCache(0)
                                }
                                val pathCache = node.cache!!
                                var clipPath = pathCache.path
                                if (clipPath == null) {
                                    clipPath = Paths.create()
                                    pathCache.path = clipPath
                                }
                                // Reset before reuse so geometry from the previous call does not
                                // remain in the cached path.
                                clipPath.reset()
                                OutlinePath.addBounds(clipPath, bounds)
                                // Combines the bounds rectangle with the outline using op mode 0
                                // and writes the result back into clipPath itself.
                                clipPath.op(clipPath, path, 0)
                                // ImageBorderDraw receives this reference, which is filled with
                                // the finished image just before the draw object is built.
                                val imageRef = Ref.ObjectRef<BorderImage>()
                                val right = bounds.right
                                val top = bounds.top
                                val left = bounds.left
                                // The image size is the bounds rounded up to whole pixels and
                                // packed with width high and height low. Bounds from 0.2 to 40.6
                                // across give a width of ceil(40.4) = 41.
                                val imageSize = (ceil(right - left).toInt().toLong() shl 32) or
                                        (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL)
                                val imageCache = node.cache!!
                                var image = imageCache.image
                                var canvas = imageCache.canvas
                                // True when the cached image uses config 0 or the config chosen
                                // above; false when there is no cached image.
                                val compatible = image?.config() == 0 || image?.config() == config
                                // Reuse the cached image only while it is big enough and of a fitting config
                                if (image == null || canvas == null
                                    || Float.fromBits((scope.params.size() shr 32).toInt()) > image.bitmap.width
                                    || Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) > image.bitmap.height
                                    || !compatible
                                ) {
                                    image = Images.create(
                                        (imageSize shr 32).toInt(),
                                        (imageSize and 0xffffffffL).toInt(),
                                        config
                                    )
                                    imageCache.image = image
                                    canvas = Canvases.forImage(image)
                                    imageCache.canvas = canvas
                                }
                                val bitmap: Bitmap = image.bitmap
                                // The CanvasScope is cached as well and is created once per
                                // BorderCache.
                                var canvasScope = imageCache.canvasScope
                                if (canvasScope == null) {
                                    canvasScope = CanvasScope()
                                    imageCache.canvasScope = canvasScope
                                }
                                val context = canvasScope.context
                                val params = canvasScope.params
                                val drawSize = IntSizes.toSize(imageSize)
                                val layoutDirection = scope.params.layoutDirection
                                val drawTarget: DrawTarget = canvasScope
                                // The shared scope's density, direction, canvas and size are saved
                                // here and restored after drawing, so the scope is left as it was
                                // for its next use.
                                val previousDensity = params.density
                                val previousLayoutDirection = params.layoutDirection
                                val previousCanvas = params.canvas
                                val previousSize = params.size
                                // The CacheScope itself is passed as the density source for
                                // offscreen drawing.
                                params.density = scope
                                params.layoutDirection = layoutDirection
                                params.canvas = canvas
                                params.size = drawSize
                                // This save pairs with canvas.restore, which runs after the
                                // translation has been undone.
                                canvas.save()
                                // Covers the whole image area with black before the outline is
                                // drawn, using blend argument 58 as given.
                                DrawTarget.drawRect(drawTarget, Colors.BLACK, 0L, drawSize, 0f, 58)
                                val translateX = -left
                                val translateY = -top
                                // Shifting by minus left and minus top moves the bounds' top-left
                                // corner to the image origin. Bounds starting at (10, 4) are drawn
                                // from (0, 0).
                                context.transform.translate(translateX, translateY)
                                try {
                                    // The stroke is twice strokePx wide because a stroke is
                                    // centered on its path, which leaves strokePx of it inside the
                                    // outline.
                                    DrawTarget.drawPath(
                                        drawTarget,
                                        outline.path,
                                        brush,
                                        0f,
                                        StrokeStyle(doubleStroke, 0f, 0, 0, null, 30),
                                        52
                                    )
                                    val targetWidth = Float.fromBits((drawTarget.size() shr 32).toInt())
                                    // Scales each axis so the drawing grows by one pixel overall
                                    // around the center, half a pixel per side. For a 40 px wide
                                    // image, scaleX is 41 / 40 = 1.025.
                                    val scaleX = (targetWidth + 1f) / Float.fromBits((drawTarget.size() shr 32).toInt())
                                    val scaleY = (Float.fromBits((drawTarget.size() and 0xffffffffL).toInt()) + 1f) /
                                            Float.fromBits((drawTarget.size() and 0xffffffffL).toInt())
                                    val center = drawTarget.center()
                                    val savedSize = context.size()
                                    // Restoring the canvas undoes the scale. The size saved just
                                    // before is put back in the finally block, even if drawing
                                    // throws.
                                    context.canvas().save()
                                    try {
                                        context.transform.scale(scaleX, scaleY, center)
                                        // Draws the combined clip path with the brush at the
                                        // enlarged scale, using draw argument 28 as given.
                                        DrawTarget.drawPath(drawTarget, clipPath, brush, 0f, null, 28)
                                    } finally {
                                        context.canvas().restore()
                                        context.resize(savedSize)
                                    }
                                } finally {
                                    // The translation is reversed in a finally block, so the
                                    // shared transform is not left offset if drawPath throws.
                                    context.transform.translate(-translateX, -translateY)
                                }
                                canvas.restore()
                                params.density = previousDensity
                                params.layoutDirection = previousLayoutDirection
                                params.canvas = previousCanvas
                                params.size = previousSize
                                // The image is prepared only after all drawing into it has
                                // finished, and before it is handed to the draw object.
                                image.prepare()
                                imageRef.element = image
                                // The returned draw places the prepared image at bounds, using
                                // colorFilter when the brush was solid.
                                drawResult = scope.onDrawWithContent(
                                    ImageBorderDraw(bounds, imageRef, imageSize, colorFilter)
                                )
                            }
                        }

                        is ShapeOutline.RoundedShape -> {
                            // A rounded outline with the same radius on every corner uses the
                            // direct RoundRectBorderDraw; other rounded outlines fall back to a
                            // path.
                            val brush = node.brush
                            val roundRect = outline.roundRect
                            if (Corners.isSimple(roundRect)) {
                                // With simple corners, the top-left radius stands for all four.
                                val cornerRadius = roundRect.topLeftRadius
                                // Passes fillArea, the inset top-left and size computed above, and
                                // a plain stroke of strokePx, so the draw object chooses between
                                // fill and stroke itself.
                                val stroke = StrokeStyle(strokePx, 0f, 0, 0, null, 30)
                                drawResult = scope.onDrawWithContent(
                                    RoundRectBorderDraw(
                                        fillArea,
                                        brush,
                                        cornerRadius,
                                        halfStroke,
                                        strokePx,
                                        topLeft,
                                        borderSize,
                                        stroke
                                    )
                                )
                            } else {
                                // Non-uniform corners reuse the same cached path as the path
                                // branch, reset on every call.
                                if (node.cache == null) {
                                    node.cache = BorderCache(0)
                                }
                                val pathCache = node.cache!!
                                var roundPath = pathCache.path
                                if (roundPath == null) {
                                    roundPath = Paths.create()
                                    pathCache.path = roundPath
                                }
                                roundPath.reset()
                                OutlinePath.addRoundedBounds(roundPath, roundRect)
                                // When fillArea is true, only the outer rounded rect is drawn;
                                // otherwise an inner shape is combined with it.
                                if (!fillArea) {
                                    // Cut the inner rounded rect out to leave only the border ring
                                    val innerPath = Paths.create()
                                    // The inner rect spans from strokePx to size minus strokePx on
                                    // each axis. A 100 by 60 rect with a 3 px stroke gives an
                                    // inner rect from (3, 3) to (97, 57).
                                    val innerRight = roundRect.width() - strokePx
                                    val innerBottom = roundRect.height() - strokePx
                                    // Each corner radius is reduced by the stroke through
                                    // BorderMath.shrink, so the inner curves follow the outer
                                    // ones.
                                    val topLeftRadius = BorderMath.shrink(roundRect.topLeftRadius, strokePx)
                                    val topRightRadius = BorderMath.shrink(roundRect.topRightRadius, strokePx)
                                    val bottomLeftRadius = BorderMath.shrink(roundRect.bottomLeftRadius, strokePx)
                                    val bottomRightRadius = BorderMath.shrink(roundRect.bottomRightRadius, strokePx)
                                    OutlinePath.addRoundedBounds(
                                        innerPath,
                                        RoundedBounds(
                                            strokePx,
                                            strokePx,
                                            innerRight,
                                            innerBottom,
                                            topLeftRadius,
                                            topRightRadius,
                                            bottomRightRadius,
                                            bottomLeftRadius
                                        )
                                    )
                                    // Combines the outer path with the inner one using op mode 0;
                                    // PathBorderDraw draws the result.
                                    roundPath.op(roundPath, innerPath, 0)
                                }
                                drawResult = scope.onDrawWithContent(PathBorderDraw(0, roundPath, brush))
                            }
                        }

                        is ShapeOutline.RectShape -> {
                            val brush = node.brush
                            // A plain rectangle is filled over the whole size from the origin when
                            // the strokes would overlap. Otherwise the inset rect from
                            // (halfStroke, halfStroke) is stroked at strokePx.
                            val rectTopLeft = if (fillArea) 0L else topLeft
                            val rectSize = if (fillArea) scope.params.size() else borderSize
                            val style: androidx.work.l_2 =
                                if (fillArea) FillStyle.DEFAULT else StrokeStyle(strokePx, 0f, 0, 0, null, 30)
                            drawResult = scope.onDrawWithContent(RectBorderDraw(brush, rectTopLeft, rectSize, style))
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // Used when the size has a zero side or the pixel width is negative; nothing
                    // is cached in this case.
                    drawResult = scope.onDrawWithContent(NoBorderDraw(0))
                }
                // This DrawResult is the value invoke returns for kind 1.
                drawResult
            }

            2 -> {
                // Kind 2: target holds a function of PointValue in its value. The value is read at
                // call time, so the most recently stored function receives p.
                val callbackState: ValueHolder = target as MutableValue
                @Suppress("UNCHECKED_CAST")
                (callbackState.value as Function1<PointValue, Unit>).invoke(p as PointValue)
                Unit
            }

            else -> {
                // Default kind: p is the Retrofit response of a map search, and target is the
                // fragment whose data and views are updated.
                val fragment = target as BusinessMapFragment
                val response = p as Response<*>
                // An unsuccessful response or a null body skips straight to the loading flags at
                // the end, and nothing else is changed.
                if (response.isSuccessful) {
                    val searchResultData = response.body() as SearchResult?
                    if (searchResultData != null) {
                        // A null item list is treated as empty, so every business keeps its
                        // current info.
                        val itemList: List<SearchResult.Item> = searchResultData.items() ?: emptyList()

                        // Matches each business to items by its first job id only; a business with
                        // no job ids is skipped. Each match builds a fresh BusinessInfo, so when
                        // two items share an id, the later one's info is what remains on the
                        // business.
                        val businessList = fragment.mapData.businesses()
                        if (businessList != null) {
                            for (index in 0 until businessList.size) {
                                for (itemIndex in 0 until itemList.size) {
                                    if (businessList[index].jobIds().size > 0
                                        && businessList[index].jobIds()[0] == itemList[itemIndex].id()) {

                                        // Only non-null item fields are copied; the others keep
                                        // whatever BusinessInfo(0) starts with.
                                        val binfo = BusinessInfo(0)
                                        itemList[itemIndex].id()?.let { binfo.setId(it.toInt()) }
                                        itemList[itemIndex].companyName()?.let { binfo.setCompanyName(it) }
                                        itemList[itemIndex].title()?.let { binfo.setTitle(it) }
                                        itemList[itemIndex].payInfo()?.amount()?.let { binfo.setPay(it) }
                                        itemList[itemIndex].payType()?.let { binfo.setPayType(it) }
                                        itemList[itemIndex].workArea()?.let { binfo.setWorkArea(it) }
                                        itemList[itemIndex].workPeriod()?.let { binfo.setWorkPeriod(it) }
                                        itemList[itemIndex].workTime()?.let { binfo.setWorkTime(it) }
                                        itemList[itemIndex].logoUrl()?.let { binfo.setLogoUrl(it) }
                                        itemList[itemIndex].isClosed()?.let { binfo.setClosed(it) }

                                        // Replaces the business's info on every match.
                                        businessList[index].setInfo(binfo)
                                    }
                                }
                            }
                        }

                        // Each map center coordinate defaults to 0.0 when any link in the
                        // locationData chain is null.
                        val searchCondition = CoordinateRequest(0)
                        searchCondition.setMapX(
                            fragment.locationData?.data()?.area()?.center()?.mapX() ?: 0.0
                        )
                        searchCondition.setMapY(
                            fragment.locationData?.data()?.area()?.center()?.mapY() ?: 0.0
                        )
                        val repository = fragment.getRepository()
                        // encryptCoordinate runs on the IO workers, and its result is delivered on
                        // the main thread scheduler.
                        val request = ObserveOnTask(
                            repository.apiHttpsMsaGeneralService.encryptCoordinate(searchCondition)
                                .runOn(Workers.IO),
                            MainThread.scheduler()
                        )
                        // Success goes to EncryptionResultAction and errors go to ErrorAction,
                        // both bound to the fragment. The observer is passed to addDisposable
                        // after subscribing.
                        val observer = CallbackObserver(
                            SuccessCallback(EncryptionResultAction(fragment, 1)),
                            ErrorCallback(ErrorAction(fragment, 3), 3)
                        )
                        request.subscribe(observer)
                        fragment.addDisposable(observer)

                        // Paging state is updated only when the response carries page info.
                        val pageData = fragment.mapData.pageInfo()
                        if (pageData != null) {
                            Logger2.debug("getTotalpage() :: " + pageData.totalPage())
                            // More than one page means another page can be requested.
                            fragment.getViewModel18().hasNextPage.e(pageData.totalPage() > 1)

                            // Map type 1 with no premium items and more than one page loads
                            // further pages. With premium items, or with any other map type,
                            // loadMorePending is cleared instead. With map type 1, no premium
                            // items and a single page, loadMorePending is left unchanged.
                            if (fragment.getViewModel18().getMapType() == 1) {
                                val premiumItems = fragment.getViewModel18().premiumItems.d()
                                // A null premium list counts as size 0.
                                if ((premiumItems?.size ?: 0) <= 0) {
                                    if (pageData.totalPage() > 1) {
                                        val viewModel = fragment.getViewModel18()
                                        val totalPage = pageData.totalPage()
                                        // Coordinates and the event id are passed as strings, with
                                        // 0.0 and 0 used when the location data is absent.
                                        val mapX = (fragment.locationData?.data()?.area()?.center()?.mapX()
                                            ?: 0.0).toString()
                                        val mapY = (fragment.locationData?.data()?.area()?.center()?.mapY()
                                            ?: 0.0).toString()
                                        val eventId = (fragment.locationData?.data()?.area()?.center()?.eventId()
                                            ?: 0).toString()
                                        // After more pages are requested, HeaderPaddingTask runs
                                        // on the header view 150 ms later.
                                        viewModel.loadMorePages(totalPage, mapX, mapY, eventId)
                                        (fragment.getBinding() as FragmentMapBinding).headerLayout.headerView.postDelayed(
                                            HeaderPaddingTask(fragment), 150L
                                        )
                                    }
                                } else {
                                    fragment.getViewModel18().loadMorePending = false
                                }
                            } else {
                                fragment.getViewModel18().loadMorePending = false
                            }
                        }
                        (fragment.getBinding() as FragmentMapBinding).mapContainer.postDelayed(
                            PaddingTask(1, fragment), 200L
                        )

                        // Markers and the list are rebuilt only when businesses are present. The
                        // PaddingTask above is posted on the map container 200 ms later in either
                        // case.
                        val data = fragment.mapData.businesses()
                        if (data != null) {
                            // With EventMarkers enabled, the markers are built here so that event
                            // markers can be appended. Otherwise the map view builds the business
                            // markers itself through setBusinessMarkers.
                            if (EventMarkers.isEnabled) {
                                val mapView = (fragment.getBinding() as FragmentMapBinding).mapView
                                mapView.infoWindow?.n()
                                // The markers are collected first and installed after
                                // clearMarkers, so each marker's list index becomes its click
                                // index.
                                val markers = ArrayList<Marker>()

                                // Decide how many hidden event markers are appended after the last business
                                val level = EventMarkers.level
                                val eventMarkerCount: Int
                                // Level 5 or above never adds event markers.
                                if (level < 5) {
                                    // At level 0 with shownCount still 0, the response adds one
                                    // marker and raises shownCount to 1.
                                    if (level == 0 && EventMarkers.shownCount == 0) {
                                        EventMarkers.shownCount = EventMarkers.shownCount + 1
                                        eventMarkerCount = 1
                                    } else {
                                        // The roll is 0 to 99 and hits when it is below chance. A
                                        // miss raises chance by 10 while it is under 100, for
                                        // example from 10 to 20. A hit resets chance to 10, so
                                        // with chance 20 a roll of 15 hits and chance goes back to
                                        // 10.
                                        val roll = Random.nextInt(100)
                                        val chance = EventMarkers.chance
                                        if (roll >= chance) {
                                            if (chance < 100) {
                                                EventMarkers.chance = chance + 10
                                            }
                                            eventMarkerCount = 0
                                        } else {
                                            EventMarkers.chance = 10
                                            // On a hit, level 4 gives one marker. Lower levels
                                            // give two markers when a second roll is below 30 and
                                            // one marker otherwise, and shownCount grows by the
                                            // number added.
                                            if (EventMarkers.level == 4) {
                                                EventMarkers.shownCount++
                                                eventMarkerCount = 1
                                            } else if (Random.nextInt(100) < 30) {
                                                EventMarkers.shownCount += 2
                                                eventMarkerCount = 2
                                            } else {
                                                EventMarkers.shownCount++
                                                eventMarkerCount = 1
                                            }
                                        }
                                    }
                                } else {
                                    eventMarkerCount = 0
                                }
                                Logger2.debug("eventMarkerCount :: $eventMarkerCount")

                                // count is the index, and event markers are appended only after
                                // the business at the last index.
                                data.forEachIndexed { count, temp ->
                                    val circleLabel = count == data.size - 1
                                    // A business with more than one job id has its title cut to 15
                                    // characters and its badge count set to 0. A 20-character
                                    // title keeps its first 15.
                                    if (!temp.jobIds().isNullOrEmpty() && temp.jobIds().size > 1) {
                                        if (temp.title().length > 15) {
                                            temp.setTitle(
                                                temp.title().substring(0, 15)
                                            )
                                        }
                                        temp.setBadgeCount(0)
                                    }

                                    // Each business marker carries the business as its tag. Anchor
                                    // (0.5, 1) puts the icon's bottom center on the coordinate.
                                    val marker = Marker()
                                    marker.tag = temp
                                    marker.position = LatLng(temp.latitude(), temp.longitude())
                                    marker.icon = NaverMapView.getCustomMarker(temp.iconType(), false)
                                    marker.anchor = PointF(0.5f, 1f)
                                    markers.add(marker)

                                    // Because event markers follow the last business only, an
                                    // empty business list gets none, even though the EventMarkers
                                    // state was already changed above.
                                    if (circleLabel) {
                                        when (eventMarkerCount) {
                                            2 -> {
                                                // Each event marker takes its tag, position and icon
                                                // from EventMarkers.getEventTimeLeft for the last
                                                // business and is sized 0 by 0.
                                                val timeLeftMarker =
                                                    Marker().also {
                                                        val eventBusiness = EventMarkers.getEventTimeLeft(temp)
                                                        it.tag = eventBusiness
                                                        it.position = LatLng(eventBusiness.latitude(), eventBusiness.longitude())
                                                        it.icon = NaverMapView.getCustomMarker(eventBusiness.iconType(), false)
                                                        it.anchor = PointF(0.5f, 1f)
                                                        it.width = 0
                                                        it.height = 0
                                                    }
                                                markers.add(timeLeftMarker)

                                                val keywordMarker =
                                                    Marker().also {
                                                        val eventBusiness = EventMarkers.getEventTimeLeft(temp)
                                                        it.tag = eventBusiness
                                                        it.position = LatLng(eventBusiness.latitude(), eventBusiness.longitude())
                                                        it.icon = NaverMapView.getCustomMarker(eventBusiness.iconType(), false)
                                                        it.anchor = PointF(0.5f, 1f)
                                                        it.width = 0
                                                        it.height = 0
                                                    }
                                                markers.add(keywordMarker)
                                            }

                                            1 -> {
                                                val fakeMarker =
                                                    Marker().also {
                                                        val eventBusiness = EventMarkers.getEventTimeLeft(temp)
                                                        it.tag = eventBusiness
                                                        it.position = LatLng(eventBusiness.latitude(), eventBusiness.longitude())
                                                        it.icon = NaverMapView.getCustomMarker(eventBusiness.iconType(), false)
                                                        it.anchor = PointF(0.5f, 1f)
                                                        it.width = 0
                                                        it.height = 0
                                                    }
                                                markers.add(fakeMarker)
                                            }
                                        }
                                    }
                                }

                                // Existing markers are removed before the new set is added.
                                mapView.clearMarkers()

                                // The index i given to MarkerOnClickListener matches the marker's
                                // place in mapView.markers, with business markers first and event
                                // markers last.
                                for (i in 0 until markers.size) {
                                    mapView.markers.add(markers[i])
                                    markers[i].l(MarkerOnClickListener(mapView, i))
                                    markers[i].k(mapView.naverMap)
                                }
                            } else {
                                (fragment.getBinding() as FragmentMapBinding).mapView.setBusinessMarkers(
                                    data,
                                    true
                                ) //지도 위에 표시되는 마커 등록
                            }

                            // The same business list is published to the view model in both marker
                            // paths.
                            fragment.getViewModel18().businessList.e(data)

                            // The pager calls run only when at least one business exists.
                            if (data.isNotEmpty()) {
                                (fragment.getBinding() as FragmentMapBinding).listLayout.pager.d(
                                    0,
                                    false
                                )
                                (fragment.getBinding() as FragmentMapBinding).listLayout.pager.postDelayed(
                                    ua(fragment, 1), 50L
                                )
                            }
                        }

                        // Blinking is stopped first and restarted only when price items are
                        // present. A null price list or null items publishes null price info.
                        fragment.stopBlinkP()
                        val priceList = fragment.mapData.priceInfo()
                        if (priceList != null && priceList.items() != null) {
                            val viewModel = fragment.getViewModel18()
                            viewModel.priceInfo.j(fragment.mapData.priceInfo())
                            fragment.startBlinkP()
                        } else {
                            fragment.getViewModel18().priceInfo.j(null)
                        }

                        // Null conditions mark the condition state as empty; otherwise the
                        // conditions are split into keyword and other groups.
                        val conditions = fragment.mapData.conditions() // 결과목록의 선택현황 출력
                        if (conditions != null) {
                            Logger2.debug("detail conditionList size :: " + conditions.size)
                            Logger2.debug("detail conditionList :: $conditions")

                            val viewModel = fragment.getViewModel18()
                            val conditionList = ArrayList<SearchCondition>()
                            val keywordList = ArrayList<SearchCondition>()
                            // These flags ensure each keyword header is added once, before the
                            // first item of its group.
                            var key_yn_exc = false
                            var key_yn_inc = false

                            // For example, [exclude a, include b, exclude c, other d] gives
                            // keywordList [header -2, a, header -1, b, c] and conditionList [d].
                            // Items are not regrouped under their headers.
                            for (item in conditions) {
                                when (item.group()?.code()) {
                                    "KEYWORD_EXCLUDE" -> {
                                        // 제외
                                        if (!key_yn_exc) {
                                            // The exclude header uses id "-2" and the
                                            // condition_key_type2 string; the include header uses
                                            // "-1" and condition_key_type1.
                                            keywordList.add(
                                                SearchCondition(
                                                    "-2",
                                                    viewModel.getString(R.string.condition_key_type2),
                                                    12
                                                )
                                            )
                                            key_yn_exc = true
                                        }
                                        keywordList.add(item)
                                    }

                                    "KEYWORD_INCLUDE" -> {
                                        // 포함
                                        if (!key_yn_inc) {
                                            keywordList.add(
                                                SearchCondition(
                                                    "-1",
                                                    viewModel.getString(R.string.condition_key_type1),
                                                    12
                                                )
                                            )
                                            key_yn_inc = true
                                        }
                                        keywordList.add(item)
                                    }

                                    else -> conditionList.add(item)
                                }
                            }

                            // isConditionEmpty reflects only non-keyword conditions, so a response
                            // with only keyword conditions still counts as empty.
                            viewModel.conditions.e(conditionList)
                            viewModel.keywordConditions.e(keywordList)
                            // After the lists are published, a ConditionLayoutListener is added to
                            // the condition list's view tree observer on each response that
                            // carries conditions.
                            viewModel.isConditionEmpty.e(conditionList.isEmpty())

                            (fragment.getBinding() as FragmentMapBinding).conditionLayout.conditionList
                                .viewTreeObserver
                                .addOnGlobalLayoutListener(
                                    ConditionLayoutListener(fragment)
                                )
                        } else {
                            fragment.getViewModel18().isConditionEmpty.e(true)
                        }
                    }
                }

                // Runs for every response, including failed ones and null bodies, so loading ends
                // in each case. The order is isLoading false, then updateState(true), then
                // isLoaded true.
                fragment.getViewModel18().isLoading = false
                fragment.getViewModel18().updateState(true)
                fragment.getViewModel18().isLoaded = true
                Unit
            }
        }
    }
}
