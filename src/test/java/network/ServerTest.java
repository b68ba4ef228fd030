/*
 * Starts one Server on a free port in a daemon thread and talks to it through Client, which sends
 * a UTF name and then one command byte per request: 0 ranking, 1 join, 2 catch, 3 leave, 4 own
 * catches, with JSON strings as arguments and replies. After a catch the server pushes a byte -1
 * and the whole map to every player, and such a push can come before a reply, which is why reply
 * skips them. All tests share the server and its files, so each sees the map as the catches of
 * earlier tests left it.
 */
package network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import model.ControlModel;
import model.DataPokemon;
import model.TypePokemon;
import persistence.randomAccess.Constants;
import persistence.randomAccess.RandomAccessPokemons;

/**
 * Talks to the real Server over a socket, as a client does. The jobs run in their order: the
 * first map is the one the start placed.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ServerTest {

    private static final Gson GSON = new Gson();
    private static int port;

    @BeforeAll
    static void startServer() throws Exception {
        Files.deleteIfExists(Paths.get(Constants.PATH_POKEMON));
        Files.deleteIfExists(Paths.get(Constants.PATH_SCORE));
        // Port 0 lets the system choose a free port; the socket closes at once so Server can bind
        // that number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Thread server = new Thread(() -> new Server((x, y) -> x - y, (x, y) -> x - y, port));
        // Daemon, so the thread cannot keep the JVM running after the tests.
        server.setDaemon(true);
        server.start();
        // The map is loaded once its 100th placement is in the file.
        File placements = new File(Constants.PATH_POKEMON);
        // Polls every 50 ms, at most 600 times, about 30 seconds, until the file is 100 records
        // long.
        for (int i = 0; i < 600 && placements.length() < 100L * Constants.RECORD_SIZE_DATAPOKEMON; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    @Order(1)
    void startWritesEveryPlacementOfTheMap() throws IOException {
        RandomAccessPokemons file = new RandomAccessPokemons(Constants.PATH_POKEMON);
        Set<String> written = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            DataPokemon data = file.read(i);
            // Key of y, x, damage and hp, the values the map string carries in fields 1, 2, 5 and
            // 6.
            written.add(data.getY() + "," + data.getX() + "," + data.getPokemon().getDamage() + "," + data.getPokemon().getHp());
        }
        file.close();
        try (Client client = new Client("Start")) {
            for (String cell : client.join()) {
                String[] f = cell.split(",");
                // remove succeeds once per record, so two map cells cannot match the same written
                // placement.
                assertTrue(written.remove(f[1] + "," + f[2] + "," + f[5] + "," + f[6]), cell);
            }
        }
    }

    @Test
    @Order(2)
    void joinGivesTheMap() throws IOException {
        try (Client client = new Client("Join")) {
            List<String> map = client.join();
            assertEquals(100, map.size());
            for (String cell : map) {
                String[] f = cell.split(",");
                // Field 0 must be a TypePokemon ordinal, fields 1 and 2 below 5000, and fields 3
                // and 4 always 50,50.
                assertEquals(8, f.length, cell);
                assertTrue(Integer.parseInt(f[0]) < TypePokemon.values().length, cell);
                assertTrue(Integer.parseInt(f[1]) < 5000 && Integer.parseInt(f[2]) < 5000, cell);
                assertEquals("50,50", f[3] + "," + f[4]);
            }
        }
    }

    @Test
    @Order(3)
    void aCatchIsAnsweredAndPushedToEveryPlayer() throws IOException {
        try (Client catcher = new Client("Catcher"); Client watcher = new Client("Watcher")) {
            String caught = catcher.join().get(0);
            watcher.join();
            // The reply 1 and the int 45 read after it, joined by catchPokemon.
            assertEquals("1,45", catcher.catchPokemon(caught));
            for (Client client : List.of(catcher, watcher)) {
                // Both players, not only the catcher, get a push of 100 cells without the caught
                // one.
                List<String> map = client.push();
                assertEquals(100, map.size());
                assertFalse(map.contains(caught));
            }
        }
    }

    @Test
    @Order(4)
    void ownCatchesAreListed() throws IOException {
        try (Client client = new Client("Collector")) {
            String[] f = client.join().get(0).split(",");
            client.catchPokemon(String.join(",", f));
            client.push();
            client.out.writeByte(4);
            // Byte 4 must answer with rows of name from field 7, the type whose ordinal is field
            // 0, and count 1; Gson writes the enum by its name.
            assertEquals(GSON.toJson(new Object[][] {{f[7], TypePokemon.values()[Integer.parseInt(f[0])], 1}}), client.in.readUTF());
        }
    }

    @Test
    @Order(5)
    void aDisconnectClosesThatPlayerAlone() throws IOException {
        try (Client staying = new Client("Staying"); Client leaving = new Client("Leaving")) {
            String cell = staying.join().get(0);
            leaving.join();
            // The catch made after Leaving has gone must still be answered and pushed to the
            // player who stayed.
            leaving.leave();
            staying.catchPokemon(cell);
            assertEquals(100, staying.push().size());
        }
    }

    @Test
    @Order(6)
    void theRankingHoldsTheCatchesOfWhoLeftAndSurvivesARestart() throws IOException {
        try (Client player = new Client("Ranked")) {
            player.catchPokemon(player.join().get(0));
            player.push();
            player.leave();
        }
        try (Client scoreUser = new Client("ScoreUser")) {
            scoreUser.out.writeByte(0);
            String ranking = scoreUser.in.readUTF();
            // Ranked left with one catch and must appear with quantity 1; the whole text must
            // equal the ranking a new ControlModel reads from the score file.
            assertTrue(ranking.contains(",\"Ranked\",1]"), ranking);
            assertEquals(GSON.toJson(new ControlModel().getScores()), ranking);
        }
    }

    @Test
    @Order(7)
    void playersCatchingAtOnceGetWholeRepliesAndPushes() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<?>> players = new ArrayList<>();
        // Four players start at map indexes 0, 25, 50 and 75 and each catches 15 cells of the map
        // it joined; get rethrows any failed assertion from a pool thread.
        for (int k = 0; k < 4; k++) {
            int first = k * 25;
            players.add(pool.submit(() -> {
                try (Client client = new Client("Busy" + first)) {
                    List<String> map = client.join();
                    for (int i = first; i < first + 15; i++) {
                        assertTrue(client.catchPokemon(map.get(i)).endsWith(",45"));
                    }
                }
                return null;
            }));
        }
        for (Future<?> player : players) {
            player.get();
        }
        pool.shutdown();
    }

    private static class Client implements Closeable {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;

        Client(String name) throws IOException {
            socket = new Socket("localhost", port);
            // A reply that never comes fails the read after 20 seconds instead of hanging.
            socket.setSoTimeout(20000);
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new DataOutputStream(socket.getOutputStream());
            out.writeUTF(name);
        }

        List<String> join() throws IOException {
            out.writeByte(1);
            return Arrays.asList(GSON.fromJson(reply(), String[].class));
        }

        /** Catches the cell (byte 2) with 500 hp and life 450; gives back "level,percent life". */
        String catchPokemon(String cell) throws IOException {
            out.writeByte(2);
            out.writeUTF(GSON.toJson(cell.split(",")));
            out.writeUTF(GSON.toJson(new String[] {"player", "500"}));
            out.writeUTF("450");
            return reply() + "," + in.readInt();
        }

        /** Reads past the pushes (byte -1 and a map of 100) that other players' catches send, to a reply's UTF. */
        String reply() throws IOException {
            // A reply's UTF starts with a two-byte length, so for the reply 1 the first byte read
            // is 0, not -1, and reset puts it back for readUTF.
            in.mark(1);
            while (in.readByte() == -1) {
                assertEquals(100, GSON.fromJson(in.readUTF(), String[].class).length);
                in.mark(1);
            }
            in.reset();
            return in.readUTF();
        }

        List<String> push() throws IOException {
            assertEquals(-1, in.readByte());
            return Arrays.asList(GSON.fromJson(in.readUTF(), String[].class));
        }

        /** Disconnects (byte 3) and waits for the server to close the socket. */
        void leave() throws IOException {
            out.writeByte(3);
            // read gives -1 only at the end of the stream, once the server has closed its side.
            assertEquals(-1, in.read());
            socket.close();
        }

        /** Disconnects (byte 3), so the server's thread for this player ends. */
        @Override
        public void close() throws IOException {
            if (!socket.isClosed()) {
                out.writeByte(3);
                socket.close();
            }
        }
    }
}
