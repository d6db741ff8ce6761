/*
 * A frame for the suspending MainActivity.syncNtpTime, whose fields keep that function's locals
 * and resume point between suspensions. invokeSuspend re-enters syncNtpTime with this frame.
 */
package ads.main;

import checks.BoolHolder;

import com.drabeza.discodisco.MainActivity;

import continuations.Resumable;

import java.util.Iterator;

import ntp.NtpClient;

import suspending.SuspendFrame;

public final class MainActivityContinuation extends SuspendFrame {
    // Locals kept across suspension of syncNtpTime.
    public MainActivity savedActivity;
    public Iterator iterator;
    public String host;
    public NtpClient ntpClient;
    public Object result;
    public BoolHolder syncState;
    public int label;
    public final MainActivity activity;

    public MainActivityContinuation(MainActivity mainActivity, Resumable completion) {
        super(completion);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The resumed value is stored and the sign bit of label is set before syncNtpTime is
        // called again with this same frame.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.syncNtpTime(this.activity, this);
    }
}
