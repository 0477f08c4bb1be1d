/*
 * Single-method callback that receives one result object of any type.
 */
package work;

public interface Responder {
    void respond(Object result);
}
