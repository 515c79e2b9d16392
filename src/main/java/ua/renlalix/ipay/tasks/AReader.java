/*
 * Captures a card swipe from a reader on the microphone and turns it into card details for a
 * payment. onPreExecute opens a 44100 Hz 16-bit recorder and calibrates a noise threshold.
 * doInBackground then copies loud chunks into the shared buffer all until the signal ends.
 * onPostExecute either reports an audio init failure or starts the inner ARDecoder task. ARDecoder
 * decodes all with fallbacks, fetches currencies and opens a SendPaymentWindow, or shows an error
 * dialog that reopens the reader window.
 */
package ua.renlalix.ipay.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;

import java.util.ArrayList;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.ipay.connectors.IPayConnector;
import ua.renlalix.ipay.ui.ReadWindow;
import ua.renlalix.ipay.ui.SendPaymentWindow;
import ua.renlalix.ipay.utils.SignalUtil;
import ua.renlalix.ipay.utils.Swipe;

public class AReader extends AsyncTask {

    private Activity act;
    private AudioRecord audioRecord;
    /**
     * Sample buffer shared by the capture and decode stages. It is sized in onPreExecute, trimmed
     * to the captured length after recording, and replaced by each fallback in ARDecoder.
     */
    private short[] all;
    private static final int SAMPPERSEC = 44100;
    private static final int combInt = 0;
    private String[] currencies;
    /**
     * Threshold set by getMinLevel; a chunk whose average exceeds it counts as signal.
     */
    private int minlevel;
    /**
     * Length of every read buffer, taken from AudioRecord.getMinBufferSize.
     */
    private int currsize;
    /**
     * Card fields written by decode and read by ARDecoder.onPostExecute to fill the payment
     * window.
     */
    private String cardNum = "";
    private String expdYstr = "";
    private String expdMstr = "";
    /**
     * Set only once the recorder initializes; stopRead clears it to end the capture loop.
     */
    private boolean isWorked = false;
    private boolean signalBegin = false;
    /**
     * Set when the recorder never initializes, so onPostExecute shows an error instead of
     * decoding.
     */
    private boolean noInit = false;
    /**
     * Capacity in units of 1024 samples: 43008 samples, about 0.98 s at 44100 Hz.
     */
    private static final int allsize = 42;
    private static final int avgPart = 1;
    /**
     * Calibration length in units of 1024 samples: 12288 samples, about 0.28 s.
     */
    private static final int presize = 12;

     public AReader(Activity act) {
         this.act = act;
    }

    /**
     * Returns true only if the Swipe output starts with ';', has '=', yields a card number
     * Validator.validateCard accepts, and has four characters after '=' that validateDate accepts.
     * For ";1234=ABCD" the card number is "1234", the year "AB" and the month "CD". Too few
     * characters after '=' throw inside the try and count as failure. The fields are reset first,
     * so they hold only the latest attempt.
     */
    private boolean decode(short[] raw) {
        boolean rezult = false;
        Swipe swipe = new Swipe(raw);
        String decoded = swipe.decodeSwipe();
        int delim = decoded.indexOf("=");
        cardNum = "";
        expdYstr = "";
        expdMstr = "";
        if (decoded.startsWith(";") && delim > 0) {
            cardNum = decoded.substring(1, delim);
            if (cardNum.length() > 0 &&
                    Validator.validateCard(act, null, cardNum)) {
                try {
                    expdYstr = decoded.substring(delim + 1, delim + 3);
                    expdMstr = decoded.substring(delim + 3, delim + 5);
                    if (Validator.validateDate(act, null,
                            null, expdMstr, expdYstr))
                        rezult = true;
                } catch (Throwable e) {
                    e.printStackTrace(System.err);
                }
            }
        }
        return rezult;
    }

    /**
     * Second stage that decodes off the UI thread. err carries failure from doInBackground to
     * onPostExecute.
     */
    private class ARDecoder extends AsyncTask {
         private boolean err = false;
         private ProgressDialog dialog;

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (dialog != null) dialog.dismiss();
            if (err) reloadRead();
            else {
                // The payment window gets the parent of the current window and the currencies
                // fetched in doInBackground.
                SendPaymentWindow window = new SendPaymentWindow(act,
                        PluginManager.getInstance().getCurrWindow().getParent(),
                        "reader",
                        "receive", currencies);
                window.setAcardNum(cardNum);
                window.setAexpM(expdMstr);
                window.setAexpY(expdYstr);
                window.show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // If the progress dialog cannot be shown, the exception is only logged and dialog
            // stays null, which onPostExecute checks.
            try {
            dialog = ProgressDialog.show(act, "", new TransF(act).getS("Check card..."), true);
            } catch (Exception e){
                e.printStackTrace(System.err);
            }

        }

        @Override
        protected Object doInBackground(Object... paramss) {
            // An empty buffer means no chunk above minlevel was captured.
            if (all.length == 0) {
                err = true;
            } else {
                // Each fallback replaces all, so the comb step works on the already reversed
                // buffer.
                if (!decode(all)) {
                    System.err.println("DECODE ERROR, TRY REVERSE...");
                    all = SignalUtil.reverse(all);
                    if (!decode(all)) {
                        System.err.println("DECODE ERROR, TRY COMB...");
                        all = SignalUtil.comb(3, all);
                        if (!decode(all))
                            err = true;
                    }
                }

                // decode runs once more on the final buffer, and currencies are fetched only if it
                // succeeds. A failed fetch falls back to a single "UAH" entry.
                if (decode(all)) {
                    try {
                        currencies = IPayConnector.getCurrencies(PhoneUtil.getImei(act));
                    } catch (Exception e) {
                        String[] uah = {"UAH"};
                        currencies = uah;
                    }
                }
            }

            return null;
        }

