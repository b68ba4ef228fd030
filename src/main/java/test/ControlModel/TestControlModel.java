/*
 * Fills a ControlModel with twelve player scores, then prints every entry twice: once from the
 * in-memory list and once read back through the model's random-access store at the same index, so
 * the two views can be compared line by line.
 */
package test.ControlModel;

import java.io.IOException;

import model.ControlModel;

public class TestControlModel{
		
	
	public static void main(String[] args) throws IOException {
		
		ControlModel controlModel1 = new ControlModel();
		
		
		//===================Añadir===================//
		controlModel1.addScore("Tania", 10);
		controlModel1.addScore("Diego", 100);
		// Esteban and Cristian share a score of 7, so the output shows how ties are placed.
		controlModel1.addScore("Esteban", 7);
		controlModel1.addScore("Cristian", 7);
		controlModel1.addScore("Lola", 14);
		controlModel1.addScore("Ana", 3);
		controlModel1.addScore("Mara", 6);
		controlModel1.addScore("Antonio", 9);
		controlModel1.addScore("Juan", 70);
		controlModel1.addScore("Pablo", 8);
		controlModel1.addScore("Anita", 5);
		controlModel1.addScore("Catalina", 30);
		
		
		System.out.println("Lista score array");
		for(int i=0;i< controlModel1.getListScore().size();i++) {
			System.out.println(controlModel1.getListScore().get(i).getClasification()
					+" "+controlModel1.getListScore().get(i).getNamePlayer());
		}
		
		System.out.println("\nLista score persistencia");
		// The bound is the in-memory list size, so this loop expects the store to hold at least
		// that many records.
		for(int i=0;i< controlModel1.getListScore().size();i++) {
			System.out.println(controlModel1.getRandomAccessScore().read(i).getClasification()
					+" "+controlModel1.getRandomAccessScore().read(i).getNamePlayer());
		}
		
	}
	
	
	
	
	

}
