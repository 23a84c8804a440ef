package dalralix.com.runengine2.tracking.trackers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import dalralix.com.runengine2.tracking.Movement;

/**
 * Usage: instantiate this tracker with a Context. Call the regular
 * start,pause,resume,stop methods to use it
 */

public class StepTracker implements SensorEventListener, Tracker<Movement> {

    public static final String TAG = "StepCounter";

    public static final boolean DLOG = false;

    // Size of the circular buffer of samples
    public static final int SAMPLE_COUNT = 256;
    // Range of offsets tried when looking for the step period
    public static final int ANALYSIS_WINDOW_MIN = 0;
    public static final int ANALYSIS_WINDOW_MAX = 60;
    public static final int CORRELATION_LENGTH = 60;
    public static final int SAMPLE_RATE = 60;

    // the maximum time between steps, in seconds
    public static final double MAX_DETECTABLE_PERIOD = 1.0;

    // This initializes the system. Numbers do not matter much.
    public static final int DEFAULT_SAMPLE_VALUE = 1;

    // samples stores the accelerometer values
    // sample_pointer points to the slot for the next value
    private double[] mSamples = new double[SAMPLE_COUNT];
    private int mSample_pointer = 0;

    // Subject emitting the counted steps
    private PublishProcessor<Movement> mMovementSubject = PublishProcessor.create();

    // The steps are counted by summing the inverse of each detected step period
    private float mStepCount;

    // A true pauseAnalysis will stop the correlation analysis
    private boolean mPauseAnalysis;

    // Flag used to skip the first sensor event
    private boolean mSkipFirstEvent = true;

    private SensorManager mSensorManager;
    private Sensor mAccelerometer;




    public StepTracker(Context context) {
        //Getting the sensor manager and looking for accelerometers
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }



    @Override
    public int getTrackerType() {
        return TYPE_STEP;
    }


    @Override
    public Class<Movement> getTrackerClassType() {
        return Movement.class;
    }


    @Override
    public Flowable<Movement> getTrackerUpdateFlow() {
        return mMovementSubject;
    }


    @Override
    public void warmup() {
    }


    @Override
    public void start() {
        // The first accelerometer event after registering is dropped before sampling.
        mSkipFirstEvent = true;

        // Initialize the system
        mSamples[0] = DEFAULT_SAMPLE_VALUE;
        mStepCount = 0;
        mSample_pointer = 0;
        for (int i = 1; i < SAMPLE_COUNT; i++) {
            // Filling with one constant value gives zero differences until real samples arrive, so
            // no period is found at first.
            mSamples[i] = DEFAULT_SAMPLE_VALUE;
        }
        // Sampling period in microseconds, about 60 samples per second
        mSensorManager.registerListener(this, mAccelerometer, 16666);
    }


    @Override
    public void pause() {
        // Sampling continues while paused; only the analysis is skipped, so the buffer stays
        // current for resume.
        mPauseAnalysis = true;
    }


    @Override
    public void resume() {
        mPauseAnalysis = false;

    }

    @Override
    public void stop() {
        mSensorManager.unregisterListener(this);
        mMovementSubject.onComplete();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mSkipFirstEvent) {
            mSkipFirstEvent = false;
            return;
        }
        float accX = event.values[0]; // left-right
        float accY = event.values[1]; // front-back
        float accZ = event.values[2]; // bottom-up

        float x = accelerationAndroidToIphone(accX);
        float y = accelerationAndroidToIphone(accY);
        float z = accelerationAndroidToIphone(accZ);

        // Squared magnitude in units of g; about 1.0 at rest.
        double norm = x * x + y * y + z * z;
        mSamples[mSample_pointer] = norm;

        //Move to the next slot, wrapping around the buffer
        mSample_pointer--;
        if (mSample_pointer < 0) mSample_pointer = (SAMPLE_COUNT - 1);

        //If it is paused, stop it and yield
        if (mPauseAnalysis) return;
        analyse();
    }


    /*
     * analyse()
     * tries to detect a period in the samples
     * it:
     * - compares the samples with themselves shifted by an offset
     * - varies the offset, tracking the lowest difference since the highest one
     * - stops once the difference rises again from a minimum below half the highest difference
     * - uses the offset of the last falling difference as the step period
     */
    public void analyse() {

        double diff_1 = 0, diff_2 = 0, early_diff = 0;
        int step = 0;

        // Offset 0 always yields zero difference, so the first offsets only set the baseline.
        for (int t = ANALYSIS_WINDOW_MIN; t <= ANALYSIS_WINDOW_MAX; t++) {

            diff_1 = difference(t);

            //A new highest difference restarts the search for the minimum
            if (diff_1 > early_diff) {
                early_diff = diff_1;
                diff_2 = diff_1;
            }

            //If the difference is falling, save the offset
            if (diff_1 < diff_2) {
                step = t;
                diff_2 = diff_1;
            }
            else {
                //If the difference rises again from a deep enough minimum, stop
                if ((diff_1 > diff_2) && (diff_2 < 0.5 * early_diff)) {
                    break;
                }
            }
        }

        //If it is at least 0.25 seconds we can continue (4 steps per second not very likely)
        if (step * (1.0 / SAMPLE_RATE) >= (1.0 / 4)) {
            //calculate the increase in steps and send it to the subject.
            float stepped_1 = mStepCount;
            // Each analysed sample adds 1/period steps, e.g. period 30 adds 1/30 per sample, which
            // reaches one step after 30 samples, 0.5 s.
            mStepCount += 1.0f / step;
            float stepped_2 = mStepCount;
            // Only whole-step crossings are emitted, so each Movement carries the step count as
            // its value.
            int ts = (int) stepped_2 - (int) stepped_1;
            if (ts > 0) {
                Movement movement = new Movement(System.currentTimeMillis(), (float) ts);
                mMovementSubject.onNext(movement);
            }
        }
    }



    /*
     * difference()
     * calculates distance between the samples in the array starting from 'offset'
     * and the samples starting from the current pointer
     *
     */
    public double difference(int t) {

        double diff = 0;
        for (int i = 0; i < CORRELATION_LENGTH; i++) {
            // Wrap by a single subtraction is enough since pointer < 256 and i + t ≤ 119.
            int index1 = mSample_pointer + i;
            int index2 = mSample_pointer + i + t;
            if (index1 >= SAMPLE_COUNT) index1 -= SAMPLE_COUNT;
            if (index2 >= SAMPLE_COUNT) index2 -= SAMPLE_COUNT;

            // The int cast truncates differences below 1.0 to zero.
            int witness = (int) Math.abs(mSamples[index1] - mSamples[index2]);
            diff += witness * witness;
        }
        //average over the compared samples
        return (diff / CORRELATION_LENGTH);
    }


    public float accelerationAndroidToIphone(float acc_val) {
        return (acc_val / SensorManager.GRAVITY_EARTH * -1.0f);
    }
}
