/*
 * Checks GroupPokemons as loaded from its data: the TestGroupPokemons driver must finish, the 100
 * placed pokemons must lie far apart, and catching one must clear it from both the matrix and the
 * B-tree and put another in its place.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;

import tests.model.TestGroupPokemons;

class GroupPokemonsTest {

    @Test
    void theDriverEnds() {
        // Preemptive, so a driver that never returns fails after 60 seconds instead of stalling
        // the run.
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> TestGroupPokemons.main(new String[0]));
    }

    @Test
    void loadedPokemonsAreAtLeastFiftyCellsApart() throws IOException {
        GroupPokemons group = new GroupPokemons((x, y) -> x - y, (x, y) -> x - y);
        group.loadMatriz();
        List<String> map = group.getMatrixData();
        assertEquals(100, map.size());
        for (int i = 0; i < map.size(); i++) {
            String[] a = map.get(i).split(",");
            for (int j = i + 1; j < map.size(); j++) {
                String[] b = map.get(j).split(",");
                // Fields 1 and 2 are the coordinates; the larger of the two differences must
                // exceed 50, so cells at (100,100) and (130,160), 60 apart, pass, while (100,100)
                // and (140,120) fail.
                int apart = Math.max(Math.abs(Integer.parseInt(a[1]) - Integer.parseInt(b[1])),
                        Math.abs(Integer.parseInt(a[2]) - Integer.parseInt(b[2])));
                assertTrue(apart > 50, map.get(i) + " " + map.get(j));
            }
        }
    }

    @Test
    void aRemovedPokemonLeavesTheMapAndIsReplaced() throws IOException {
        GroupPokemons group = new GroupPokemons((x, y) -> x - y, (x, y) -> x - y);
        group.loadMatriz();
        group.loadBTree();
        String caught = group.getMatrixData().get(42);
        String[] f = caught.split(",");
        int row = Integer.parseInt(f[2]);
        int col = Integer.parseInt(f[1]);
        // Field 2 is the row and field 1 the column; the tree key is written row first, so row 3,
        // column 7 gives [3,7].
        String key = "[" + row + "," + col + "]";
        // assertSame: the matrix and the tree must hold the very same object.
        assertSame(group.get(row, col), group.getbTreeAdmin().searchValue(key));
        // The server passes the map string's column, then its row.
        group.removePokemon(col, row);
        assertNull(group.get(row, col));
        assertNull(group.getbTreeAdmin().searchValue(key));
        List<String> map = group.getMatrixData();
        assertEquals(100, map.size());
        assertFalse(map.contains(caught));
    }
}
