// Stand-in for AndroidX media3's Consumer (obfuscated as x1.d).
package x1;
public interface d_2<T> extends util.Consumer<T> {
}
