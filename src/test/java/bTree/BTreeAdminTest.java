/*
 * Drives BTreeAdmin through its public methods: filling it from KEYS and reading each value back,
 * keeping a second entry for a repeated key, removing one key, and using the tree again after
 * removeAll.
 */
package bTree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BTreeAdminTest {

    /** The puts of velvoRix.BTreeTest: ascending keys, then keys between them. */
    private static final int[] KEYS = {5, 8, 10, 15, 20, 26, 28, 30, 35, 38, 56, 60, 65, 73, 80, 85, 90, 96, 99,
            9, 18, 27, 33, 50, 63, 79, 88};

    @Test
    void putSearchHeightAndShowAsTheDriver() {
        BTreeAdmin<Integer, String> tree = new BTreeAdmin<>();
        for (int key : KEYS) {
            tree.put(key, "v" + key);
        }
        // Twenty-seven puts must give three levels and a size of one per put.
        assertEquals(3, tree.height());
        assertEquals(KEYS.length, tree.size());
        for (int key : KEYS) {
            assertEquals("v" + key, tree.searchValue(key));
        }
        assertNull(tree.searchValue(7));
        // Expects five spaces of indent per level, internal keys in parentheses, and leaf lines of
        // key, space and value.
        assertTrue(tree.show().contains("     (20)\n          (20)\n               20 v20\n"));
    }

    @Test
    void duplicateKeysAreKeptAndRemoveTakesAKeyOut() {
        BTreeAdmin<Integer, String> tree = new BTreeAdmin<>();
        for (int key = 0; key < 50; key++) {
            tree.put(key, "v" + key);
        }
        tree.put(25, "second");
        assertEquals(51, tree.size());
        assertEquals("v25", tree.searchValue(25));
        // (?s) lets .* cross lines; the first value put for 25 must be listed right before the
        // second one.
        assertTrue(tree.show().matches("(?s).*25 v25\n *25 second\n.*"));
        tree.remove(30);
        assertNull(tree.searchValue(30));
        assertEquals("v31", tree.searchValue(31));
        assertEquals("v29", tree.searchValue(29));
    }

    @Test
    void removeAllLeavesAnEmptyWorkingTree() {
        BTreeAdmin<Integer, String> tree = new BTreeAdmin<>();
        for (int key : KEYS) {
            tree.put(key, "v" + key);
        }
        tree.removeAll();
        assertTrue(tree.isEmpty());
        assertNull(tree.searchValue(9));
        tree.put(9, "again");
        assertEquals("again", tree.searchValue(9));
        // A single put after removeAll leaves one leaf line followed by an empty line.
        assertEquals("9 again\n\n", tree.show());
    }
}
