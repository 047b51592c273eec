/*
 * Records map camera movements as JSON lines in a file, one line per page of samples. After
 * initialise attaches the move listener, startRecord arms recording. Each move then becomes a
 * CameraWrapper queued on a single-thread executor, which appends it to the shared camInfo buffer
 * under that list's lock and writes a page once the buffer is full. stopRecord and onDestroy write
 * whatever remains, and startRecord and stopRecord throw IllegalStateException if initialise has
 * not been called.
 */
package com.pridatro.mapsdk.external;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.pridatro.mapsdk.maps.GrabMap;
import com.pridatro.mapsdk.utils.FileUtils;
import com.pridatro.mapsdk.utils.SystemUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraRecorder {
    /**
     * Page threshold: a page is written as soon as the buffer holds this many samples; it is read
     * on the executor thread at each add.
     */
    public  int                         CAM_PAGE_SIZE               = 100;
    final   Context                     context;
    final   Gson                        gson;
    final   String                      recordFileName;
    final   LinkedList<CameraWrapper>   camInfo                     = new LinkedList<>();
    /**
     * One worker thread runs the add and flush tasks in submission order, so samples reach the
     * file in the order the moves were reported.
     */
    final   ExecutorService             fixedThreadPool             = Executors.newFixedThreadPool(1);
    final   CameraMoveListener          cameraMoveListener;
    GrabMap grabMap;
    boolean                             isRecording;
    /**
     * Start of the current page; each sample's relativeTime is measured from it.
     */
    long                                lastFlushTime;
    /**
     * Time of the previous recorded move; each sample's delay is measured from it.
     */
    long                                lastCamMoveTime;

    /**
     * init camera recorder with context, record file stored on it.
     * Caution: need to call initialise
     * @param context context for read/write file
     */
    public CameraRecorder(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Rounds every serialized Double up toward positive infinity to at most six decimals, e.g.
        // 1.23456789 becomes 1.234568 and -1.23456789 becomes -1.234567; Locale.US keeps the dot
        // separator so parseDouble can read the text back.
        gsonBuilder.registerTypeAdapter(Double.class, (JsonSerializer<Double>) (src, typeOfSrc, context1) -> {
            DecimalFormat decimalFormat = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
            decimalFormat.setRoundingMode(RoundingMode.CEILING);
            return new JsonPrimitive(Double.parseDouble(decimalFormat.format(src)));
        });
        gson = gsonBuilder.create();
        // Computed once, so all pages from this recorder, across several startRecord sessions, go
        // to one file named by the construction time and this object's toString.
        recordFileName = generateFileName();
        cameraMoveListener = new CameraMoveListener(this);
    }

    /**
     * Initialise the recorder with a map
     * @param grabMap: recorder should monitor camera changed on the map
     */
    public void initialise(GrabMap grabMap) {
        this.grabMap = grabMap;
        this.grabMap.addOnCameraMoveListener(cameraMoveListener);
    }


    public void startRecord() {
        validateState("startRecord");
        camInfo.clear();
        isRecording = true;
        this.lastFlushTime = SystemUtils.currentTimeMillis();
        this.lastCamMoveTime = SystemUtils.currentTimeMillis();
    }

    public void stopRecord() {
        validateState("stopRecord");
        if (isRecording) {
            isRecording = false;
            // Writes the buffered samples as a final page even when it is empty; the isRecording
            // check stops a second stopRecord from writing another page.
            flush();
        }
    }

    /**
     * finish record when application is closed, no need to call stopRecord again.
     */
    public void onDestroy() {
        if (grabMap == null) {
            return;
        }
        grabMap.removeOnCameraMoveListener(cameraMoveListener);
        // Unlike stopRecord, this writes only when samples remain, so no empty page is added.
        if (camInfo.size() > 0) {
            flush();
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    String generateFileName() {
        Date date = new Date();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss");
        return format.format(date) + " " + this;

    }

    void addOrFlush(CameraWrapper cameraWrapper) {
        fixedThreadPool.execute(() -> {
            synchronized (camInfo) {
                camInfo.add(cameraWrapper);
                // With the default size of 100, the hundredth queued sample triggers the write and
                // the buffer starts empty again.
                if (camInfo.size() >= CAM_PAGE_SIZE) {
                    CameraWrapperPage page = new CameraWrapperPage();
                    page.startTimestamp = lastFlushTime;
                    // The page refers to the live buffer, so it must be serialized before the
                    // clear below or an empty list would be written.
                    page.cameraWrapperList = camInfo;
                    String content = "\n" + gson.toJson(page);
                    saveContents(content);
                    camInfo.clear();
                    // Reset after the write, so the next sample's relativeTime counts from this
                    // page's write.
                    lastFlushTime = SystemUtils.currentTimeMillis();
                }
            }
        });
    }

    void flush() {
        fixedThreadPool.execute(() -> {
            synchronized (camInfo) {
                CameraWrapperPage page = new CameraWrapperPage();
                page.startTimestamp = lastFlushTime;
                page.cameraWrapperList = camInfo;
                String content = "\n" + gson.toJson(page);
                saveContents(content);
                camInfo.clear();
                lastFlushTime = SystemUtils.currentTimeMillis();
            }
        });
    }

    void validateState(String methodName) {
        if (grabMap == null) {
            throw new IllegalStateException(String.format("Calling %s before the recorder is initialised.", methodName));
        }

    }

    void saveContents(String content) {
        // Adds a second leading newline, so pages are separated by blank lines, which the replayer
        // skips.
        FileUtils.saveContents(this.context, this.recordFileName, "\n" + content, true);
    }

    class CameraMoveListener implements GrabMap.OnCameraMoveListener {
        final CameraRecorder recorder;

        public CameraMoveListener(CameraRecorder recorder) {
            this.recorder = recorder;
        }

        @Override
        public void onCameraMove() {
            if (!this.recorder.isRecording()) {
                return;
            }
            long now = SystemUtils.currentTimeMillis();
            // Example: lastFlushTime 1000, lastCamMoveTime 1400 and now 1500 give relativeTime 500
            // and delay 100.
            CameraWrapper cameraWrapper = new CameraWrapper(now - lastFlushTime, now - lastCamMoveTime, grabMap.getCameraPosition());
            addOrFlush(cameraWrapper);
            lastCamMoveTime = now;
        }

        public boolean isRecording() {
            return recorder.isRecording();
        }
    }

}
