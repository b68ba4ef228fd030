/*
 * Callback through which a list of strings is pushed to an observer.
 */
package network;

import java.util.ArrayList;

public interface IObserver {

	public void update(ArrayList<String> list);
}
