package com.raltemex.app.scores;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltemex.puzzle.LevelVariation;

/**
 * The summed-up scores of one level: how many puzzles were solved, their average and their best
 * play time in milliseconds. Both times are 0 while the count is 0.
 */
public class LevelScore implements Parcelable {

    private final LevelVariation levelVariation;
    private final int count;
    private final long averageTime;
    private final long bestTime;

    public LevelScore(LevelVariation levelVariation, int count, long averageTime, long bestTime) {
        this.levelVariation = levelVariation;
        this.count = count;
        this.averageTime = averageTime;
        this.bestTime = bestTime;
    }

    public LevelVariation getLevelVariation() {
        return levelVariation;
    }

    public int getCount() {
        return count;
    }

    public long getAverageTime() {
        return averageTime;
    }

    public long getBestTime() {
        return bestTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel. The level is sent by name.
        dest.writeString(levelVariation.name());
        dest.writeInt(count);
        dest.writeLong(averageTime);
        dest.writeLong(bestTime);
    }

    public static final Parcelable.Creator<LevelScore> CREATOR = new Parcelable.Creator<LevelScore>() {

        @Override
        public LevelScore createFromParcel(Parcel source) {
            LevelVariation levelVariation = LevelVariation.valueOf(source.readString());
            int count = source.readInt();
            long averageTime = source.readLong();
            long bestTime = source.readLong();
            return new LevelScore(levelVariation, count, averageTime, bestTime);
        }

        @Override
        public LevelScore[] newArray(int size) {
            return new LevelScore[size];
        }
    };
}
