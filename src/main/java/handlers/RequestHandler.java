package handlers;

public class RequestHandler {
    public static volatile int[] codes = new int[0];
}
