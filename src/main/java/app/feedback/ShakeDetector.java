/*
 * Detects shakes from accelerometer readings and reports each one, with the size of the change, to
 * a shared callback through commitSuggestion. All state is static, and one listener object keeps
 * the previous reading and timestamps, so a single detector serves the whole process. The listener
 * compares each event with the event before it and reports only strong changes that come after a
 * quiet period. stop clears the active flag and unregisters the listener when a sensor manager has
 * been set. simpleIme must be non-null once strong changes arrive; otherwise the call fails and
 * its exception is only printed.
 */
package app.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

@SuppressLint({"UseValueOf", "WrongConstant"})
public class ShakeDetector {
    public static boolean active;
    public static Sensor accelerometer;
    public static Context context;
    public static Boolean hasAccelerometer;
    public static SensorManager sensorManager;
    public static ShakeCallback simpleIme;

    
    // The listener carries its own baseline (previous axes and timestamp) and the time of the last
    // strong change, and these persist across events.
    public static SensorEventListener shakeListener = new SensorEventListener() {
        public float x = 0.0f;
        public float y = 0.0f;
        public float z = 0.0f;
        public float delta = 0.0f;
        public long lastShakeTime = 0;
        public long lastTimestamp = 0;
        public float prevX = 0.0f;
        public float prevY = 0.0f;
        public float prevZ = 0.0f;
        public long currentTime = 0;
        public long timeDelta = 0;

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            this.currentTime = sensorEvent.timestamp;
            this.x = sensorEvent.values[0];
            this.y = sensorEvent.values[1];
            this.z = sensorEvent.values[2];
            // A zero timestamp means no earlier reading exists, so the first event only seeds the
            // baseline and the shake clock, and no comparison is made.
            if (this.lastTimestamp == 0) {
                try {
                    this.lastTimestamp = this.currentTime;
                    this.lastShakeTime = this.currentTime;
                    this.prevX = this.x;
                    this.prevY = this.y;
                    this.prevZ = this.z;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    this.timeDelta = this.currentTime - this.lastTimestamp;
                    // Events with an equal or earlier timestamp are skipped entirely and leave the
                    // baseline untouched.
                    if (this.timeDelta > 0) {
                        try {
                            // A summed change above 15 counts as a shake; one is reported at most every 200 ms (timestamps are in nanoseconds)
                            this.delta = Math.abs(this.x + this.y + this.z - this.prevX - this.prevY - this.prevZ);
                            if (Float.compare(this.delta, 15.0f) > 0) {
                                try {
                                    // lastShakeTime moves on every strong change, even a
                                    // suppressed one. Continuous shaking therefore needs a
                                    // 200 ms gap after the last strong change, not after the
                                    // last report.
                                    if (this.currentTime - this.lastShakeTime >= 200000000L) {
                                        try {
                                            ShakeDetector.simpleIme.commitSuggestion(this.delta);
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                    this.lastShakeTime = this.currentTime;
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                            // The baseline moves forward on every valid event, so delta measures
                            // change between consecutive readings, not change from rest.
                            this.prevX = this.x;
                            this.prevY = this.y;
                            this.prevZ = this.z;
                            this.lastTimestamp = this.currentTime;
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
        }
    };

    
    // Clears the flag even when no manager is set, and any exception from unregistering is
    // swallowed.
    public static void stop() {
        active = false;
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(shakeListener);
            }
        } catch (Exception unused) {
        }
    }
}
