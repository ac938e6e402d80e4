package grafos;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Lista_Animacion
 *
 * Guarda a secuencia histrica das animacins
 */
public class Lista_Animacion extends ArrayList {

    // Engadimos a lista de Objetos a Lista de estados
    public void insertarAnimar(Object g, Color c, String algoritmo) {
        // Entries are stored flat rather than grouped. This insert adds three (color, graph,
        // name), the others add two (graph, name), so a reader must know which insert made each
        // run.
        add(c);     // Engade primeiro un color
        add(g);     // despois un grafo
        add(algoritmo);
    }
    
    /**
     * All the remaining inserts are identical graph-then-name pairs.
     */
    public void insertarGreedy(Object g, String algoritmo) {
        add(g);     // Engade primeiro un grafo
        add(algoritmo);
    }
    
    public void insertarCompass(Object g, String algoritmo) {
        add(g);     // Engade primeiro un grafo
        add(algoritmo);
    }
    
    public void insertarManoDerecha(Object g, String algoritmo) {
        add(g);     // Engade primeiro un grafo
        add(algoritmo);
    }
    
    public void insertarFace1(Object g, String algoritmo) {
        add(g);     // Engade primeiro un grafo
        add(algoritmo);
    }
    
        public void insertarFace2(Object g, String algoritmo) {
        add(g);     // Engade primeiro un grafo
        add(algoritmo);
    }
        
    public void insertarGFG(Object g, String algoritmo) {
        add(g);     // Engade primeiro un grafo
        add(algoritmo);
    }
    
    public void insertarTLR(Object g, String algoritmo) {
        add(g);     // Engade primeiro un grafo
        add(algoritmo);
    }
    
        public void insertarVoro(Object g, String algoritmo) {
        add(g);     // Engade primeiro un grafo
        add(algoritmo);
    }

}
