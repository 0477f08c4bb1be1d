/*
 * Runs one of many unrelated actions chosen by kind, casting target and argument to the pair of
 * types that action expects. A mismatched pair fails only at run time, with a ClassCastException.
 * The actions complete fragment transition effects, forward period and release events to
 * listeners, compress an image and reply with its bytes, and finish a scheduled job. Others
 * release an audio track, run a task that reports its own failure, and complete or fail a
 * Completer for token deletion, app disposal and the notification permission request. Any kind
 * outside 1 to 22 falls through to the permission branch.
 */
package app.tasks2

import android.Manifest
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioTrack
import android.util.Log
import android.util.Pair
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import app.bridge.SourceRegistry
import app.bridge.Stats
import app.media.ListenerDispatch
import apps.AppInstance
import audio.AudioEvents
import audio.AudioOutput
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import compress.CompressTask
import contextcompat.ContextHelper
import core.Latch
import core.Monitor
import decoding.DecoderEvents
import effects.ViewStates
import events.EventSource
import exif.ExifReader
import formats.Formats
import io.flutter.plugins.firebase.messaging.ContextHolder
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import logging.Logger
import notifications.NotificationPlugin
import permissions.PermissionRequests
import pipeline.Pipeline
import playback.PlaybackSource
import requests.Request
import sender.SenderIds
import session.BackDispatcher
import session.SessionRegistry
import settings.Settings
import sink.Engine
import sink.Signal
import sink.StatsListener
import source.Source
import storage.Database
import streams.SessionManager
import streams.Stream
import tasks.Completer
import worker.TaskExecutor

/**
 * Nothing is checked when the object is built; target and argument are only cast inside run,
 * according to kind.
 */
