package l5;

public interface l_2 {
    void a(boolean usable);
}
