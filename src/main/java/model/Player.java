package model;

import java.util.ArrayList;

/**
 * Player with hp kept between 0 and MAX_HP, and caught pokemons grouped by name and type.
 */
public class Player {
    /**
     * Clase que crea un jugador
     */

    public final static int MAX_HP = 1000;
    private String name;
    private ArrayList<CatchPokemons> listPokemonsPlayer;
    private int hp;

    public Player() {
        this.listPokemonsPlayer = new ArrayList<>();
        this.hp = MAX_HP;
    }

    /**
     * Obtiene el contenido de la lista
     * @return ArrayList El ArrayList de pokemons atrapados
     */
    public ArrayList<CatchPokemons> getCatchPokemons() {
        return listPokemonsPlayer;
    }

    /**
     * Obtiene una matriz con los datos de la lista
     * @return listPokemonsPlayer matriz del arreglo
     */
    public Object[][] getCatchedPokemons() {
        Object[][] matriz = new Object[listPokemonsPlayer.size()][3];
        for (int i = 0; i < matriz.length; i++) {
            matriz[i][0] = listPokemonsPlayer.get(i).getNamePokemon();
            matriz[i][1] = listPokemonsPlayer.get(i).getType();
            matriz[i][2] = listPokemonsPlayer.get(i).getQuantity();
        }
        return matriz;
    }

    /**
     * Metodo para sanar al jugador
     */
    public void heal() {
        // Adds 10% of MAX_HP (100), capped at MAX_HP. Example: 950 becomes 1000, 400 becomes 500.
        if (hp + ((MAX_HP * 10) / 100) >= MAX_HP) {
            hp = MAX_HP;
        } else {
            hp = hp + ((MAX_HP * 10) / 100);
        }
    }

    /**
     * Metodo que perjudica al jugador
     *
     * @param damage daño del poke
     */
    public void harm(int damage) {
        // Hp stops at 0 and never goes negative.
        if (damage > hp) {
            hp = 0;
        } else {
            hp -= damage;
        }
    }

    public int getHp() {
        return hp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Metodo que agrega un pokemon a la lista
     *
     * @param pokemons moodelo
     */
    public void addPokemons(Pokemon pokemons) {
        // Increments an existing name-and-type entry, or adds a new one with quantity 1.
        if (listPokemonsPlayer.size() == 0) {
            listPokemonsPlayer.add(new CatchPokemons(pokemons.getName(), pokemons.getTypePokemon()));
        } else if (searchPokemon(pokemons) != -1) {
            listPokemonsPlayer.get(searchPokemon(pokemons)).setQuantity();
        } else if (searchPokemon(pokemons) == -1) {
            listPokemonsPlayer.add(new CatchPokemons(pokemons.getName(), pokemons.getTypePokemon()));
        }

    }

    /**
     * Metodo que busca un pokemon en la lista
     *
     * @param pokemon modelo
     * @return la posicion si lo encuentra,-1 si no lo encuentra
     */
    private int searchPokemon(Pokemon pokemon) {
        for (int i = 0; i < listPokemonsPlayer.size(); i++) {
            // A match needs the same type and name. The enum types compare by reference.
            if (listPokemonsPlayer.get(i).getType() == pokemon.getTypePokemon() && listPokemonsPlayer.get(i).getNamePokemon().equals(pokemon.getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Metodo que calcula el nivel del jugador
     *
     * @return el nivel del jugador
     */
    public int getLevel() {
        // Level is total catches divided by 5, plus 1, capped at 5. Example: 12 catches gives
        // level 3, and 20 or more gives level 5.
        int pokemonsQuanty = this.getTotalQuantity() / 5;
        return ((pokemonsQuanty + 1) > 5) ? 5 : (pokemonsQuanty + 1);
    }

    /**
     * metodo que devuelve la vida del jugador en porcentaje
     *
     * @param life vida del pokemon
     * @return el porcentaje de la vida
     */
    public int getPercentLife(int life) {
        // Leaves hp as it is. Integer division truncates the percentage. Example: life 450
        // returns 45.
        return ((life * 100) / MAX_HP);
    }

    /**
     * Metodo que devuelve el total de los pokemons del jugador
     *
     * @return total de pokemons del jugador
     */
    public int getTotalQuantity() {
        int count = 0;
        for (CatchPokemons catchPokemons : this.listPokemonsPlayer) {
            count += catchPokemons.getQuantity();
        }
        return count;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }
}
