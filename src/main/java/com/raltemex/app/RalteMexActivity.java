/*
 * A base activity that takes the tracker, feature configuration and rating launcher from
 * RalteMexApplication before the platform onCreate runs. It then acts as a front for them: logging
 * calls go to the build-wide logger and tracking calls to the application's tracker, so subclasses
 * can log and track through the activity itself. It also records which dialog fragments are
 * attached, offers an in-app and an external rating flow, and can pin the screen to its current
 * orientation.
 */
package com.raltemex.app;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.Window;

import com.raltemex.app.analytics.TrackerDao;
import com.raltemex.app.dialogs.DialogListener;
import com.raltemex.app.dialogs.RatingDialog;
import com.raltemex.app.features.FeatureConfiguration;
import com.raltemex.app.logging.Logger;
import com.raltemex.app.rating.RatingLauncher;

import java.util.HashSet;
import java.util.Set;

public class RalteMexActivity extends Activity implements DialogListener, RatingDialog.RatingDialogListener, Logger, TrackerDao
{
    private FeatureConfiguration featureConfiguration;

    private TrackerDao tracker;

    private RatingLauncher ratingLauncher;

    /**
     * Filled by dialogAttached and emptied by dialogDetached. As a set, it keeps one entry when
     * the same fragment is reported twice.
     */
    private Set<DialogFragment> attachedDialogs;

    public RalteMexActivity()
    {
        super();
        featureConfiguration = null;
        tracker = null;
        ratingLauncher = null;
        attachedDialogs = new HashSet<DialogFragment>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate so the data access objects are set before the rest of
        // creation. The cast requires the application object to be a RalteMexApplication.
        initDataAccessObjects((RalteMexApplication) getApplication());
        // A null feature configuration stops creation, whether it comes from an override that
        // skipped super or from the application returning null.
        if (featureConfiguration == null)
        {
            throw new IllegalStateException("initDataAccessObjects(RalteMexApplication) has been overridden without calling super method.");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Hook for subclasses; an override must call super, since onCreate checks the feature
     * configuration this sets.
     */
    protected void initDataAccessObjects(RalteMexApplication app)
    {
        tracker = app.getTrackerDao();
        featureConfiguration = app.getFeatureConfiguration();
        ratingLauncher = app.getRatingLauncher();
    }

    public FeatureConfiguration getFeatureConfiguration()
    {
        return featureConfiguration;
    }

    @Override
    public Logger verbose(Object message)
    {
        return BuildConfiguration.LOGGER.verbose(message);
    }

    @Override
    public Logger debug(Object message)
    {
        return BuildConfiguration.LOGGER.debug(message);
    }

    @Override
    public Logger info(Object message)
    {
        return BuildConfiguration.LOGGER.info(message);
    }

    @Override
    public Logger warning(Object message)
    {
        return BuildConfiguration.LOGGER.warning(message);
    }

    @Override
    public Logger error(Object message)
    {
        return BuildConfiguration.LOGGER.error(message);
    }

    @Override
    public void trackPuzzleStarted(int levelVariation, long puzzleId, boolean selected)
    {
        tracker.trackPuzzleStarted(levelVariation, puzzleId, selected);
    }

    @Override
    public void trackPuzzlePause(int levelVariation, long puzzleId)
    {
        tracker.trackPuzzlePause(levelVariation, puzzleId);
    }

    @Override
    public void trackPuzzleClear(int solvedCount)
    {
        tracker.trackPuzzleClear(solvedCount);
    }

    @Override
    public void trackSettingsChange(int levelVariation, String setting)
    {
        tracker.trackSettingsChange(levelVariation, setting);
    }

    @Override
    public void trackPuzzleSolved(int levelVariation, long puzzleId, int duration, int errorCount, int hintCount, boolean paused, boolean selected)
    {
        tracker.trackPuzzleSolved(levelVariation, puzzleId, duration, errorCount, hintCount, paused, selected);
    }

    @Override
    public void trackPuzzlePrint(int levelVariation, long puzzleId)
    {
        tracker.trackPuzzlePrint(levelVariation, puzzleId);
    }

    @Override
    public void trackStoreOpened(int levelVariation, int solvedCount)
    {
        tracker.trackStoreOpened(levelVariation, solvedCount);
    }

    @Override
    public void trackStorePurchase(String storeSku, int levelVariation, int solvedCount)
    {
        tracker.trackStorePurchase(storeSku, levelVariation, solvedCount);
    }

    @Override
    public void trackStoreRate(int levelVariation, long puzzleId, int rate, int solvedCount)
    {
        tracker.trackStoreRate(levelVariation, puzzleId, rate, solvedCount);
    }

    public void launchRatingDialog()
    {
        // Shows the in-app rating dialog, labelled with the launcher's store name, under the
        // fragment tag "Rating Dialog".
        RatingDialog.newInstance(ratingLauncher.getStoreName()).show(getFragmentManager(), "Rating Dialog");
    }

    @Override
    public final void launchExternalRatingDialog()
    {
        ratingLauncher.launchRatingDialog(this);
    }

    @Override
    public void dialogAttached(DialogFragment dialog)
    {
        // Each attach and detach is also logged at info level with the dialog's tag.
        attachedDialogs.add(dialog);
        info(dialog.getTag() + " has been attached");
    }

    @Override
    public void dialogDetached(DialogFragment dialog)
    {
        attachedDialogs.remove(dialog);
        info(dialog.getTag() + " has been detached");
    }

    /**
     * Returns true if there is a dialog attached to this activity
     *
     * @return True if there is a dialog attached to this activity
     */
    protected boolean hasAttachedDialogs()
    {
        return attachedDialogs.size() > 0;
    }

    /**
     * Locks the activity in its current screen orientation and form factor
     */
    protected void lockOrientation()
    {
        // Turns the current display rotation into a fixed orientation constant, so the screen
        // stays as it is until unlockOrientation.
        setRequestedOrientation(getScreenOrientation());
    }

    /**
     * Allows the activity to pursue all oriantations and form factors
     */
    protected void unlockOrientation()
    {
        // SCREEN_ORIENTATION_USER returns rotation to the user's preference.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * Returns an integer illustrating the current screen orientation and form
     * factor
     *
     * @return An integer illustrating the current screen orientation and form
     *         factor
     */
    private int getScreenOrientation()
    {
        // The first condition holds when the device's natural orientation is portrait, meaning a
        // portrait shape at rotation 0 or 180. The rotation is then mapped one way, and otherwise
        // the landscape-natural mapping is used. A landscape-natural device at ROTATION_90 with
        // height above width reaches the second switch and gets PORTRAIT.
        final int rotation = getWindowManager().getDefaultDisplay().getRotation();
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;

        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width) ||
                ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height))
        {
            switch (rotation)
            {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    // A rotation outside the four Surface constants falls back to plain portrait
                    // here and to plain landscape in the other branch.
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        }
        else
        {
            switch (rotation)
            {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }
        return orientation;
    }

    /**
     * A variant that hides its window once creation is done and asks for no title bar.
     */
    public static class Invisible extends RalteMexActivity
    {
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setVisible(false);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }
}
