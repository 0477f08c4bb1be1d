/*
 * A marker interface with no methods; PlayerCoreImpl is one implementer.
 */
package core;
public interface PlayerCore {
}
