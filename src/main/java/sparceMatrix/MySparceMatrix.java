/*
 * Keeps cells in a map of rows whose values are maps of columns; a row map is made on its first
 * set and dropped when its last cell goes, so isEmpty only has to look at rows. The cursor fields
 * are the only state shared between calls, and they hold the keys of the last cell given, not a
 * position, so a walk can go on after cells around it are set or removed.
 */
package sparceMatrix;

import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Sparse matrix that holds only the cells that are set: rows in sortRows order, and the cells of
 * each row in sortCols order. Concurrent maps let other threads set and remove cells while the
 * cursor of resetMatrix/getNextCell walks it.
 */
public class MySparceMatrix<C, R, V> {

    private final Comparator<C> sortCols;
    private final ConcurrentSkipListMap<R, ConcurrentSkipListMap<C, V>> rows;
    // Cell last given by getNextCell; null after resetMatrix.
    private R cursorRow;
    private C cursorCol;

    public MySparceMatrix(Comparator<C> sortCols, Comparator<R> sortRows) {
        this.sortCols = sortCols;
        this.rows = new ConcurrentSkipListMap<>(sortRows);
    }

    public void set(R row, C col, V value) {
        // computeIfAbsent makes the row map at most once per row; put replaces any value already
        // in that column.
        rows.computeIfAbsent(row, r -> new ConcurrentSkipListMap<>(sortCols)).put(col, value);
    }

    /**
     * @return the value of the cell, or null if it is not set
     */
    public V get(R row, C col) {
        ConcurrentSkipListMap<C, V> cells = rows.get(row);
        return cells == null ? null : cells.get(col);
    }

    public void removeCell(R row, C col) {
        ConcurrentSkipListMap<C, V> cells = rows.get(row);
        if (cells != null) {
            cells.remove(col);
            if (cells.isEmpty()) {
                // The two-argument remove drops the row only while it still maps to this same
                // column map.
                rows.remove(row, cells);
            }
        }
    }

    public void removeAll() {
        rows.clear();
    }

    public boolean isEmpty() {
        return rows.isEmpty();
    }

    public void resetMatrix() {
        cursorRow = null;
        cursorCol = null;
    }

    /**
     * @return the value of the cell after the last one given, row by row, or null past the last
     */
    public V getNextCell() {
        Map.Entry<R, ConcurrentSkipListMap<C, V>> row =
                cursorRow == null ? rows.firstEntry() : rows.ceilingEntry(cursorRow);
        while (row != null) {
            boolean sameRow = cursorRow != null && rows.comparator().compare(row.getKey(), cursorRow) == 0;
            // Only in the cursor's own row must the search start after cursorCol; any later row
            // starts at its first cell.
            Map.Entry<C, V> cell = sameRow ? row.getValue().higherEntry(cursorCol) : row.getValue().firstEntry();
            if (cell != null) {
                cursorRow = row.getKey();
                cursorCol = cell.getKey();
                return cell.getValue();
            }
            // This row has nothing past the cursor, so move to the next row; null here ends the
            // walk.
            row = rows.higherEntry(row.getKey());
        }
        return null;
    }

    /**
     * @return {row, col} of the first cell that holds the value, or null if none does
     */
    public Object[] getCoordenates(V value) {
        for (Map.Entry<R, ConcurrentSkipListMap<C, V>> row : rows.entrySet()) {
            for (Map.Entry<C, V> cell : row.getValue().entrySet()) {
                if (cell.getValue().equals(value)) {
                    return new Object[] {row.getKey(), cell.getKey()};
                }
            }
        }
        return null;
    }
}
