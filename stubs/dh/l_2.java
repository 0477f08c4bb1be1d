// Stand-in for Kotlin's Function1 under its obfuscated name dh.l_2: c is invoke.
package dh;

public interface l_2<P, R> {
    R c(P value);
}
