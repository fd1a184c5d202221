/*
 * Launches MainActivity, taps the print icon and checks both outcomes of the print task, with its
 * background work held in a paused executor. startAndTapPrint runs first in each test because it
 * installs that executor before the task is created. Each test then inspects the screen while the
 * work is pending, releases it with runAll and idles the looper to deliver the result.
 * printManagerGotTheJob tells the print path from the share path by whether PrintManager wrote any
 * log line.
 */
package com.raltemex.app.media.printing;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game menu's print item writes the page to puzzle.png and hands it to the print service,
 * or to the share chooser where the system cannot print. The task's background work runs on call.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    /**
     * Holds the AsyncTask's background work until runAll, so the in-progress state can be
     * asserted.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Test
    public void printWritesThePageToPuzzlePngAndHandsItToThePrintService() throws Exception {
        MainActivity activity = startAndTapPrint();
        Dialog progress = ShadowDialog.getLatestDialog();
        // While the page is pending, a progress dialog shows, the resume button is visible and
        // orientation is locked to portrait.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertTrue(activity.findViewById(R.id.resume_button).isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        background.runAll();
        idle();
        assertFalse(progress.isShowing());
        // Finishing the work dismisses the progress dialog and hands orientation back to the user.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());

        byte[] png = Files.readAllBytes(activity.getFileStreamPath("puzzle.png").toPath());
        Bitmap page = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(1654, page.getWidth());
        assertEquals(2339, page.getHeight());
        // Inside a white margin of a fifth: the logo, a third of the content width, centred on
        // top; then title, board and copyright in ink.
        assertEquals(Color.WHITE, page.getPixel(5, 5));
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.raltemex_logo);
        // A fifth of 1654 is 330.8, rounded to 331, which leaves 992 for content. The logo's row
        // centre is then at 331 + 992 / 6 = 496.
        int margin = 331, content = 1654 - 2 * margin;
        // The page centre at that height must match one logo pixel.
        assertEquals(logo.getPixel(48, 48), page.getPixel(1654 / 2, margin + content / 6));
        int[] below = new int[1654 * 1000];
        // The band checked starts at 331 + 992 / 3 = 661, below the logo, and spans 1000 rows of
        // the full width.
        page.getPixels(below, 0, 1654, 0, margin + content / 3, 1654, 1000);
        int ink = 0;
        // A pixel counts as ink when its red channel is under 100; more than 20000 such pixels
        // show that text and board were drawn.
        for (int pixel : below) ink += Color.red(pixel) < 100 ? 1 : 0;
        assertTrue("ink " + ink, ink > 20000);

        // The sandbox has no printing feature, so PrintManager logs that it turned the job down.
        assertTrue(printManagerGotTheJob());
        // The print path starts no activity, so there is no share chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutPrintSupportThePageGoesToTheShareChooser() {
        MainActivity activity = startAndTapPrint();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 18, below API 19 where Android's print framework appeared, only while
        // the work runs. It is restored in finally so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        try {
            background.runAll();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        idle();

        // The chooser wraps an image/png send intent that grants read permission on the file's
        // URI.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's path must point at the same puzzle.png.
        assertEquals(activity.getFileStreamPath("puzzle.png"), new File(stream.getPath()));
        assertFalse(printManagerGotTheJob());
    }

    private MainActivity startAndTapPrint() {
        // Must come before the tap so the print task's work lands on the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        RalteMexApplication app = (RalteMexApplication) RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().visible().get();
        idle();
        // Print is the fourth of the five menu icons in a row.
        View menu = ((ViewGroup) activity.findViewById(R.id.menu_frame)).getChildAt(0);
        // Icons are min(height, width / 5) wide, so 3.5 widths is the centre of the fourth icon.
        float x = 3.5f * Math.min(menu.getHeight(), menu.getWidth() / 5f), y = menu.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return activity;
    }

    private static boolean printManagerGotTheJob() {
        return !ShadowLog.getLogsForTag("PrintManager").isEmpty();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
