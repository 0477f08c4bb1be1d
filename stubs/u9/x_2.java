// Stand-in for Play services' concrete task under its obfuscated name u9.x_2.
package u9;

public abstract class x_2<T> extends i_2<T> {
}
