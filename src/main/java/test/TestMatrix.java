/*
 * Exercises a generic sparse matrix whose cells are keyed by an integer and a string: stores seven
 * names, reads each back by its pair of keys, then steps through the cells with getNextCell and
 * finally looks up the key pair of one stored value.
 */
package test;

import sparceMatrix.MySparceMatrix;

public class TestMatrix {

	public static void main(String[] args) {

		MySparceMatrix<String,Integer,String> matrix = new MySparceMatrix<String,Integer,String>((x,y)->x.compareTo(y),(x,y)->x-y);
		matrix.set(11,"A","carlitos");
		matrix.set(12,"B","lola");
		matrix.set(1133,"B","pepita");
		matrix.set(1132,"C","Mario");
		matrix.set(1139,"C","Mario 2");
		// Integer 1132 is used a second time with a different string, so one integer key holds two
		// cells.
		matrix.set(1132,"D","Tania");
		matrix.set(1137,"D","Mario 3");
		
		System.out.println(matrix.get(11,"A"));
		System.out.println(matrix.get(1132,"C"));
		System.out.println(matrix.get(1132,"D"));
		System.out.println(matrix.get(1139,"C"));
		System.out.println(matrix.get(1137,"D"));
		System.out.println(matrix.get(1133,"B"));
		System.out.println(matrix.get(12,"B"));
		System.out.println("==============================");
		
		// resetMatrix comes before the getNextCell calls; the seven calls match the seven cells
		// stored.
		matrix.resetMatrix();
		System.out.println(matrix.getNextCell());
		System.out.println(matrix.getNextCell());
		System.out.println(matrix.getNextCell());
		System.out.println(matrix.getNextCell());
		System.out.println(matrix.getNextCell());
		System.out.println(matrix.getNextCell());
		System.out.println(matrix.getNextCell());
		
		// getCoordenates returns an array whose first two slots are printed as a pair.
		System.out.println(matrix.getCoordenates("carlitos")[0]+","+matrix.getCoordenates("carlitos")[1]);
		
	}

}
