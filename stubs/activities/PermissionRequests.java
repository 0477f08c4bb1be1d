// Stand-in for AndroidX ActivityCompat.requestPermissions under the name MultiCallback uses.
package activities;

public final class PermissionRequests extends permissions.PermissionRequests {
}
