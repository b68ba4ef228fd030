/*
 * Checks Player's grouping of catches, its level and the bounds of its hp.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlayerTest {

    private static void add(Player player, String name, TypePokemon type, int times) {
        for (int i = 0; i < times; i++) {
            // Damage 112 and hp 99 are the same for every catch; only name and type tell catches
            // apart.
            player.addPokemons(new Pokemon(name, type, 112, 99));
        }
    }

    @Test
    void catchesAreGroupedByNameAndTypeAsTheDriver() {
        Player player = new Player();
        add(player, "Charmander", TypePokemon.FIRE, 5);
        add(player, "Pikachu", TypePokemon.ELECTRIC, 4);
        add(player, "Bulbasaur", TypePokemon.PLANT, 6);
        add(player, "Mewtwo", TypePokemon.PSIQUICO, 1);
        add(player, "Mewtwo", TypePokemon.NORMAL, 1);
        // One row per name and type pair, in order of first catch, so Mewtwo of two types gives
        // two rows.
        assertArrayEquals(new Object[][] {{"Charmander", TypePokemon.FIRE, 5}, {"Pikachu", TypePokemon.ELECTRIC, 4},
                {"Bulbasaur", TypePokemon.PLANT, 6}, {"Mewtwo", TypePokemon.PSIQUICO, 1}, {"Mewtwo", TypePokemon.NORMAL, 1}},
                player.getCatchedPokemons());
        assertEquals(17, player.getTotalQuantity());
        // 17 catches give level 4; ten more, 27 in all, give level 5.
        assertEquals(4, player.getLevel());
        add(player, "Pikachu", TypePokemon.ELECTRIC, 10);
        assertEquals(5, player.getLevel());
    }

    @Test
    void hpStaysBetweenZeroAndMax() {
        Player player = new Player();
        player.harm(300);
        // 700 after harming 300 means a new player has 1000 hp; the next 701 is more than is left,
        // so hp stops at 0.
        assertEquals(700, player.getHp());
        player.harm(701);
        assertEquals(0, player.getHp());
        player.setHp(950);
        player.heal();
        assertEquals(Player.MAX_HP, player.getHp());
        // getPercentLife reports 45 for 450 without changing hp.
        assertEquals(45, player.getPercentLife(450));
        assertEquals(Player.MAX_HP, player.getHp());
    }
}
