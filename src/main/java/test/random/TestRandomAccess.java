/*
 * Writes four scores into fixed slots of a random-access file, opens the same path with a new
 * RandomAccessScore, and prints the four records read back by slot index.
 */
package test.random;

import java.io.IOException;

import model.Score;

import persistence.randomAccess.RandomAccessScore;

public class TestRandomAccess {

	public static void main(String[] args) throws IOException {

		RandomAccessScore testScore = new RandomAccessScore("data/scores/TestScore.xyz");
		testScore.save(0, new Score("diego",8));
		testScore.save(1, new Score("tania",3));
		testScore.save(2, new Score("lola",8));
		testScore.save(3, new Score("alexander",3));
		
		testScore = new RandomAccessScore("data/scores/TestScore.xyz");
		
		
		for(int i=0;i<4;i++) {
			System.out.println(testScore.read(i).getClasification()+" "+testScore.read(i).getNamePlayer());
		}
		
	}
	
	
}
