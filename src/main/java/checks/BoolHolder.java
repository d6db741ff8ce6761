/*
 * ntpSync passes one to NtpSyncContinuation and reads value after invoke returns.
 */
package checks;

/**
 * A boolean that a coroutine body sets for its caller.
 */
public final class BoolHolder {
    public boolean value;
}
