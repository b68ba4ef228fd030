/*
 * Writes records with RandomAccessScore and RandomAccessPokemons to their own test files and reads
 * each back by index, checking every field.
 */
package persistence.randomAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

import model.DataPokemon;
import model.Pokemon;
import model.Score;
import model.TypePokemon;

class RandomAccessTest {

    @Test
    void scoresAreReadBackByIndexAsTheDriver() throws IOException {
        String path = "data/scores/TestScore.xyz";
        // Deleting first keeps records from an earlier run out of size and read.
        Files.deleteIfExists(Paths.get(path));
        RandomAccessScore file = new RandomAccessScore(path);
        String[] names = {"diego", "tania", "lola", "alexander"};
        for (int i = 0; i < names.length; i++) {
            Score score = new Score(names[i], 10 - i);
            score.setClasification(i + 1);
            file.save(i, score);
        }
        file.close();
        // Reopening shows the four records were kept in the file and that size counts them.
        file = new RandomAccessScore(path);
        assertEquals(names.length, file.size());
        for (int i = 0; i < names.length; i++) {
            Score score = file.read(i);
            // For i = 0 the record must read 1 diego 10; the quantity falls by one per name.
            assertEquals(i + 1 + " " + names[i] + " " + (10 - i),
                    score.getClasification() + " " + score.getNamePlayer() + " " + score.getQuantity());
        }
        file.close();
    }

    @Test
    void placementsAreReadBackForEveryType() throws IOException {
        String path = "data/pokemons/TestPokemon.xyz";
        Files.deleteIfExists(Paths.get(path));
        RandomAccessPokemons file = new RandomAccessPokemons(path);
        TypePokemon[] types = TypePokemon.values();
        for (int i = 0; i < types.length; i++) {
            // One record per TypePokemon, with name, damage, hp, x and y all changing with i, so a
            // field read from the wrong place shows up.
            file.save(i, new DataPokemon(new Pokemon("Pokemon " + i, types[i], 10 + i, 100 + i), 4999 - i, i));
        }
        // Read back from the same open file, without closing it first.
        for (int i = 0; i < types.length; i++) {
            DataPokemon data = file.read(i);
            Pokemon pokemon = data.getPokemon();
            assertEquals("Pokemon " + i + " " + types[i] + " " + (10 + i) + " " + (100 + i) + " " + (4999 - i) + " " + i,
                    pokemon.getName() + " " + pokemon.getTypePokemon() + " " + pokemon.getDamage() + " " + pokemon.getHp()
                            + " " + data.getX() + " " + data.getY());
        }
        file.close();
    }
}
