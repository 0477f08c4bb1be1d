/*
 * Final subclass exposing the static helpers of checks.Checks under the check package.
 */
package check;

public final class Checks extends checks.Checks {
}
