/*
 * A Cocos2d-x host activity that records at creation whether the screen is rotated 0 or 180
 * degrees (isPortrait true) or 90 or 270 degrees (false). It also routes the volume keys to media
 * volume, hides the system bars and starts the Google Mobile Ads SDK. Game scenes call its static
 * helpers, which reach the running activity through the static me field that onCreate sets, so
 * onCreate must run before any of them. The helpers open URLs or a store page, send share intents
 * with text or with an image copied to the public Pictures folder, vibrate, and forward
 * interstitial requests to SplashAdActivity.
 */
package jp.telratia.OldFartLandscape;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

public class RepActivity extends Cocos2dxActivity
{

    // シーンでは実Activityはstaticなメソッドで呼ばれてしまう。
    // staticが必要なフィールドはstaticにしておく。

    protected static Cocos2dxActivity me = null;

    //　バナー位置変数
    protected static Boolean	isPortrait = true;
    private static final String TAG = "RepActivity";

    // Rectangleバナー用アドスペース
    protected static FrameLayout bannerAdLayout = null;
    /**
     * This class never assigns these layouts; they stay null here and are static so that
     * subclasses share them across instances.
     */
    protected static FrameLayout rectAdLayout = null;
    protected static FrameLayout loadingRectAdLayout = null;
    protected static FrameLayout splashRectAdLayout = null;
    protected static FrameLayout pauseRectAdLayout = null;
    protected static FrameLayout nativeAdLayout = null;

    // nend
    protected final String NEND_API_KEY			= "YOUR_NEND_API_KEY";
    protected final String NEND_RECT_API_KEY 	= "YOUR_NEND_RECT_API_KEY";
    protected final String NEND_RECT_LOADING_API_KEY = "YOUR_NEND_RECT_LOADING_API_KEY";
    protected final String NEND_RECT_SPLASH_API_KEY = "YOUR_NEND_RECT_SPLASH_API_KEY";
    protected final String NEND_NATIVE_AD_API_KEY 	= "YOUR_NEND_NATIVE_AD_API_KEY";
    protected static final int NEND_SPOT_ID 			= 0;
    protected static final int NEND_RECT_SPOT_ID 		= 0;
    protected static final int NEND_RECT_LOADING_SPOT_ID = 0;
    protected static final int NEND_RECT_SPLASH_SPOT_ID = 0;
    protected static final int NEND_NATIVE_AD_SPOT_ID    = 0;

    // imobile
    final protected String IMOBILE_PUBLISHER_ID = "YOUR_IMOBILE_PUBLISHER_ID";
    final protected String IMOBILE_MEDIA_ID = "YOUR_IMOBILE_MEDIA_ID";
    final protected String IMOBILE_SPOT_ID_BANNER = "YOUR_IMOBILE_SPOT_ID_BANNER";
    final protected String IMOBILE_SPOT_ID_RECTANGLE = "YOUR_IMOBILE_SPOT_ID_RECTANGLE";
    final protected String IMOBILE_SPOT_ID_RECTANGLE_LOADING = "YOUR_IMOBILE_SPOT_ID_RECTANGLE_LOADING";
    final protected String IMOBILE_SPOT_ID_RECTANGLE_SPLASH = "YOUR_IMOBILE_SPOT_ID_RECTANGLE_SPLASH";
    final protected String IMOBILE_SPOT_ID_NATIVE_AD = "YOUR_IMOBILE_SPOT_ID_NATIVE_AD";

    protected final String GOOGLE_AD_APPLICATION_ID = "YOUR_GOOGLE_AD_APPLICATION_ID";
    protected final String GOOGLE_AD_BANNER_UNIT_ID = "YOUR_GOOGLE_AD_BANNER_UNIT_ID";
    protected final String GOOGLE_AD_RECTANGLE_UNIT_ID = "YOUR_GOOGLE_AD_RECTANGLE_UNIT_ID";
    protected final String GOOGLE_AD_RECTANGLE_LOADING_UNIT_ID = "YOUR_GOOGLE_AD_RECTANGLE_LOADING_UNIT_ID";
    protected final String GOOGLE_AD_RECTANGLE_SPLASH_UNIT_ID = "YOUR_GOOGLE_AD_RECTANGLE_SPLASH_UNIT_ID";
    protected final String GOOGLE_AD_INTERSTITIAL_UNIT_ID = "YOUR_GOOGLE_AD_INTERSTITIAL_UNIT_ID";
    protected final String GOOGLE_AD_INTERSTITIAL_START_UNIT_ID = "YOUR_GOOGLE_AD_INTERSTITIAL_START_UNIT_ID";

    //------------------------------------------------------------
    protected final String ADGENERATION_RECTANGLE_LOCATION_ID = "YOUR_ADGENERATION_RECTANGLE_LOCATION_ID";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;

        //　画面の回転状態を取得し保存
        WindowManager wm = getWindowManager();
        Display disp = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        disp.getMetrics(metrics);

