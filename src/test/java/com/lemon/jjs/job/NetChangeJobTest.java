/*
 * Drives the app through a connectivity change and checks the device record it sends. The test
 * starts the main screen and waits for the sale list. It then uses Robolectric shadows to set an
 * active Wi-Fi network with a known BSSID, broadcasts the change and runs the main looper so the
 * app handles it at once. Opening a goods detail then makes the app send its record. The test
 * finds that record among those BackendStub holds by matching this device's id.
 */
package com.lemon.jjs.job;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.ECGoodsDetailActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.stub.BackendStub;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 25: a network change saves the device/network record, which the app then sends (sendAppInfo). */
public class NetChangeJobTest extends MemberJobBase {

    @Test
    public void aNetworkChangeSavesTheRecordThatIsSent() throws Exception {
        final MainActivity main = startMain();
        final ListView sale = (ListView) main.findViewById(R.id.id_list_view);
        waitUntil(() -> texts(sale).contains("纯棉条纹T恤"));

        // the phone joins a Wi-Fi network: the system broadcasts the connectivity change
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // ShadowNetworkInfo.newInstance takes no type name, so the field is set by reflection; the
        // sent record's nettype must equal it.
        ReflectionHelpers.setField(network, "mTypeName", "WIFI");
        // The active network and the Wi-Fi connection info are both set before the broadcast, so
        // whatever handles it already sees the new values.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("0a:1b:2c:3d:4e:5f");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is only queued on the main looper; idling it delivers it before the goods
        // is opened.
        shadowOf(Looper.getMainLooper()).idle();

        // opening an in-app goods of the sale list sends the record
        sale.performItemClick(sale.getChildAt(2 - sale.getFirstVisiblePosition()), 2, 0);
        follow(main, ECGoodsDetailActivity.class);
        final String device = Utils.getDeviceId(app);
        // A one-slot array lets the lambda below store the match, since a lambda cannot assign a
        // local.
        final Map<?, ?>[] sent = new Map<?, ?>[1];
        waitUntil(() -> {
            // Other records may be held too, so only the one whose uuid is this device's id
            // counts.
            for (Map<String, Object> r : BackendStub.start().held("appinfo"))
                if (device.equals(r.get("uuid"))) sent[0] = r;
            return sent[0] != null;
        });
        assertEquals("WIFI", sent[0].get("nettype"));
        assertEquals("0a:1b:2c:3d:4e:5f", sent[0].get("bssid"));
        assertEquals("Android", sent[0].get("platform"));
        assertEquals("1.0", sent[0].get("appversion"));
    }
}
