/*
 * Checks the top-ten ranking kept by ControlModel and its copy in the score file at
 * Constants.PATH_SCORE. Each test begins with that file deleted, because ControlModel reads it
 * back, as the restart test shows.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import persistence.randomAccess.Constants;

class ControlModelTest {

    @BeforeEach
    void emptyScoreFile() throws IOException {
        Files.deleteIfExists(Paths.get(Constants.PATH_SCORE));
    }

    /** The scores of test.ControlModel.TestControlModel. */
    private ControlModel driverScores() throws IOException {
        ControlModel model = new ControlModel();
        String[] names = {"Tania", "Diego", "Esteban", "Cristian", "Lola", "Ana", "Mara", "Antonio", "Juan", "Pablo", "Anita", "Catalina"};
        int[] quantities = {10, 100, 7, 7, 14, 3, 6, 9, 70, 8, 5, 30};
        for (int i = 0; i < names.length; i++) {
            model.addScore(names[i], quantities[i]);
        }
        return model;
    }

    @Test
    void topTenIsRankedAndMirroredInTheScoreFile() throws IOException {
        ControlModel model = driverScores();
        Object[][] scores = model.getScores();
        // Of twelve scores the two lowest, Ana 3 and Anita 5, are left out; the tied 7s keep the
        // order they were added in, Esteban before Cristian.
        assertArrayEquals(new Object[][] {{1, "Diego", 100}, {2, "Juan", 70}, {3, "Catalina", 30}, {4, "Lola", 14},
                {5, "Tania", 10}, {6, "Antonio", 9}, {7, "Pablo", 8}, {8, "Esteban", 7}, {9, "Cristian", 7}, {10, "Mara", 6}},
                scores);
        // Record i of the file must hold the same rank, name and quantity as row i.
        for (int i = 0; i < scores.length; i++) {
            Score stored = model.getRandomAccessScore().read(i);
            assertEquals(scores[i][0], stored.getClasification());
            assertEquals(scores[i][1], stored.getNamePlayer());
            assertEquals(scores[i][2], stored.getQuantity());
        }
    }

    @Test
    void aTieWithTheLastDoesNotEnterAFullRanking() throws IOException {
        ControlModel model = driverScores();
        // 6 only ties Mara, the tenth, so nothing changes; 7 beats her and takes rank 10, after
        // the earlier 7s.
        model.addScore("Tied", 6);
        assertEquals("Mara", model.getScores()[9][1]);
        model.addScore("Higher", 7);
        assertArrayEquals(new Object[] {10, "Higher", 7}, model.getScores()[9]);
    }

    @Test
    void aStoredScoreIsReadBackAfterARestart() throws IOException {
        // Two separate instances, so the second can only know the score from the file.
        new ControlModel().addScore("Diego", 1);
        assertArrayEquals(new Object[][] {{1, "Diego", 1}}, new ControlModel().getScores());
    }
}
