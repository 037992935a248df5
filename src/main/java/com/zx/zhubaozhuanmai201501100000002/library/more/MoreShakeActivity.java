/*
 * Listens to the accelerometer only while the screen is in front. On the first reading whose
 * magnitude reaches SHAKE it sends the shakeMessage act once. A reply finishes the screen with the
 * message as its result, while an error clears the shaken flag so the next shake tries again.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.DataCallback;
import unnamed.ToastUtil;

/**
 * Waits for a shake of the accelerometer, asks the platform for the shake's message and returns it
 * with RESULT_OK in the extra "result".
 */
public class MoreShakeActivity extends MyActivity implements SensorEventListener, DataCallback {

    /** Acceleration (m/s², gravity included) past which the device counts as shaken: about 2 g. */
    private static final float SHAKE = 19.6f;

    /**
     * The reply's dataList is read as a single String.
     */
    private final MoreTask<String> task = new MoreTask<String>(this, new TypeReference<String>() {});

    private SensorManager sensorManager;

    /**
     * Set on the first strong reading and kept until a reply or an error arrives. A single shake
     * fires many sensor events, and this flag makes it send only one request.
     */
    private boolean shaken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_text_activity);
        ((TextView) findViewById(R.id.more_text)).setText("摇一摇手机");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the sensor off while the
        // screen is hidden.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected String getActionBarTitle() {
        return "摇一摇";
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The magnitude is √(x²+y²+z²). A device at rest reads about 9.8 and is ignored, while
        // readings of 12, 12 and 10 give about 19.7 and count as a shake.
        if (shaken || Math.sqrt(x * x + y * y + z * z) < SHAKE) {
            return;
        }
        shaken = true;
        Map<String, String> params = new HashMap<String, String>();
        params.put("act", "shakeMessage");
        task.send(params);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDataChanged(int code) {
        // The message is handed back as the result under "result", and then the screen closes.
        // This runs on the main thread.
        setResult(RESULT_OK, new Intent().putExtra("result", task.result));
        finish();
    }

    @Override
    public void onError(String message) {
        // Clearing the flag lets the next strong reading send a new request.
        shaken = false;
        ToastUtil.showShort(this, message);
    }
}
