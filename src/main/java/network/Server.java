/*
 * Runs the game server: it builds the pokemon map, starts a thread that reloads and broadcasts it,
 * then accepts clients forever with one thread each. Each client first sends its name; ScoreUser
 * gets one request answered and is then closed, while other clients are registered and have
 * requests dispatched by a leading code byte. Writes to a client stream happen under a lock on
 * that stream.
 */
package network;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import model.ControlModel;
import model.GroupPokemons;
import model.Pokemon;
import model.TypePokemon;

public class Server {

	/**
	 * Pause between map reloads in milliseconds, so 100000 is 100 seconds.
	 */
	private static final int TIME_SLEEP = 100000;
	private ServerSocket serverSocket;
	/**
	 * Copy-on-write list lets the broadcast loop iterate while handler threads add or remove
	 * connections.
	 */
	private CopyOnWriteArrayList<Connection> connections;
	private Gson gson;
	private GroupPokemons groupPokemons;
	private ControlModel controlModel;

	public Server(Comparator<Integer> sortCols, Comparator<Integer> sortRows, int port) {

		try {
			groupPokemons = new GroupPokemons(sortCols, sortRows);
			serverSocket = new ServerSocket(port);
			connections = new CopyOnWriteArrayList<>();
			controlModel = new ControlModel();
			gson = new Gson();
			// The refresh thread must start before acceptUsers, because that loop blocks the
			// constructor for the server's lifetime.
			actualizeMap();
			acceptUsers();

		} catch (IOException e) {
			System.err.println("No se pudo conectar");
			e.printStackTrace();
		}
	}
	
	private void acceptUsers() throws IOException {
		while (!serverSocket.isClosed()) {

			Logger.getGlobal().info("Esperando conexion");

			Connection connection = new Connection(serverSocket.accept());
			// The first message from every client is its name, read before its handler thread
			// starts.
			connection.player.setName(connection.in.readUTF());

			new Thread(() -> {

				try {
					if (!connection.player.getName().equals("ScoreUser")) {

						connections.add(connection);
						Logger.getGlobal().info("se conecto un nuveo jugador");
						while (!serverSocket.isClosed()) {
							// Reads only when bytes are waiting, so readByte doesn't block between
							// requests.
							if (connection.in.available() > 0) {
								analizeRequest(connection);
							}
						}
					} else {
						Logger.getGlobal().info("se conecto una peticion de scoreList");
						analizeRequest(connection);
						connection.socket.close();
					}
				} catch (IOException e) {
				}

			}).start();
		}
	}

	public void actualizeMap() {

		new Thread(() -> {

			while (true) {
				try {
					Logger.getGlobal().info("actualizando mapa...");

					groupPokemons.loadMatriz();
					groupPokemons.loadBTree();
					sendMatrixNotify();

					Thread.sleep(TIME_SLEEP);
				} catch (InterruptedException | IOException e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

	private void analizeRequest(Connection connection) {

		try {
			// The first byte selects the request, and an unknown code is ignored without consuming
			// further bytes.
			switch (connection.in.readByte()) {

			case 0:// apertura del ranking
				sendScoreInfo(connection);
				break;
			case 1:// conexion del jugador
				connectUser(connection);
				break;
			case 2:// eliminacion de pokemon
				deletePokemon(connection);
				break;
			case 3:// desconexion del jugador
				disconnect(connection);
				break;

			case 4:// Peticion de lista de pokemones
				getlistPokemonsPlayer(connection);
				break;

			default:
				break;
			}
		} catch (IOException e) {
		}

	}

	private void getlistPokemonsPlayer(Connection connection) throws IOException {
		synchronized (connection.out) {
			connection.out.writeUTF(gson.toJson(connection.player.getCatchedPokemons()));
		}
	}

	private synchronized void disconnect(Connection connection) throws IOException {
		// Records the player's name and total quantity as a score before the connection and player
		// are dropped.
		controlModel.addScore(connection.player.getName(), connection.player.getTotalQuantity());
		disconnectSocket(connection);
		controlModel.remove(connection.player);
	}

	private void disconnectSocket(Connection connection) throws IOException {
		connection.socket.close();
		for (int i = 0; i < connections.size(); i++) {

			if (connections.get(i) == connection) {
				connections.remove(i);

			}

		}

	}

	private void deletePokemon(Connection connection) throws IOException {

		// Expects three UTF messages in order: the pokemon as a JSON string array, the player as a
		// JSON array whose index 1 is hp, then life as text.
		String[] dataPokemon = gson.fromJson(connection.in.readUTF(), String[].class);
		String[] playerData = gson.fromJson(connection.in.readUTF(), String[].class);

		int life = Integer.parseInt(connection.in.readUTF());

		connection.player.setHp(Integer.parseInt(playerData[1]));

		// Replies with the level as text and the life percentage as an int.
		synchronized (connection.out) {
			connection.out.writeUTF(connection.player.getLevel() + "");
			connection.out.writeInt(connection.player.getPercentLife(life));
		}
		groupPokemons.removePokemon(Integer.parseInt(dataPokemon[1]), Integer.parseInt(dataPokemon[2]));
		// In the pokemon array, index 0 is the type ordinal, 1 and 2 the map position, 5 damage, 6
		// hp and 7 the name.
		connection.player.addPokemons(new Pokemon(dataPokemon[7], TypePokemon.values()[Integer.parseInt(dataPokemon[0])],
				Integer.parseInt(dataPokemon[5]), Integer.parseInt(dataPokemon[6])));
		sendMatrixNotify();
	}

	private void sendMatrixNotify() {
		for (Connection connection: connections) {
			connection.update(groupPokemons.getMatrixData());
		}
	}

	private void connectUser(Connection connection) throws IOException {
		synchronized (connection.out) {
			// A connecting player gets the current matrix as one JSON string, without the -1
			// broadcast marker.
			connection.out.writeUTF(gson.toJson(groupPokemons.getMatrixData()));
		}
	}

	private void sendScoreInfo(Connection connection) throws IOException {
		connection.out.writeUTF(gson.toJson(controlModel.getScores()));
	}
}
