/*
 * Checks single reads, the order of a full walk, finding a value's cell, and a walk that goes on
 * while cells are set and removed under it.
 */
package sparceMatrix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MySparceMatrixTest {

    /** The cells of test.TestMatrix. */
    private MySparceMatrix<String, Integer, String> driverMatrix() {
        // Columns compare as strings and rows as ints, so row 12 comes before 1132.
        MySparceMatrix<String, Integer, String> matrix = new MySparceMatrix<>((x, y) -> x.compareTo(y), (x, y) -> x - y);
        matrix.set(11, "A", "carlitos");
        matrix.set(12, "B", "lola");
        matrix.set(1133, "B", "pepita");
        matrix.set(1132, "C", "Mario");
        matrix.set(1139, "C", "Mario 2");
        matrix.set(1132, "D", "Tania");
        matrix.set(1137, "D", "Mario 3");
        return matrix;
    }

    private List<String> walk(MySparceMatrix<String, Integer, String> matrix) {
        List<String> cells = new ArrayList<>();
        matrix.resetMatrix();
        // Stops at the first null, which getNextCell gives only past the last cell, since the maps
        // hold no null values.
        for (String cell = matrix.getNextCell(); cell != null; cell = matrix.getNextCell()) {
            cells.add(cell);
        }
        return cells;
    }

    @Test
    void setGetWalkAndCoordenatesAsTheDriver() {
        MySparceMatrix<String, Integer, String> matrix = driverMatrix();
        assertEquals("Tania", matrix.get(1132, "D"));
        assertEquals("pepita", matrix.get(1133, "B"));
        assertNull(matrix.get(1133, "C"));
        // Rows ascend 11, 12, 1132, 1133, 1137, 1139, and in row 1132 column C comes before D.
        assertEquals(List.of("carlitos", "lola", "Mario", "Tania", "pepita", "Mario 3", "Mario 2"), walk(matrix));
        assertArrayEquals(new Object[] {11, "A"}, matrix.getCoordenates("carlitos"));
    }

    @Test
    void walkGoesOnWhileCellsAreSetAndRemoved() {
        MySparceMatrix<String, Integer, String> matrix = driverMatrix();
        matrix.resetMatrix();
        assertEquals("carlitos", matrix.getNextCell());
        assertEquals("lola", matrix.getNextCell());
        // The cursor still holds row 12, column B after that cell is gone, so the next call moves
        // on to row 1132, whose C is removed too, giving Tania.
        matrix.removeCell(12, "B");
        matrix.removeCell(1132, "C");
        // Row 1200 sorts after every row the cursor has passed, so the walk reaches it last.
        matrix.set(1200, "A", "new");
        assertEquals("Tania", matrix.getNextCell());
        assertEquals("pepita", matrix.getNextCell());
        assertEquals("Mario 3", matrix.getNextCell());
        assertEquals("Mario 2", matrix.getNextCell());
        assertEquals("new", matrix.getNextCell());
        assertNull(matrix.getNextCell());
        assertNull(matrix.get(1132, "C"));
        matrix.removeAll();
        assertTrue(matrix.isEmpty());
        // After removeAll a walk gives nothing.
        assertEquals(List.of(), walk(matrix));
    }
}
