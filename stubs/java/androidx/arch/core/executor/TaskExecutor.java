/*
 * Stand-in for AndroidX arch core's TaskExecutor (not served here), the library base of the app's
 * executors; nothing of it is called.
 */
package androidx.arch.core.executor;

public abstract class TaskExecutor {
}
