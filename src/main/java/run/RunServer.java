/*
 * Launches the program by constructing a Server with two subtraction lambdas.
 */
package run;

import network.Server;

public class RunServer {

	public static void main(String[] args) {
		
		new Server((x,y)->x-y, (x,y)->x-y,12345);
	}
	
	
}