        //　バナー位置
        Log.d("RepActivity", "Rotation:" + disp.getRotation());
        // Rotation is measured from the device's natural orientation, so ROTATION_0 means the
        // natural orientation whatever its aspect.
        if (disp.getRotation() == Surface.ROTATION_0) {
            //　ROTATION_0(ROTATION_180)の場合はtrue
            Log.d("RepActivity", "Rotation constant: 0 degree rotation (natural orientation)");
            isPortrait = true;
        } else if (disp.getRotation() == Surface.ROTATION_90) {
            Log.d("RepActivity", "Rotation constant: 90 degree rotation");
            isPortrait = false;
        } else if (disp.getRotation() == Surface.ROTATION_180) {
            Log.d("RepActivity", "Rotation constant: 180 degree rotation");
            isPortrait = true;
        } else if (disp.getRotation() == Surface.ROTATION_270) {
            Log.d("RepActivity", "Rotation constant: 270 degree rotation");
            isPortrait = false;
        }

        // 音量キーでメディア音量を調整する
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //ナビゲーションバーを隠す
        hideNavigationBar();

        // Initialize the SDK
        MobileAds.initialize(this, GOOGLE_AD_APPLICATION_ID);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reads the density bucket of the default display, for example 480 on an xxhdpi screen.
     */
    protected int getDpi() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.densityDpi;
    }

    /**
     * Returns true only when the default locale equals Locale.JAPAN exactly (language ja, country
     * JP); ja with no country, or ja_US, gives false.
     */
    protected static boolean isLocaleJPN() {
        boolean isLocaleJPN = false;
        Locale locale = Locale.getDefault();
        if (locale.equals(Locale.JAPAN)) {
            isLocaleJPN = true;
        }
        return isLocaleJPN;
    }

    /**
     * Calls startActivity directly on the calling thread, and any exception from it, such as no
     * app handling the URL, goes back to the caller.
     */
    public static void launchUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        me.startActivity(i);
    }

    /**
     * No target package is set, so the system decides which app receives the plain-text
     * ACTION_SEND. Any exception is logged and swallowed.
     */
    public static void launchTwitter(String text)
    {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, text);

            me.startActivity(i);
        } catch(Exception e) {
            Log.d("fail to launch Twitter", "Error");
        }
    }

    /**
     * The work is posted to the UI thread, so the method returns before the file is copied or the
     * intent is sent. A failure to read or write logs the message and returns without sending
     * anything.
     */
    public static void launchTwitterWithImage(final String text, final String path)
    {
        Log.d("debug", "launchTwitterWithImage");
        me.runOnUiThread(new Runnable() {
            public void run() {
                byte[] jpeg_data = new byte[0];
                Uri sfile = null;
                File savefile = null;

                try {
                    jpeg_data = RepActivity.readFileToByte(path);
                } catch (Exception e) {
                    Log.e("Debug", e.getMessage());
                    return;
                }
                File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // Uses a fixed name, so each call overwrites the copy from the previous call.
                savefile = new File(sdCard,"bestshot.jpeg");
                if (!savefile.exists()) {
                    // Creates only the Pictures directory itself, not its parents. If the file
                    // already exists, the directory must already exist.
                    sdCard.mkdir();
                }
                try {
                    FileOutputStream fos = new FileOutputStream(savefile);
                    fos.write(jpeg_data);
                    fos.close();
                } catch (Exception e) {
                    Log.e("Debug", e.getMessage());
                    return;
                    }
                // A plain file Uri pointing at the copy in Pictures, not at the source path.
                sfile = Uri.fromFile(savefile);

                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT, text);
                    i.putExtra(Intent.EXTRA_STREAM, sfile);
                    i.setType("image/jpeg");
                    me.startActivity(i);
                } catch (Exception e) {
                    Log.d("fail to launch Twitter", "Error");
                }
            }
        });
    }
    /**
     * Uses a one-byte buffer. read returns 1 for each byte and -1 at end of file, so each pass
     * appends exactly one byte; a 3-byte file takes three passes, and the fourth read returns -1
     * and ends the loop.
     */
    private static byte[] readFileToByte(String path) throws Exception
    {
        byte[] buf = new byte[1];
        FileInputStream fis = new FileInputStream(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while((fis.read(buf)) > 0){
            baos.write(buf);
        }
        baos.close();
        fis.close();
        return baos.toByteArray();
    }


    public static void launchGenius() {
        String packageName = RepActivity.getContext().getPackageName();
        // The package name read from the context is replaced here, so the store link always
        // targets this fixed id.
        packageName = "jp.telratia.OldFart";

        // For example the id above gives ...details?id=jp.telratia.OldFart&hl=ja.
        String uri = String.format("https://play.google.com/store/apps/details?id=%s&hl=ja", packageName);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        me.startActivity(i);
    }

    /**
     * Delegates to the end-of-play interstitial, which shows only if it has already loaded.
     */
    public static void showAd() {
        SplashAdActivity.showGoogleInterstitialAd();
    }

    public static void vibrate() {
        // The vibration lasts 100 milliseconds.
        Vibrator vibrator = (Vibrator) me.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * Chooses flags by API level. From 19, immersive sticky mode lets a swipe bring the bars back
     * for a moment before they hide again. On 16 to 18, the status bar is hidden as well. Below
     * 16, only the navigation bar is hidden, and the system clears that flag on the next touch.
     */
    protected void hideNavigationBar()
    {
        int flag;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            flag |= View.SYSTEM_UI_FLAG_FULLSCREEN;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        final View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(flag);
    }

}