class TaskRunnable(
    val target: Any,
    val kind: Int,
    val argument: Any,
) : Runnable {

    /**
     * Handles kind 13. The finally block always opens the latch and counts down the pending
     * releases, so a thread waiting on the latch is freed even if flush or release throws.
     */
    private fun releaseAudioTrack() {
        val audioTrack = target as AudioTrack
        val latch = argument as Latch
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            latch.open()
            // The count is changed under releaseLock so that two releases finishing together
            // cannot both read the same value. With 2 pending, the first release leaves 1 and
            // keeps the executor; the second reaches 0, shuts the executor down and clears it.
            synchronized(AudioOutput.releaseLock) {
                if (--AudioOutput.pendingReleaseCount == 0) {
                    AudioOutput.releaseExecutor.shutdown()
                    AudioOutput.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Each branch expects a fixed target type and argument type, and the cast happens before any
     * work is done.
     */
    override fun run() {
        when (kind) {
            1 -> {
                // For kind 1, the completion is logged at verbose level only when FragmentManager
                // logging allows it, and then the special effect described by info is completed.
                with(target as SpecialEffectsController.FragmentStateManagerOperation) {
                    val info = argument as DefaultSpecialEffectsController.SpecialEffectsInfo
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "Transition for operation $this has completed")
                    }
                    completeSpecialEffect(info)
                }
            }
            2 -> {
                with(target as SpecialEffectsController) {
                    (argument as SpecialEffectsController.Operation).run {
                        // The final state is applied only if the operation is still in the
                        // controller's pending list; an operation already removed from that list
                        // leaves the view untouched.
                        if (this@with.pendingOperations.contains(this)) {
                            ViewStates.applyState(
                                finalState,
                                fragment.mView,
                                this@with.container,
                            )
                        }
                    }
                }
            }
            3 -> {
                // For kind 3, the argument is a Pair of an Int and a Source.PeriodId, passed in
                // that order. Kind 11 does the same with a PlaybackSource.PeriodId.
                with(target as SourceRegistry.ForwardingListener) {
                    (argument as Pair<*, *>).run {
                        outer.eventListener.onPeriodEvent(
                            first as Int,
                            second as Source.PeriodId,
                        )
                    }
                }
            }
            4 -> {
                with(target as EventSource.SourceListener) {
                    listener.onReleased(argument as String)
                }
            }
            5 -> {
                with(target as Pipeline.PendingCall) {
                    (argument as Pipeline).deliver(first, second)
                }
            }
            6 -> {
                Guards.check(target)
                // this path always ends in a NullPointerException
                throw NullPointerException()
            }
            7 -> {
                with(target as Engine.Callbacks) {
                    (argument as Signal).fire()
                }
            }
            8 -> {
                with(target as StatsListener.CompletionListener) {
                    val stats = argument as Stats
                    // taking the lock once makes earlier updates to the stats visible here
                    synchronized(stats) {}
                    listener.onStats(stats)
                }
            }
            9 -> {
                // call.arguments must be a list of at least ten entries in this order: path,
                // minWidth, minHeight, quality, rotate, autoCorrect, formatType, keepExif,
                // sampleSize, retries. A short list or a wrong type throws before any reply is
                // sent.
                with(target as CompressTask) {
                    val context = argument as Context
                    val list = call.arguments as List<*>
                    val path = list[0] as String
                    val minWidth = list[1] as Int
                    val minHeight = list[2] as Int
                    val quality = list[3] as Int
                    val rotate = list[4] as Int
                    val autoCorrect = list[5] as Boolean
                    val formatType = list[6] as Int
                    val keepExif = list[7] as Boolean
                    val sampleSize = list[8] as Int
                    val retries = list[9] as Int
                    // When no handler is registered for formatType, the caller receives a null
                    // reply and nothing is compressed.
                    val handler = Formats.handlers.get(formatType)
                    if (handler == null) {
                        Logger.log("No support format.")
                        reply(null)
                    } else {
                        var exifRotation = 0
                        // The EXIF rotation is read only when autoCorrect is true; otherwise it
                        // stays 0, and the limits and rotation come straight from the arguments.
                        if (autoCorrect) {
                            try {
                                val bytes = File(path).readBytes()
                                exifRotation = ExifReader(ByteArrayInputStream(bytes)).rotationDegrees()
                            } catch (e: Exception) {
                                // an unreadable file or EXIF data leaves the rotation at 0
                            }
                        }
                        // a quarter turn swaps the width and height limits
                        val targetWidth: Int
                        val targetHeight: Int
                        // For example, with minWidth 1920, minHeight 1080 and an EXIF rotation of
                        // 90, the handler receives a width of 1080 and a height of 1920.
                        if (exifRotation != 90 && exifRotation != 270) {
                            targetWidth = minWidth
                            targetHeight = minHeight
                        } else {
                            targetWidth = minHeight
                            targetHeight = minWidth
                        }
                        // The two angles are added without being reduced, so a rotate of 90 with
                        // an EXIF rotation of 270 passes 360 to the handler.
                        val totalRotation = rotate + exifRotation
                        val stream = ByteArrayOutputStream()
                        try {
                            handler.compress(
                                context,
                                path,
                                stream,
                                targetWidth,
                                targetHeight,
                                quality,
                                totalRotation,
                                keepExif,
                                sampleSize,
                                retries,
                            )
                            // The bytes are sent only after compress returns. Any exception sends
                            // a null reply instead, and prints a stack trace only when
                            // Settings.debug is set. The stream is closed in every case.
                            reply(stream.toByteArray())
                        } catch (e: Exception) {
                            if (Settings.debug) {
                                e.printStackTrace()
                            }
                            reply(null)
                        } finally {
                            stream.close()
                        }
                    }
                }
            }
            10 -> {
                with(target as JobInfoSchedulerService) {
                    // Passing false tells the job scheduler that this job does not need to be
                    // rescheduled.
                    jobFinished(argument as JobParameters, false)
                }
            }
            11 -> {
                with(target as SessionRegistry.ForwardingListener) {
                    (argument as Pair<*, *>).run {
                        outer.eventListener.onPeriodEvent(
                            first as Int,
                            second as PlaybackSource.PeriodId,
                        )
                    }
                }
            }
            12 -> {
                with(target as AudioEvents.StreamListener) {
                    listener.onReleased(argument as String)
                }
            }
            13 -> {
                releaseAudioTrack()
            }
            14 -> {
                with(target as SessionManager.Reference) {
                    val format = argument as BackDispatcher
                    val manager = outer
                    // The session is acquired and the reference is registered only while the
                    // manager has active users and this reference has not been released.
                    // checkNotNull throws IllegalStateException if the manager has no looper.
                    if (manager.activeCount != 0 && !released) {
                        session = manager.acquire(checkNotNull(manager.looper), events, format, false)
                        manager.references.add(this)
                    }
                }
            }
            15 -> {
                with(target as Stream.Update) {
                    (argument as Stream).update(first, second)
                }
            }
            16 -> {
                // For kind 16, the observer is handed the monitor's current value at the moment
                // this task runs.
                with(target as Monitor) {
                    (argument as Monitor.Observer).onChanged(current())
                }
            }
            17 -> {
                with(target as DecoderEvents.SubscriptionListener) {
                    listener.onReleased(argument as String)
                }
            }
            18 -> {
                with(target as Runnable) {
                    val handle = argument as TaskExecutor.TaskHandle
                    // For kind 18, an Exception thrown by the wrapped runnable is first reported
                    // to the task's outer executor and then rethrown, so the running thread still
                    // sees it. Errors are neither caught nor reported.
                    try {
                        run()
                    } catch (e: Exception) {
                        (handle as TaskExecutor.RunningTask).outer.exception(e)
                        throw e
                    }
                }
            }
            19 -> {
                with(target as FirebaseMessaging) {
                    (argument as Completer<Any?>).run {
                        try {
                            // The token is deleted for the default sender id of this app, and the
                            // Completer is completed with null. Any exception from the deletion
                            // fails it instead.
                            this@with.registrationClient.deleteToken(SenderIds.defaultFor(this@with.firebaseApp))
                            complete(null)
                        } catch (e: Exception) {
                            fail(e)
                        }
                    }
                }
            }
            20 -> {
                with(target as Database) {
                    execute(argument as Request)
                }
            }
            21 -> {
                with(target as String) {
                    (argument as Completer<Any?>).run {
                        try {
                            // For kind 21, target names the app instance to dispose. An exception
                            // from the lookup fails the Completer, while an IllegalStateException
                            // from dispose still counts as success.
                            val app = AppInstance.get(this@with)
                            try {
                                app.dispose()
                            } catch (e: IllegalStateException) {
                                // a failing disposal is ignored
                            }
                            complete(null)
                        } catch (e: Exception) {
                            fail(e)
                        }
                    }
                }
            }
            22 -> {
                with(target as Intent) {
                    (argument as CountDownLatch).run {
                        // For kind 22, the intent and the latch are handed to the background
                        // executor, which runs the Dart callback in the background isolate.
                        FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.executeDartCallbackInBackgroundIsolate(this@with, this)
                    }
                }
            }
            else -> {
                with(target as NotificationPlugin) {
                    (argument as Completer<Any?>).run {
                        val result = HashMap<String, Any>()
                        try {
                            // A granted permission answers at once with authorizationStatus 1, without
                            // asking for permission.
                            if (ContextHelper.checkSelfPermission(ContextHolder.getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                val requester = this@with.permissionManager
                                val currentActivity = this@with.activity
                                // This dispatch holds the result map and the Completer, and it
                                // becomes requester.callback so that the permission answer can
                                // complete them.
                                val dispatch = ListenerDispatch(result, 7, this)
                                val message: String
                                if (requester.requestInProgress) {
                                    message = "A request for permissions is already running, please wait for it to finish before doing another request."
                                } else {
                                    if (currentActivity != null) {
                                        requester.callback = dispatch
                                        val permissions = ArrayList<String>()
                                        permissions.add("android.permission.POST_NOTIFICATIONS")
                                        val requested = permissions.toTypedArray()
                                        if (!requester.requestInProgress) {
                                            // The request is sent with code 240 and marked as in
                                            // progress. The return leaves the Completer pending
                                            // until the callback answers it.
                                            PermissionRequests.request(currentActivity, requested, 240)
                                            requester.requestInProgress = true
                                        }
                                        return
                                    }
                                    // Reached only when no request is running and there is no
                                    // current activity to ask from.
                                    message = "Unable to detect current Android Activity."
                                }
                                fail(Exception(message))
                            } else {
                                result["authorizationStatus"] = 1
                                complete(result)
                            }
                        } catch (e: Exception) {
                            fail(e)
                        }
                    }
                }
            }
        }
    }
}
