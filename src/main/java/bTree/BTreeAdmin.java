package bTree;

/**
 * B-tree symbol table. Values live only in leaf entries (height 0). Each internal entry holds the
 * smallest key of its subtree and a link to it. Duplicate keys are kept, one entry per put.
 */
public class BTreeAdmin<Key extends Comparable<Key>, Value> {
    // a node is split as soon as it holds this many children
    public static final int PARTICION_NODO = 4;
    /**
     * Starts as an empty leaf (m = 0). Height 0 means the root is itself a leaf.
     */
    private BTreeNode root= new BTreeNode(0);         // root of the B-tree
    private int height;
    /**
     * Incremented on every put, duplicate keys included.
     */
    private int keyValuePairs;

    /**
     * Returns the number of key-value pairs inserted in the b-tree
     * @return the number of key-value pairs inserted in the b-tree
     */
    public int size() {
        return keyValuePairs;
    }

    /**
     * Returns if the b-tree is empty
     * @return true if no key-value pair has been inserted
     */
    public boolean isEmpty(){
        if (size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the height for this B-tree
     * @return the height for this B-tree.
     */
    public int height() {
        return height;
    }

    /**
     * Inserts the key-value pair into the symbol table.
     * Existing entries with the same key are kept.
     *
     * @param  key the key to insert
     * @param  val the value to insert
     */
    public void put(Key key, Value val) {
        // Non-null only when the root itself was split and a new root must be built above it.
        BTreeNode newNode = insert(root, key, val, height);
        keyValuePairs++;
        if (newNode == null) {
            return;
        }
        // split root
        BTreeNode t = new BTreeNode(2);
        // Each root entry takes the first key of its child, so it is the minimum of that subtree.
        // Example: leaf [1,2,3] plus put(4) splits into [1,2] and [3,4], giving root keys 1 and 3.
        t.children[0] = new BTreeEntry(root.children[0].key, null, root);
        t.children[1] = new BTreeEntry(newNode.children[0].key, null, newNode);
        root = t;
        // The tree grows only here, at the root, so all leaves stay at the same depth.
        height++;
    }

    /**
     * Inserts recursively the key-value pair into the symbol table
     * @param nodeRoot the root node
     * @param key to insert
     * @param value to insert
     * @param heightRoot  the root node height
     * @return the new node created by a split, or null if no split happened
     */
    private BTreeNode insert(BTreeNode nodeRoot, Key key, Value value, int heightRoot) {
        int j;
        // At a leaf this entry carries the value. At an internal level its key and link are
        // overwritten with those of the split-off sibling.
        BTreeEntry newNode = new BTreeEntry(key, value, null);
        // external node
        if (heightRoot == 0) {
            // Stops at the first key strictly greater, so a duplicate is placed after existing
            // equal keys.
            for (j = 0; j < nodeRoot.m; j++) {
                if (less(key, nodeRoot.children[j].key)) {
                    break;
                }
            }
        }
        // internal node
        else {
            for (j = 0; j < nodeRoot.m; j++) {
                // Chooses child j, the last entry or the one whose next separator is greater than
                // the key. A key equal to a separator goes to that separator's child.
                if ((j + 1 == nodeRoot.m) || less(key, nodeRoot.children[j + 1].key)) {
                    // The post-increment makes j point just past this child, so a split-off
                    // sibling is inserted right after it.
                    BTreeNode u = insert(nodeRoot.children[j++].next, key, value, heightRoot - 1);
                    if (u == null) {
                        return null;
                    }
                    // The sibling's first key becomes its separator in this node.
                    newNode.key = u.children[0].key;
                    newNode.next = u;
                    break;
                }
            }
        }

        // Shifts entries right to open slot j. Nodes split on reaching 4 entries, so m is at most
        // 3 here and index m stays within the 4-slot array.
        for (int i = nodeRoot.m; i > j; i--) {
            nodeRoot.children[i] = nodeRoot.children[i - 1];
        }
        nodeRoot.children[j] = newNode;
        nodeRoot.m++;
        // Reaching PARTICION_NODO entries triggers a split, which is returned to the caller.
        if (nodeRoot.m < PARTICION_NODO) {
            return null;
        }
        else {
            return split(nodeRoot);
        }
    }

    /**
     *
     * Splits a full node in half, moving its upper two entries into a new node
     * @param h the node to split
     * @return the new node holding the upper half
     */
    private BTreeNode split(BTreeNode h) {
        // The new node starts with m = 2, and its slots are filled below. Example: [a,b,c,d]
        // becomes h = [a,b] and t = [c,d].
        BTreeNode t = new BTreeNode(2);
        h.m = 2;
        for (int j = 0; j < 2; j++) {
            t.children[j] = h.children[2 + j];
            // Clears the moved slots so h keeps no references to entries now owned by t.
            h.children[2 + j] = null;
        }
        return t;
    }

    /**
     * Returns the value associated with the given key.
     *
     * @param key the key
     * @return the value associated with the given key if the key is in the symbol table
     *     and <tt>null</tt> if the key is not in the symbol table
     */
    public Value searchValue(Key key) {
        return search(root, key, height);
    }

    /**
     * Search and then return the value of the found key
     *
     * @param nodeRoot the root node
     * @param key is the key.
     * @param heightRoot the node height .
     * @return the value of the key.
     */
    private Value search(BTreeNode nodeRoot, Key key, int heightRoot) {
        BTreeEntry[] children = nodeRoot.children;
        // external node
        if (heightRoot == 0) {
            for (int j = 0; j < nodeRoot.m; j++) {
                // Only the single leaf chosen by routing is searched. The first equal entry there
                // wins.
                if (equal(key, nodeRoot.children[j].key)) {
                    return (Value) children[j].val;
                }
            }
        }
        // internal node
        else {
            for (int j = 0; j < nodeRoot.m; j++) {
                if (j + 1 == nodeRoot.m || less(key, nodeRoot.children[j + 1].key)) {
                    return search(nodeRoot.children[j].next, key, heightRoot - 1);
                }
            }
        }
        // Reached when the key is absent, including on an empty tree where root.m is 0.
        return null;
    }

    /**
     * Removes the key-value pair with the given key.
     *
     * @param key the key to be removed
     */
    public void remove(Key key) {
        remove(root, key, height);
    }

    /**
     * Recursively removes the key-value pair with the given key.
     *
     * @param nodeAux is the root
     * @param key is the key to be removed.
     * @param height is the height of the node
     */
    private void remove(BTreeNode nodeAux, Key key, int height) {
        BTreeEntry[] children = nodeAux.children;
        // external node
        if (height == 0) {
            for (int j = 0; j < nodeAux.m; j++) {
                // Entries are taken out of leaves only. Separator keys in internal nodes and the
                // node structure stay as they are.
                if (equal(key, nodeAux.children[j].key)) {
                    // shift the following entries left so no gap is left behind
                    for (int i = j; i < nodeAux.m - 1; i++) {
                        children[i] = children[i + 1];
                    }
                    nodeAux.m--;
                    // Clears the freed last slot after the shift.
                    children[nodeAux.m] = null;
                    // The entry shifted into slot j is checked next.
                    j--;
                }
            }
        }
        // internal node
        else {
            for (int j = 0; j < nodeAux.m; j++) {
                // Same routing rule as insert and search.
                if ((j + 1 == nodeAux.m) || less(key, nodeAux.children[j + 1].key)) {
                    remove(nodeAux.children[j].next, key, height - 1);
                }
            }
        }
    }

    /**
     * Returns if k1 is equal to k2
     *
     * @param k1 is one key
     * @param k2 is the other key
     * @return true if the keys are equal
     */
    public boolean equal(Comparable k1, Comparable k2) {
        // Equality comes from compareTo, not equals.
        if (k1.compareTo(k2) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns if k1 is less than k2
     *
     * @param k1 is one key
     * @param k2 is the other key
     * @return true if k1 is less than k2
     */
    private boolean less(Comparable k1, Comparable k2) {
        if (k1.compareTo(k2) < 0) {
            return true;
        }
        return false;
    }

    /**
     * Return a string associated with the root.
     *
     * @return a string associated with the root.
     */
    public String show() {
        // Adds one trailing newline after the whole dump.
        return this.showBTree(this.root, this.height, "") + "\n";
    }

    /**
     * Removes all the entries from this tree.
     */
    public void removeAll (){
        this.root = new BTreeNode(0);
        this.height = 0;
        this.keyValuePairs = 0;
    }
    /**
     * Recursively shows the inner data in the B-tree.
     * Return a String with the data of the node.
     *
     * @param h root of the tree.
     * @param ht height of the vertex.
     * @param indent prefix written before each line
     * @return a String with the data of the node.
     */
    private String showBTree(BTreeNode h, int ht, String indent) {
        StringBuilder s = new StringBuilder ();
        BTreeEntry[] children = h.children;
        if (ht == 0) {
            for (int j = 0; j < h.m; j++) {
                if (children[j] != null) {
                    s.append(indent + children[j].key + " " + children[j].val + "\n");
                }
            }
        } else {
            for (int j = 0; j < h.m; j++) {
                // Each separator is printed in parentheses, and its subtree follows, indented five
                // more spaces per level.
                s.append(indent + "(" + children[j].key + ")\n");
                s.append(showBTree(children[j].next, ht - 1, indent + "     "));
            }
        }
        return s.toString();
    }
}
