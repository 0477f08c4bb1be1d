package analytics;
public final class AnalyticsTracker {
    public static int counter;
}
