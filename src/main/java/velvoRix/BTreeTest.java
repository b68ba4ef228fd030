/*
 * Inserts twenty-seven integer keys with letter values into a BTreeAdmin, then prints its height,
 * the values stored under keys 9 and 18, and the show output.
 */
package velvoRix;

import bTree.BTreeAdmin;

public class BTreeTest {
	
	public static void main(String [] args) {
		BTreeAdmin<Integer,String> listBTree = new BTreeAdmin<Integer,String>();
		
		listBTree.put(5, "a");
		listBTree.put(8, "b");
		listBTree.put(10, "d");
		listBTree.put(15, "e");
		listBTree.put(20, "g");
		listBTree.put(26, "h");
		listBTree.put(28, "i");
		listBTree.put(30, "j");
		listBTree.put(35, "l");
		listBTree.put(38, "m");
		listBTree.put(56, "o");
		listBTree.put(60, "p");
		listBTree.put(65, "r");
		listBTree.put(73, "s");
		listBTree.put(80, "u");
		listBTree.put(85, "v");
		listBTree.put(90, "x");
		listBTree.put(96, "y");
		listBTree.put(99, "z");
		// These keys lie between ones already inserted (9 between 8 and 10, 18 between 15 and 20),
		// so they land inside the existing order.
		listBTree.put( 9, "c");
		listBTree.put(18, "f");
		// Value i repeats the value of key 28, so values need not be unique.
		listBTree.put(27, "i");
		listBTree.put(33, "k");
		listBTree.put(50, "n");
		listBTree.put(63, "q");
		listBTree.put(79, "t");
		listBTree.put(88, "w");
		
		System.out.println("Altura del arbol:" + listBTree.height());
		// Both looked-up keys come from the second batch.
		System.out.println("Consulta que elemento esta asociado a la clave 9:" + listBTree.searchValue(9));
		System.out.println("Consulta que elemento esta asociado a la clave 18:" + listBTree.searchValue(18));
		System.out.println(listBTree.show());
	}
	
	

}
