/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind given at construction,
 * on whatever thread executes this Runnable. Each branch of run casts owner and payload to the
 * types that kind expects, so a caller must pair kind with matching objects or the cast throws
 * ClassCastException. The branches cover fragment transition completion, media event forwarding,
 * image compression replies, barcode scan results, deferred set insertion, Firebase app
 * initialization and map tile requests. Any kind not matched from 0 to 14 is treated as a tile
 * request.
 */
package dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Handler
import android.util.Pair

import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController

import playback.SourceRegistry
import playback.StatCounters
import app.media.DatabaseCallbacks

import com.journeyapps.barcodescanner.CaptureManager

import maps.TileController

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays

/**
 * owner and payload have no fixed type; their meaning is set by kind, and run changes state only
 * through the objects they point to.
 */
class DispatchTask(
    val owner: Any?,
    val kind: Int,
    val payload: Any?,
) : Runnable {

    /**
     * Puts the guard in owner and the runnable in payload with kind 10, so run executes the
     * runnable and passes any Exception it throws to the handler's outer object.
     */
    constructor(runnable: Runnable, guard: background.WorkerPool.FailureHandler) : this(guard, 10, runnable)

    override fun run() {
        when (kind) {
            0 -> {
                val guard = owner as SerialQueue.Executor
                val runnable = payload as Runnable
                // The finally block tells the executor the task is done even when the runnable
                // throws; the exception still propagates to the caller of run.
                try {
                    runnable.run()
                } finally {
                    guard.onTaskFinished()
                }
            }
            1 -> (owner as DefaultSpecialEffectsController).applyContainerChanges(payload as SpecialEffectsController.FragmentStateManagerOperation)
            2 -> {
                val operation = owner as SpecialEffectsController.FragmentStateManagerOperation
                val effect = payload as DefaultSpecialEffectsController.SpecialEffectsInfo
                // The log line is built only when verbose logging is enabled for FragmentManager;
                // the effect is completed either way.
                if (FragmentManager.isLoggingEnabled(android.util.Log.VERBOSE)) {
                    android.util.Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.completeSpecialEffect(effect)
            }
            3 -> {
                val pair = payload as Pair<*, *>
                // The pair's first element is passed as the Int argument and the second as the
                // period key; a pair holding other types throws ClassCastException.
                val parent = (owner as SourceRegistry.EventForwarder).outer
                parent.events.onSourceEvent(pair.first as Int, pair.second as sources.Source.PeriodKey)
            }
            4 -> {
                val dispatcher = owner as audio.AudioEvents.Dispatcher
                val counters = payload as StatCounters
                // Taking the lock makes the counters' latest values visible to this thread.
                synchronized(counters) {}
                dispatcher.listener.onCountersUpdated(counters)
            }
            5 -> {
                val iface = owner as audio.AudioOutput.Listener
                val config = payload as audio.AudioOutput.TrackConfig
                val dispatcher = (iface as audio.AudioRenderer.OutputListener).outer.eventDispatcher
                val handler: Handler? = dispatcher.handler
                // When the dispatcher has no handler, the config is dropped and nothing is posted.
                if (handler != null) {
                    handler.post(posting.PostedTask(dispatcher, 3, config))
                }
            }
            6 -> {
                val item = payload as jobs.Job
                item.perform()
            }
            7 -> {
                val task = owner as compression.CompressJob
                val context = payload as Context
                val data = task.call.arguments as List<*>
                val source = data[0] as ByteArray
                val sourceWidth = data[1] as Int
                val sourceHeight = data[2] as Int
                val left = data[3] as Int
                val top = data[4] as Int
                val respectExif = data[5] as Boolean
                val rotation = data[6] as Int
                val compressFormat = data[7] as Boolean
                val quality = data[8] as Int

                // EXIF rotation is read only when respectExif is true; any exception while parsing
                // yields 0, so damaged metadata leaves the dimensions unswapped.
                val orientation = if (respectExif) {
                    try {
                        exif.ExifReader(ByteArrayInputStream(source)).rotationDegrees()
                    } catch (ignored: Exception) {
                        0
                    }
                } else {
                    0
                }

                // A quarter turn swaps the width and height passed on.
                val sideways = orientation == 90 || orientation == 270
                // For example, a 4000 by 3000 source with EXIF orientation 90 is passed as 3000
                // wide and 4000 high, while orientation 180 keeps 4000 by 3000.
                val outputWidth = if (sideways) sourceHeight else sourceWidth
                val outputHeight = if (sideways) sourceWidth else sourceHeight
                // The Int read from index 6 of the arguments is the key into the handler registry;
                // an unknown key is logged and answered with null instead of throwing.
                val handler = formats.FormatRegistry.handlers.get(rotation)
                if (handler == null) {
                    logging.Logger.log("No support format.")
                    task.reply(null)
                } else {
                    val extraTop = top + orientation
                    val output = ByteArrayOutputStream()
                    try {
                        handler.compress(
                            context,
                            source,
                            output,
                            outputWidth,
                            outputHeight,
                            left,
                            extraTop,
                            compressFormat,
                            quality,
                        )
                        // The reply carries the compressed bytes only after compress returns
                        // normally.
                        task.reply(output.toByteArray())
                    } catch (error: Exception) {
                        // A compress failure is printed only in verbose mode and answered with
                        // null, so the caller sees no exception.
                        if (plugin.PluginSettings.verbose) {
                            error.printStackTrace()
                        }
                        task.reply(null)
                    } finally {
                        // Closing in finally runs on both the success and the failure path.
                        output.close()
                    }
                }
            }
            8 -> {
                val update = owner as streams.Stream.PendingUpdate
                (payload as streams.Stream).applyUpdate(update.id, update.data)
            }
            9 -> addToSet()
            10 -> {
                val userTask = owner as background.WorkerPool.FailureHandler
                val task = payload as Runnable
                try {
                    task.run()
                } catch (error: Exception) {
                    (userTask as background.WorkerPool.OwnerFailureHandler).outer.onTaskFailed(error)
                }
            }
            11 -> {
                val listener = owner as CaptureManager.BarcodeResultCallback
                val result = payload as scan.ScanOutcome
                val scanner = listener.outer
                var bitmapPath: String? = null
                // The frame image is saved only when returnBarcodeImagePath is set.
                if (scanner.returnBarcodeImagePath) {
                    val source = result.frame
                    val rect = Rect(0, 0, source.image.width, source.image.height)
                    val image = YuvImage(source.image.data, source.imageFormat, source.image.width, source.image.height, null)
                    val output = ByteArrayOutputStream()
                    // The YUV frame is first encoded to JPEG at quality 90 so BitmapFactory can
                    // decode it from bytes.
                    image.compressToJpeg(rect, 90, output)
                    val bytes = output.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 halves each dimension on decode, so a 1280 by 720 frame
                    // becomes a 640 by 360 bitmap.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    if (source.rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(source.rotation.toFloat())
                        // Rotation is applied after downsampling, so the rotated copy is built
                        // from the smaller bitmap.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }

                    try {
                        // The file goes to the activity's cache directory under a generated name;
                        // if creating or writing it throws IOException, a warning is logged and
                        // the scan result is still returned without an image path.
                        val bitmapFile = File.createTempFile("barcodeimage", ".jpg", scanner.activity.cacheDir)
                        val bitmapStream = FileOutputStream(bitmapFile)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bitmapStream)
                        bitmapStream.close()
                        bitmapPath = bitmapFile.absolutePath
                    } catch (error: IOException) {
                        android.util.Log.w("CaptureManager", "Unable to create temporary file and store bitmap! $error")
                    }
                }

                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                intent.putExtra("SCAN_RESULT", result.rawResult.text)
                val rawResult = result.rawResult
                intent.putExtra("SCAN_RESULT_FORMAT", rawResult.format.toString())
                // Raw bytes are added only when present and non-empty.
                rawResult.rawBytes?.takeIf { it.isNotEmpty() }?.let {
                    intent.putExtra("SCAN_RESULT_BYTES", it)
                }

                val metadata = rawResult.metadata
                if (metadata != null) {
                    if (metadata.containsKey(barcode.MetadataKey.UPC_EAN_EXTENSION)) {
                        intent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            metadata[barcode.MetadataKey.UPC_EAN_EXTENSION].toString(),
                        )
                    }
                    // Each metadata entry is added only when present; these casts throw if the map
                    // holds an unexpected type for a key.
                    val orientation = metadata[barcode.MetadataKey.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val error = metadata[barcode.MetadataKey.ERROR_CORRECTION_LEVEL] as String?
                    if (error != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", error)
                    }
                    val segments = metadata[barcode.MetadataKey.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (segments != null) {
                        // Segments become numbered extras starting at 0, so two segments produce
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var index = 0
                        for (segment in segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$index", segment)
                            index++
                        }
                    }
                }

                if (bitmapPath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", bitmapPath)
                }

                // setResult is called before closeAndFinish, since Android delivers only a result
                // that is set before an activity finishes.
                scanner.activity.setResult(Activity.RESULT_OK, intent)
                scanner.closeAndFinish()
            }
            12 -> (owner as storage.Database).execute(payload as calls.PendingCall)
            13 -> {
                val result = owner as results.ChannelResult
                val payload = payload as List<*>
                result.reply.success(payload)
            }
            14 -> initializeApps()
            else -> {
                // Any kind not matched above lands here, so the owner must then be a TileRequest.
                val iface = owner as TileController.TileRequest
                val params = payload as maps.Messages.TilePoint
                val result = iface.outer
                val delegate = result.callbackApi
                // zoom is widened to Long and sent as the third list element, after the overlay id
                // and the tile point.
                val delay = iface.zoom.toLong()
                val channel = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile" + delegate.channelSuffix
                // A new channel object is made for each request on a name ending in the delegate's
                // suffix; the reply goes to a DatabaseCallbacks built with kind 8 and the same
                // channel name.
                messaging.MessageChannel<Any?>(
                    delegate.messenger,
                    channel,
                    maps.Messages.MessagesCodec.INSTANCE,
                    null,
                ).send(
                    ArrayList(Arrays.asList<Any?>(result.tileOverlayId, params, delay)),
                    DatabaseCallbacks(iface, 8, channel),
                )
            }
        }
    }

    // Adds the value to the pending set, or resolves it into the resolved set once that exists.
    private fun addToSet() {
        val set = owner as components.DeferredSet
        val value = payload as inject.LazyValue
        var element: Any? = value
        // Checking resolved and adding happen under one lock, so a concurrent switch from pending
        // to resolved cannot send the value into the stale set.
        synchronized(set) {
            val target = if (set.resolved == null) {
                set.pending
            } else {
                // get is called only once the resolved set exists, so a value added while pending
                // is stored as the unresolved LazyValue itself.
                element = value.get()
                set.resolved
            }
            target.add(element)
        }
    }

    /**
     * Gathers an init result for every known app and completes the completer with them, or fails
     * it if any step throws.
     */
    private fun initializeApps() {
        val plugin = owner as firebase.FirebaseCorePlugin
        val completer = payload as tasks.Completer<List<firebase.CoreMessages.AppInitResult>>
        try {
            // The first call only marks the plugin; later calls block until the reinitialize task
            // finishes before the instances are read.
            if (!plugin.initializedOnce) {
                plugin.initializedOnce = true
            } else {
                tasks.TaskAwaiter.await(FlutterFirebasePluginRegistry.didReinitializeFirebaseCore())
            }
            // The instances are copied under the lock so that the loop below, which blocks, does
            // not hold it.
            val apps = synchronized(appcore.CoreApp.LOCK) {
                ArrayList(appcore.CoreApp.INSTANCES.values)
            }
            val results = ArrayList<firebase.CoreMessages.AppInitResult>(apps.size)
            for (app in apps) {
                val appCompleter = tasks.Completer<firebase.CoreMessages.AppInitResult>()
                // Each app runs on the cached thread pool but is awaited before the next is
                // started, so apps initialize one at a time and the results keep the snapshot's
                // order.
                FlutterFirebasePlugin.cachedThreadPool.execute(runnables.CoreInitTask(plugin, app, appCompleter, 1))
                results.add(tasks.TaskAwaiter.await(appCompleter.task) as firebase.CoreMessages.AppInitResult)
            }
            completer.complete(results)
        } catch (e: Exception) {
            // Any exception thrown above fails the completer and discards the results gathered so
            // far.
            completer.fail(e)
        }
    }
}
