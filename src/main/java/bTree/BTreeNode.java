/*
 * Stores one B-tree node: a fixed-size entry array and the count m of slots in use.
 */
package bTree;

public class BTreeNode {
    protected int m;                              // number of children
    protected BTreeEntry[] children;

    public BTreeNode(int k) {
        this.m = k;
        this.children = new BTreeEntry[BTreeAdmin.PARTICION_NODO];
    }
}
