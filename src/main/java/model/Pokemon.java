/*
 * Mutable bean with four private fields, a getter and setter for each, and a constructor that sets
 * all four; no value is checked, so damage and hp may be any int, including a negative one.
 */
package model;

/**
 * Model of a pokemon as read from data/pokemons/Pokemons.json.
 */
public class Pokemon {

    private String name;
    private TypePokemon typePokemon;
    private int damage;
    private int hp;

    /**
     * Leaves name and typePokemon null and damage and hp zero until the setters fill them.
     */
    public Pokemon() {
    }

    public Pokemon(String name, TypePokemon typePokemon, int damage, int hp) {
        this.name = name;
        this.typePokemon = typePokemon;
        this.damage = damage;
        this.hp = hp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TypePokemon getTypePokemon() {
        return typePokemon;
    }

    public void setTypePokemon(TypePokemon typePokemon) {
        this.typePokemon = typePokemon;
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }
}
