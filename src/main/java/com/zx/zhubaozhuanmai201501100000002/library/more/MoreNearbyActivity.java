/*
 * Asks for fine location if needed, takes the last location the device already knows, and sends
 * its latitude and longitude as the nearbyEnterpriseList act. The reply lands in task.result, and
 * onDataChanged copies it into the list the adapter shows. Both the already-granted path and the
 * grant path end in locate().
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeEnterprise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DataCallback;
import unnamed.EnterpriseListAdapter;
import unnamed.ToastUtil;

/**
 * Lists the enterprises nearest the device's last known location, nearest first.
 */
public class MoreNearbyActivity extends MyActivity implements DataCallback {

    private static final String PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Owned by this activity and shared with the adapter, so it is refilled in place and never
     * replaced.
     */
    private final List<HomeEnterprise> enterprises = new ArrayList<HomeEnterprise>();

    /**
     * Built in the field initializer with this activity as its callback. Its result is read only
     * in onDataChanged.
     */
    private final MoreTask<List<HomeEnterprise>> task =
            new MoreTask<List<HomeEnterprise>>(this, new TypeReference<List<HomeEnterprise>>() {});

    private EnterpriseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_nearby_activity);
        // Style "A" gives rows with pictures, because the adapter compares it with
        // EnterpriseStyle.A.toString().
        adapter = new EnterpriseListAdapter(this, enterprises, "A");
        ((ListView) findViewById(R.id.more_nearby_list)).setAdapter(adapter);
        // If permission is already granted, the location is read at once. Otherwise the system
        // dialog is shown and the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{PERMISSION}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, counts as a refusal and shows
        // the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            ToastUtil.showShort(this, "无法获取当前位置");
        }
    }

    private void locate() {
        // The passive provider only returns a fix that some other request has already made, so the
        // result can be null, for example soon after boot. No new fix is requested here.
        Location location = ((LocationManager) getSystemService(LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (location == null) {
            ToastUtil.showShort(this, "无法获取当前位置");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("act", "nearbyEnterpriseList");
        params.put("latitude", String.valueOf(location.getLatitude()));
        params.put("longitude", String.valueOf(location.getLongitude()));
        // MoreTask.send adds subsiteCode before the request goes out.
        task.send(params);
    }

    @Override
    protected String getActionBarTitle() {
        return "附近";
    }

    @Override
    public void onDataChanged(int code) {
        // Clearing before adding means each reply replaces the list instead of appending to it.
        enterprises.clear();
        enterprises.addAll(task.result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShort(this, message);
    }
}
