package com.raltemex.app.scores.filedb;

import android.content.Context;

import com.raltemex.app.scores.LevelScore;
import com.raltemex.app.scores.PuzzleScore;
import com.raltemex.app.scores.ScoresDao;
import com.raltemex.puzzle.LevelVariation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every solved puzzle as one line of a text file in the app's files dir: the level id, the
 * puzzle id and the play time in milliseconds, separated by spaces. Each level's score is computed
 * from its lines whenever it is asked for, so it survives a restart.
 */
public class FileScoresDatabase implements ScoresDao {

    /** Name of the scores file in the app's files dir. **/
    public static final String FILE_NAME = "scores.txt";

    private final File file;

    public FileScoresDatabase(Context context) {
        this.file = new File(context.getFilesDir(), FILE_NAME);
    }

    @Override
    public LevelScore getLevelScore(LevelVariation levelVariation) throws IOException {
        int count = 0;
        long totalTime = 0;
        long bestTime = 0;
        for (String line : readLines()) {
            String[] fields = line.split(" ");
            if (Integer.parseInt(fields[0]) == levelVariation.getId()) {
                long playTime = Long.parseLong(fields[2]);
                // The first puzzle sets the best time, later ones only lower it.
                if (count == 0 || playTime < bestTime) {
                    bestTime = playTime;
                }
                totalTime += playTime;
                count++;
            }
        }
        return new LevelScore(levelVariation, count, count == 0 ? 0 : totalTime / count, bestTime);
    }

    @Override
    public LevelScore insert(PuzzleScore puzzleScore) throws IOException {
        List<String> lines = new ArrayList<String>();
        lines.add(puzzleScore.getLevelVariation().getId() + " " + puzzleScore.getPuzzleId() + " " + puzzleScore.getPlayTime());
        writeLines(lines, true);
        return getLevelScore(puzzleScore.getLevelVariation());
    }

    /**
     * Rewrites the file without the level's lines. ScoresDao.clear declares no IOException, so a
     * failed read or write is thrown as an IllegalStateException.
     */
    @Override
    public LevelScore clear(LevelVariation levelVariation) {
        try {
            List<String> kept = new ArrayList<String>();
            for (String line : readLines()) {
                if (Integer.parseInt(line.split(" ")[0]) != levelVariation.getId()) {
                    kept.add(line);
                }
            }
            writeLines(kept, false);
            return getLevelScore(levelVariation);
        } catch (IOException e) {
            throw new IllegalStateException("Could not clear the scores of " + levelVariation, e);
        }
    }

    /**
     * A file that was never written holds no lines.
     */
    private List<String> readLines() throws IOException {
        List<String> lines = new ArrayList<String>();
        if (!file.exists()) {
            return lines;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } finally {
            reader.close();
        }
        return lines;
    }

    private void writeLines(List<String> lines, boolean append) throws IOException {
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
        try {
            for (String line : lines) {
                writer.write(line + "\n");
            }
        } finally {
            writer.close();
        }
    }
}
