/*
 * Mutable record of three protected fields that code in package bTree reads and rewrites directly;
 * the constructor stores its arguments unchanged.
 */
package bTree;

/**
 * Slot of a BTreeNode. In a leaf it holds a key and its value; in an internal node it holds the
 * smallest key of a subtree and the link to that subtree (next).
 */
public class BTreeEntry {
    protected Comparable key;
    protected Object val;
    protected BTreeNode next;

    public BTreeEntry(Comparable key, Object val, BTreeNode next) {
        this.key = key;
        this.val = val;
        this.next = next;
    }
}
