/*
 * Holds one client's socket, its data streams and a new player, and as an observer pushes map
 * updates to that client.
 */
package network;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

import model.Player;

public class Connection implements IObserver {

	protected Socket socket;
	protected Player player;
	protected DataInputStream in;
	protected DataOutputStream out;

	public Connection(Socket socket) throws IOException {
		this.socket = socket;
		player = new Player();
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
	}

	@Override
	public void update(ArrayList<String> matrixData) {
		try {
			synchronized (out) {
				// The -1 byte marks a map push, and it is written under the stream lock so it
				// never interleaves with a reply.
				out.writeByte(-1);
				out.writeUTF(new Gson().toJson(matrixData));
			}
		} catch (IOException e) {
		}

	}
}
