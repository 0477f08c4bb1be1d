// Stand-in for Play services' concrete task (zzw).
package tasks;

public class ResultTask<T> extends Task<T> {
}
