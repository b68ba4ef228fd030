/*
 * Records one caught Pokemon's name and type with how many times the player has caught it.
 */
package model;

public class CatchPokemons {

    private String namePokemon;
    private TypePokemon type;
    private int quantity;

    public CatchPokemons(String namePokemon, TypePokemon type) {
        this.namePokemon = namePokemon;
        this.type = type;
        // A new record stands for the first catch, so the count starts at one.
        this.quantity=1;
    }

    public String getNamePokemon() {
        return namePokemon;
    }

    public void setNamePokemon(String namePokemon) {
        this.namePokemon = namePokemon;
    }

    public TypePokemon getType() {
        return type;
    }

    public void setType(TypePokemon type) {
        this.type = type;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Takes no argument: each call adds exactly one, as Player does when it catches the same name
     * and type again.
     */
    public void setQuantity() {
        this.quantity ++;
    }
}