        /**
         * The OK handler casts the current window to ReadWindow, stops its reader and opens a new
         * ReadWindow with the same parent and payment type.
         */
        private void reloadRead() {
            AlertDialog alertDialog = new AlertDialog.Builder(act).create();
            alertDialog.setTitle(new TransF(act).getS("Error"));
            alertDialog.setMessage(new TransF(act).getS("Failed to read a card.\nPlease try again."));
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    ReadWindow rw = (ReadWindow)PluginManager.getInstance().getCurrWindow();
                    rw.stopReader();

                    ReadWindow nrw = new ReadWindow(act,
                            rw.getParent(),
                            rw.getPaymentType());
                    nrw.show();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Clearing isWorked ends the capture loop, and the 500 ms sleep gives a pending read time to
     * return before release. Release leaves the recorder uninitialized, so a second call does not
     * release again.
     */
    public void stopRead() {
        isWorked = false;
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace(System.err);
        }
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
        }
    }

    /**
     * Reads chunks until at least presize * 1024 samples are read, because i advances by each
     * read's count; pre is used only for its length. The first chunk is dropped and the rest are
     * averaged per chunk. The mean of those averages, scaled by kf, becomes minlevel.
     */
    private void getMinLevel() {
        short[] pre = new short[presize * 1024];
        short[] curr = new short[currsize];
        int count = 0;

        ArrayList<Short> avgss = new ArrayList<Short>();

        int readCount = 0;
        for (int i = 0; i < pre.length; i += readCount) {
            readCount = audioRecord.read(curr, 0, curr.length);
            System.out.println("min-" + SignalUtil.getAvg(curr));

            // the first buffer is skipped when collecting the noise level
            if (count > 0)
                avgss.add(SignalUtil.getAvg(curr));
            count++;
        }

        System.out.println("min avg -" + SignalUtil.getAvg(avgss.toArray(new Short[avgss.size()])));
        // kf is 1.7 plus a tenth of the reader_sens preference, 3.0 for the default 13, so a noise
        // average of 200 gives minlevel 600.
        double kf = 1.7 + 0.1 * act.getPreferences(Context.MODE_PRIVATE).getInt("reader_sens", 13);
        minlevel = (int) (SignalUtil.getAvg(avgss.toArray(new Short[avgss.size()])) * kf);
    }

    @Override
    protected void onCancelled() {
        // Cancelling stops the capture loop and releases the recorder.
        stopRead();
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        int sampleLen = allsize * 1024;
        all = new short[sampleLen];
        int channelConfiguration = AudioFormat.CHANNEL_IN_DEFAULT;
        int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        currsize = AudioRecord.getMinBufferSize(SAMPPERSEC, channelConfiguration, audioEncoding);
        System.err.println("BUFFER SIZE = " + currsize);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPPERSEC,
                channelConfiguration, audioEncoding,
                currsize);
        int tryCount = 0;
        // Up to ten more attempts, 100 ms apart, each releasing the failed recorder before making
        // a new one.
        while (audioRecord.getState() != AudioRecord.STATE_INITIALIZED && tryCount < 10) {
            try {
                Thread.sleep(100);
                audioRecord.release();
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPPERSEC,
                        channelConfiguration, audioEncoding,
                        currsize);
            } catch (InterruptedException ex) {
                ex.printStackTrace(System.err);
            }
            tryCount++;
        }

        // Calibration runs after recording starts and before doInBackground reads, so minlevel is
        // ready for the capture loop.
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            isWorked = true;
            audioRecord.startRecording();
            getMinLevel();
            System.err.println("MIN LEVEL FOUND AT:" + minlevel);
        } else {
            System.err.println("no audio init");
            noInit = true;
        }
    }

    @Override
    protected Object doInBackground(Object... paramss) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        int stor = 0;
        short[] curr = new short[currsize];
        // Chunks at or below minlevel are skipped until a signal starts; after that the first
        // quiet chunk ends capture. A full buffer or a false isWorked also ends it. After a failed
        // init isWorked stays false and the loop never runs.
        while (isWorked && stor < all.length) {
            int currr = audioRecord.read(curr, 0, curr.length);//read buffer size audio
            //copy curr to all on pos
            short avg = SignalUtil.getAvg(curr);
            if (avg > minlevel) {
                signalBegin = true;
                // Clamps the last copy to the space left: with stor 42000, a read of 2048 and a
                // 43008 buffer, only 1008 samples are copied.
                int count = (stor + currr > all.length) ? all.length - stor : currr;
                System.arraycopy(curr, 0, all, stor, count);
                stor += count;
            } else if (signalBegin) {
                break;
            }
        }

        stopRead();
        // stor is the number of samples captured, so the buffer is cut to the recorded part.
        all = SignalUtil.rTrim(all, stor);

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A failed init skips decoding, and the OK button only closes the alert.
        if (noInit) {
            AlertDialog alertDialog = new AlertDialog.Builder(act).create();
            alertDialog.setTitle(new TransF(act).getS("Error"));
            alertDialog.setMessage(new TransF(act).getS("Failed to initialize audio device"));
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
        } else {
            new ARDecoder().execute();
        }
    }
}
