/*
 * Stand-in for the Mobile Ads SDK's remote settings service: it keeps what it is given, and its
 * calls may throw RemoteException as the remote ones do.
 */
package adsinit;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.db;

public class AdsService {
    public bn initListener;
    public db adapterCreator;

    public void setInitListener(bn listener) throws RemoteException {
        initListener = listener;
    }

    public void setAdapterCreator(db creator) throws RemoteException {
        adapterCreator = creator;
    }
}
