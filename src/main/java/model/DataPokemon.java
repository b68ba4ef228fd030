/*
 * Pairs a Pokemon with its matrix position; GroupPokemons passes the row as x and the column as y,
 * and neither can change after construction.
 */
package model;

public class DataPokemon {

    private Pokemon pokemon;
    private int x;
    private int y;

    public DataPokemon(Pokemon pokemon, int x, int y) {
        this.pokemon = pokemon;
        this.x = x;
        this.y = y;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
