/*
 * Lists the Pokemon types with Spanish display names; GroupPokemons sends ordinal() values, so
 * reordering the constants changes those codes.
 */
package model;

public enum TypePokemon {
    ELECTRIC("Electrico"),
    WATER("Agua"),
    FAIRY("Hada"),
    FIRE("Fuego"),
    PLANT("Planta"),
    NORMAL("Normal"),
    PSIQUICO("Psiquico"),
    VENENO("Veneno");


    private String name;

    TypePokemon(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
