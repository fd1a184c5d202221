/*
 * Result of checking a game, made up of a state, a message and an int array of board errors,
 * passed between Android components as a Parcel. writeToParcel writes the state name, the message,
 * the array length and then each int. CREATOR reads them back in that same order, so the two must
 * change together.
 */
package com.raltemex.puzzle.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltemex.puzzle.PuzzleState;

public class GameStatus implements Parcelable {
    public static final Creator<GameStatus> CREATOR = new Creator<GameStatus>() {
        @Override
        public GameStatus createFromParcel(Parcel in) {
            // Reads the state by name, so reordering PuzzleState constants doesn't break parcels,
            // unlike the ordinal constructor.
            PuzzleState state = PuzzleState.valueOf(in.readString());
            String message = in.readString();
            int[] boardErrors = new int[in.readInt()];
            for (int i = 0; i < boardErrors.length; i++) {
                boardErrors[i] = in.readInt();
            }
            return new GameStatus(state, message, boardErrors);
        }

        @Override
        public GameStatus[] newArray(int size) {
            return new GameStatus[size];
        }
    };
    private final PuzzleState state;
    private final String message;
    private final int[] boardErrors;

    public GameStatus(int state, String message, int[] boardErrors) {
        // Selects the state by ordinal, which throws when out of range.
        this(PuzzleState.values()[state], message, boardErrors);
    }

    public GameStatus(PuzzleState state, String message, int[] boardErrors) {
        this.state = state;
        this.message = message;
        this.boardErrors = boardErrors;
    }

    public String getMessage() {
        return message;
    }

    public int[] getBoardErrors() {
        // Returns the internal array, not a copy.
        return boardErrors;
    }

    public PuzzleState getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(state.name());
        dest.writeString(message);
        dest.writeInt(boardErrors.length);
        for (int boardError : boardErrors) {
            dest.writeInt(boardError);
        }
    }
}
