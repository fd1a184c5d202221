/*
 * Immutable value holding one ranking entry's time, popularity and percentile. It is Parcelable so
 * it can be passed through Android parcels, and writeToParcel and CREATOR must handle the fields
 * in the same order.
 */
package com.raltemex.app.rankings.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RankingData implements Parcelable {
    private final long time;
    private final double popularity;

    private final int percentile;

    public RankingData(long time, double popularity, int percentile) {
        this.time = time;
        this.popularity = popularity;
        this.percentile = percentile;
    }

    public long getTime() {
        return time;
    }

    public double getPopularity() {
        return popularity;
    }

    public int getPercentile() {
        return percentile;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, double, int must match createFromParcel exactly; reordering either side
        // would read the values into the wrong fields.
        dest.writeLong(time);
        dest.writeDouble(popularity);
        dest.writeInt(percentile);
    }

    public static final Parcelable.Creator<RankingData> CREATOR = new Parcelable.Creator<RankingData>() {

        @Override
        public RankingData createFromParcel(Parcel source) {
            long time = source.readLong();
            double popularity = source.readDouble();
            int percentile = source.readInt();
            return new RankingData(time, popularity, percentile);
        }

        @Override
        public RankingData[] newArray(int size) {
            return new RankingData[size];
        }
    };
}
