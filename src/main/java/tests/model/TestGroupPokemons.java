/*
 * Builds a GroupPokemons from two subtraction comparators, prints isEmpty, then calls loadMatriz
 * followed by getMatrixData.
 */
package tests.model;

import java.io.IOException;

import model.GroupPokemons;

public class TestGroupPokemons {

	public static void main(String[] args) throws IOException {

		
		GroupPokemons g = new GroupPokemons((x,y)->x-y,(x,y)->x-y);
		
		System.out.println("\n"+g.isEmpty());
		g.loadMatriz();
		g.getMatrixData();
		
		
	}

}
