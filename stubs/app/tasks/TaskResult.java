// Stand-in for Play services' Task under the name app.tasks.TaskResult.
package app.tasks;

public interface TaskResult<T> extends tasks.Outcome<T> {
}
