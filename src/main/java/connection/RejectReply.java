package connection;

public interface RejectReply {
    void onError(Failure failure);
}
