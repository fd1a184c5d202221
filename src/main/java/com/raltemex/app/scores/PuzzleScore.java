/*
 * Carries one solved puzzle's score between Android components as a Parcelable. writeToParcel
 * flattens the eight fields into a Parcel, and CREATOR.createFromParcel reads them back in the
 * same order to build a matching score. Only the id, level, error count and play time have
 * getters. The hint, check, clear and pause counts are set by the constructor and travel only
 * through the parcel.
 */
package com.raltemex.app.scores;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltemex.puzzle.LevelVariation;

/**
 * The score of one solved puzzle. Play time is in milliseconds. The check, clear and pause counts
 * are not kept by the game yet, so MainActivity passes 0 for them.
 */
public class PuzzleScore implements Parcelable {

    private final long puzzleId;
    private final LevelVariation levelVariation;
    private final int errorCount;
    private final int hintCount;
    private final int checkCount;
    private final int clearCount;
    private final int pauseCount;
    private final long playTime;

    /**
     * Stores the values as given and checks none of them; a null level fails later in
     * writeToParcel, where its name is taken.
     */
    public PuzzleScore(long puzzleId, LevelVariation levelVariation, int errorCount, int hintCount,
                       int checkCount, int clearCount, int pauseCount, long playTime) {
        this.puzzleId = puzzleId;
        this.levelVariation = levelVariation;
        this.errorCount = errorCount;
        this.hintCount = hintCount;
        this.checkCount = checkCount;
        this.clearCount = clearCount;
        this.pauseCount = pauseCount;
        this.playTime = playTime;
    }

    public long getPuzzleId() {
        return puzzleId;
    }

    public LevelVariation getLevelVariation() {
        return levelVariation;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public long getPlayTime() {
        return playTime;
    }

    @Override
    public int describeContents() {
        // 0, as the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel. The level is sent by name.
        dest.writeLong(puzzleId);
        dest.writeString(levelVariation.name());
        dest.writeInt(errorCount);
        dest.writeInt(hintCount);
        dest.writeInt(checkCount);
        dest.writeInt(clearCount);
        dest.writeInt(pauseCount);
        dest.writeLong(playTime);
    }

    public static final Parcelable.Creator<PuzzleScore> CREATOR = new Parcelable.Creator<PuzzleScore>() {

        @Override
        public PuzzleScore createFromParcel(Parcel source) {
            long puzzleId = source.readLong();
            // valueOf needs the exact constant name that writeToParcel wrote, and throws
            // IllegalArgumentException for any other string.
            LevelVariation levelVariation = LevelVariation.valueOf(source.readString());
            int errorCount = source.readInt();
            int hintCount = source.readInt();
            int checkCount = source.readInt();
            int clearCount = source.readInt();
            int pauseCount = source.readInt();
            long playTime = source.readLong();
            // The read order is also the constructor order, so a new field must go at the same
            // place in writeToParcel, in the reads here and in this call.
            return new PuzzleScore(puzzleId, levelVariation, errorCount, hintCount, checkCount, clearCount,
                    pauseCount, playTime);
        }

        @Override
        public PuzzleScore[] newArray(int size) {
            return new PuzzleScore[size];
        }
    };
}
