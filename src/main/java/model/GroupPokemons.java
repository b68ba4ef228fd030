package model;

import bTree.BTreeAdmin;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Random;

import persistence.PersistencePokemon;
import persistence.randomAccess.Constants;
import persistence.randomAccess.RandomAccessPokemons;

import sparceMatrix.MySparceMatrix;

/**
 * Sparse matrix of placed pokemons on a 5000×5000 grid. Also keeps a B-tree keyed by "[x,y]"
 * strings and a random-access file of placements.
 */
public class GroupPokemons extends MySparceMatrix<Integer, Integer, DataPokemon> {

    public static final int MAX_MATRIX = 5000;
    private static final int MAX_POKEMONS = 100;
    private static final int DISTANCIA_BEETWEN_POKEMONS = 50;
    private BTreeAdmin<String,DataPokemon> bTreeAdmin;
    private ArrayList<Pokemon> pokemonsModel;
    private RandomAccessPokemons accessPokemons;
    /**
     * Next record slot in the pokemon file. It only increases, so each placement takes a new slot.
     */
    private int index = 0;

    public GroupPokemons(Comparator<Integer> sortCols, Comparator<Integer> sortRows) throws FileNotFoundException {
        super(sortCols, sortRows);
        this.bTreeAdmin = new BTreeAdmin<>();
        this.accessPokemons= new RandomAccessPokemons(Constants.PATH_POKEMON);
        this.pokemonsModel = new PersistencePokemon().readPokemonsJson(PersistencePokemon.PATH);

    }

    /**
     * Metodo que devuelve un arraylist con los pokemons del juego
     * @return ArrayList pokemons modelo del juego
     */
    public ArrayList<Pokemon> getPokemonsModel() {
        return pokemonsModel;
    }

    public RandomAccessPokemons getAccessPokemons() {
        return accessPokemons;
    }

    public synchronized ArrayList<String> getMatrixData() {
        ArrayList<String> data = new ArrayList<>();
        int count = 0;
        this.resetMatrix();
        while (count<MAX_POKEMONS){
            try {
                // A failed read is swallowed and not counted. The loop continues until 100 cells
                // are read.
                DataPokemon dataPokemon = this.getNextCell();
                Pokemon pokemon = dataPokemon.getPokemon();
                // Fields are: type ordinal, column, row, fixed width 50, height 50, damage, hp,
                // name. The column comes before the row.
                data.add(pokemon.getTypePokemon().ordinal() +
                        "," + dataPokemon.getY() + "," + dataPokemon.getX() + "," + 50 + "," + 50 +
                        "," + pokemon.getDamage() + "," + pokemon.getHp() + "," + pokemon.getName());
                count++;
            } catch (Exception e) { }
        }
        return data;
    }

    /**
     * Metodo que carga un conjunto de modelos para llmar a la matriz y a la persistencia
     * @throws IOException
     */
    public synchronized void loadMatriz() throws IOException {
        Random random = new Random();
        this.removeAll();
        for (int i = 0; i < MAX_POKEMONS; i++) {
            // Coordinates fall in 0..4999.
            int row = random.nextInt(MAX_MATRIX);
            int col = random.nextInt(MAX_MATRIX);
            if(isSomethingNear(row, col)){
                // Repeats this iteration until a free spot is found, so exactly MAX_POKEMONS are
                // placed.
                i--;
            } else {
                // Draws only from the first 8 models, so the JSON must supply at least 8.
                Pokemon pokemon = pokemonsModel.get(random.nextInt(8));
                DataPokemon dataPokemon = new DataPokemon(pokemon,row,col);
                this.set(row,col, dataPokemon);
                // A separate DataPokemon is written to the file. The in-matrix object is not
                // shared with it.
                this.accessPokemons.save(this.index,new DataPokemon(pokemon,row,col));
                this.index++;
            }
        }
    }

    /**
     * Metodo que verifica si hay algun modelo en uan distancia de 50 pixeles seguidos
     * @param row fila a buscar
     * @param col columna a buscar
     * @return true si hay alguno, false si no
     */
    private boolean isSomethingNear(int row, int col) {
        // Scans a 101×101 square (±50) around the point, skipping the centre. Example: row 10
        // checks rows -40 to 60.
        for (int i = row-DISTANCIA_BEETWEN_POKEMONS; i < row+DISTANCIA_BEETWEN_POKEMONS+1; i++) {
            for (int j = col-DISTANCIA_BEETWEN_POKEMONS; j < col+DISTANCIA_BEETWEN_POKEMONS+1; j++) {
                if(row==i&&col==j){ continue;}
                if(this.get(i,j)!=null){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Metodo que carga el arbol con los pokemons
     */
    public synchronized void loadBTree(){
        int count=0;
        this.resetMatrix();
        while (count < MAX_POKEMONS){
            DataPokemon dataPokemon = this.getNextCell();
            if (this.get(dataPokemon.getX(),dataPokemon.getY())!=null){
                // The key format "[x,y]" must match the one removePokemon builds.
                bTreeAdmin.put("[" + dataPokemon.getX() + "," + dataPokemon.getY() + "]", dataPokemon);
            }
            count++;
        }
    }

    /**
     * Remueve un modelo de la matriz y del arbol
     * @param col columna del modelo
     * @param row fila del modelo
     * @throws IOException
     */
    public synchronized void removePokemon(int col, int row) throws IOException {
        this.removeCell(row,col);
        this.bTreeAdmin.remove("["+row+","+col+"]");
        // Places a replacement so the matrix keeps the same number of pokemons.
        this.addOnePokemon();
    }

    /**
     * Metodo que agrega un modelo a la matriz y a la persistencia
     * @throws IOException
     */
    public void addOnePokemon() throws IOException {
        Random random = new Random();
        int row = random.nextInt(MAX_MATRIX);
        int col = random.nextInt(MAX_MATRIX);
        if(isSomethingNear(row, col)) {
            // Retries with new random coordinates until a free spot is found.
            this.addOnePokemon();
            return;
        }
        Pokemon pokemon = pokemonsModel.get(random.nextInt(8));
        DataPokemon dataPokemon = new DataPokemon(pokemon,row,col);
        this.set(row,col, dataPokemon);
        this.accessPokemons.save(this.index,new DataPokemon(pokemon,row,col));
        this.index++;

    }
    public BTreeAdmin<String, DataPokemon> getbTreeAdmin() {
        return bTreeAdmin;
    }


}
