package k5;

public final class b_2 {
    public static final geolocation.ErrorCode locationServicesDisabled = geolocation.ErrorCode.locationServicesDisabled;
}
