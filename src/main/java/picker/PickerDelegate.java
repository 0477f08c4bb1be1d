/*
 * Runs one picker request at a time. setPendingRequest stores the reply, then a capture or picker
 * activity runs, and onActivityResult or onRequestPermissionsResult ends the request through
 * finish, which takes and clears the pending reply. Captures write to a temp file in the cache
 * directory, and that file's path is what succeeds. Picked content URIs are copied to temp files,
 * so the result is a list of file paths. The synchronized slot methods refuse a second request
 * while one is open and answer each stored reply at most once.
 */
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class PickerDelegate {
    public interface PermissionManager {
    }

    public static class ActivityPermissionManager implements PermissionManager {
        public final Activity activity;

        public ActivityPermissionManager(Activity activity) {
            this.activity = activity;
        }
    }

    public final Activity activity;
    public final PermissionManager permissionManager;
    /**
     * Only the value 2 changes launchCapture, where it adds a camera-facing extra.
     */
    public int cameraDevice = 1;
    /**
     * Reply of the open request, or null when no request is open; it is guarded by this object's
     * lock.
     */
    private ResultReply pending;
    /**
     * Temp file from the last capture launch; onActivityResult returns its path for capture codes.
     */
    private File cameraFile;

    public PickerDelegate(Activity activity, PermissionManager permissionManager) {
        this.activity = activity;
        this.permissionManager = permissionManager;
    }

    /**
     * Returns false and stores nothing when a request is already open. The option arguments are
     * not kept.
     */
    public synchronized boolean setPendingRequest(Messages.SelectionOptions imageOptions,
            Messages.VideoOptions videoOptions, ResultReply reply) {
        if (pending != null) {
            return false;
        }
        pending = reply;
        return true;
    }

    /**
     * Sends the already-active error to a reply that setPendingRequest refused.
     */
    public static void finishWithAlreadyActive(ResultReply reply) {
        reply.error(new Messages.PickerError("already_active", "Image picker is already active"));
    }

    /**
     * Reading and clearing the slot under the lock stops two finishes from both replying.
     */
    private synchronized ResultReply takePending() {
        ResultReply reply = pending;
        pending = null;
        return reply;
    }

    /**
     * Non-null paths mean success, even when the list is empty; otherwise an error with the given
     * code is sent. Does nothing when no request is open.
     */
    private void finish(List<String> paths, String errorCode, String message) {
        ResultReply reply = takePending();
        if (reply != null && paths != null) {
            reply.success(paths);
        } else if (reply != null) {
            reply.error(new Messages.PickerError(errorCode, message));
        }
    }

    public void launchCamera() {
        // Request code 2343 is one of the two codes that onActivityResult answers with cameraFile.
        launchCapture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", 2343);
    }

    public void launchVideoCapture() {
        launchCapture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", 2353);
    }

    private void launchCapture(String action, String suffix, int requestCode) {
        Intent intent = new Intent(action);
        if (cameraDevice == 2) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        try {
            // The file exists before launch so the camera app has a target to write into.
            cameraFile = File.createTempFile("image_picker", suffix, activity.getCacheDir());
            activity.startActivityForResult(intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
                    requestCode);
        } catch (Exception e) {
            finish(null, "no_available_camera", e.toString());
        }
    }

    /**
     * Handles only codes 2345 and 2355. An empty or denied result fails the request, and a grant
     * retries the matching capture.
     */
    public boolean onRequestPermissionsResult(int requestCode, int[] results) {
        if (requestCode != 2345 && requestCode != 2355) {
            return false;
        }
        if (results.length == 0 || results[0] != 0) {
            finish(null, "camera_access_denied", "The user did not allow camera access.");
        } else if (requestCode == 2345) {
            launchCamera();
        } else {
            launchVideoCapture();
        }
        return true;
    }

    /**
     * Claims five request codes and finishes the pending request for each of them. A result other
     * than RESULT_OK still succeeds, with an empty list. Capture codes return the temp file;
     * otherwise multi-select clip items are preferred over the single data URI.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 2342 && requestCode != 2343 && requestCode != 2346 && requestCode != 2352
                && requestCode != 2353) {
            return false;
        }
        List<String> paths = new ArrayList<>();
        try {
            ClipData clip = data == null ? null : data.getClipData();
            boolean ok = resultCode == Activity.RESULT_OK;
            if (ok && (requestCode == 2343 || requestCode == 2353)) {
                paths.add(cameraFile.getPath());
            } else if (ok && clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    paths.add(pathOf(clip.getItemAt(i).getUri()));
                }
            } else if (ok && data != null && data.getData() != null) {
                paths.add(pathOf(data.getData()));
            }
            finish(paths, null, null);
        } catch (IOException e) {
            finish(null, "read_failed", e.getMessage());
        }
        return true;
    }

    /**
     * file: URIs return their path as it is. Any other URI is copied through the content resolver
     * into a new cache temp file. REPLACE_EXISTING is needed because createTempFile has already
     * created the target, and Files.copy would otherwise throw.
     */
    private String pathOf(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File target = File.createTempFile("image_picker", null, activity.getCacheDir());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return target.getPath();
    }
}
