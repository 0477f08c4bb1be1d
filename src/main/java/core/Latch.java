/*
 * A one-way gate: block() waits until open() is called, and no shown method closes it again.
 */
package core;
public class Latch {
    public boolean isOpen;
    public synchronized void open() {
        isOpen = true;
        notifyAll();
    }
    public synchronized void block() throws InterruptedException {
        while (!isOpen) {
            wait();
        }
    }
}
