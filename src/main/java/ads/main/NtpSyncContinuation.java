/*
 * A coroutine body that resolves an NTP host and queries each resolved address in turn with
 * NtpClient. It stores the first computed clock offset in MainActivity.ntpOffset and sets
 * syncState.value to true. create copies the four captured values onto a new completion, and
 * invoke runs that copy once and returns Empty.INSTANCE whatever invokeSuspend produced. The DNS
 * lookup blocks the calling thread.
 */
package ads.main;

import android.util.Log;

import checks.BoolHolder;
import checks.Checks;

import com.drabeza.discodisco.MainActivity;

import continuations.Resumable;

import failures.ResultChecks;

import functions.TwoArgFunction;

import java.net.InetAddress;

import ntp.NtpClient;
import ntp.NtpResult;

import results.Empty;

import suspending.SuspendBody;

public final class NtpSyncContinuation extends SuspendBody implements TwoArgFunction {
    public final String host;
    public final NtpClient ntpClient;
    public final MainActivity activity;
    /**
     * A holder shared with the caller; it is left unchanged when no address yields an offset.
     */
    public final BoolHolder syncState;

    public NtpSyncContinuation(String host, NtpClient ntpClient, MainActivity mainActivity, BoolHolder syncState, Resumable completion) {
        super(completion);
        this.host = host;
        this.ntpClient = ntpClient;
        this.activity = mainActivity;
        this.syncState = syncState;
    }

    @Override
    public final Resumable create(Resumable completion) {
        return new NtpSyncContinuation(this.host, this.ntpClient, this.activity, this.syncState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NtpSyncContinuation ntpSyncContinuation = (NtpSyncContinuation) create((Resumable) completion);
        Empty unit = Empty.INSTANCE;
        ntpSyncContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            MainActivity mainActivity = this.activity;
            ResultChecks.throwOnFailure(result);
            // An unresolvable host throws UnknownHostException here, outside the per-address try,
            // so it reaches the outer catch and propagates.
            InetAddress[] allByName = InetAddress.getAllByName(this.host);
            Checks.checkNotNull(allByName);
            // Tries each resolved address until one yields an offset.
            for (InetAddress inetAddress : allByName) {
                try {
                    Log.d("NTP", "Attempting to sync time with " + inetAddress);
                    NtpResult response = this.ntpClient.request(inetAddress);
                    // offset is read only after compute; a null offset counts as a failure for
                    // this address, and the loop moves on to the next one.
                    response.compute();
                    Long offset = response.offset;
                    if (offset != null) {
                        mainActivity.ntpOffset = offset;
                        Log.d("NTP", "Successfully synced time with " + inetAddress + ", offset: " + mainActivity.ntpOffset);
                        this.syncState.value = true;
                        break;
                    }
                    Log.e("NTP", "Offset is null for " + inetAddress);
                } catch (Exception e) {
                    Log.e("NTP", "Failed to get time from " + inetAddress + ": " + e.getMessage());
                }
            }
            return Empty.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as UnknownHostException leave invokeSuspend
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
