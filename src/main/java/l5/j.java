package l5;

public final class j {
    public static java.util.Map<String, Object> a(android.location.Location location) {
        return geolocation.LocationMapper.toMap(location);
    }
}
