/*
 * Checks the proximity graphs built by the shared Geocomp window against facts the test recomputes
 * itself: containment between graphs, edge counts, spanning-tree length, dilation bounds,
 * connectivity and out-degree. Each test adds seeded random points and presses the graph's button.
 * It then confirms that the colour configured for that graph appears in a fresh paint and reads
 * adjacency lists through Prueba's helpers. Any Settings slider or button a test changes is put
 * back in a finally block, because the window and its Config outlive every test and Prueba.nuevo
 * does not touch them.
 */
package grafos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Set;

import org.junit.Test;

/** Gabriel, RNG, MST, beta-esqueleto, semiplanos, theta-lambda, k-NN, MST local, path greedy y spanner disperso. */
public class ProximidadTest extends Prueba {

    /**
     * True when every element of b is also in a, so b is a subset of a; an empty b always gives
     * true.
     */
    static boolean contiene(Set<String> a, Set<String> b) {
        return a.containsAll(b);
    }

    /**
     * The strictly smaller size rules out GAB merely equalling DEL. The closing equality expects
     * betaISlider at 1, the value the finally in rngDentroDeGabriel restores.
     */
    @Test
    public void gabrielDentroDeDeloneYIgualAlBetaEsqueletoConBeta1() throws Exception {
        anadir(azar(35, 21));
        pulsar("gabrielBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(1)));
        Set<String> gab = aristas(Punto.GAB, false);
        assertTrue(contiene(aristas(Punto.DEL, false), gab));
        assertTrue(gab.size() < aristas(Punto.DEL, false).size());
        pulsar("bSkeletonBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(13)));
        assertEquals(gab, aristas(Punto.BSKELETON, false));
    }

    @Test
    public void rngDentroDeGabrielEIgualAlBetaEsqueletoConBeta2() throws Exception {
        anadir(azar(35, 22));
        pulsar("relativaBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(2)));
        Set<String> rng = aristas(Punto.LUN, false);
        assertTrue(contiene(aristas(Punto.GAB, false), rng));
        assertTrue(rng.size() < aristas(Punto.GAB, false).size());
        // Slider value 0 must give every pair of the 35 points, 35 * 34 / 2 = 595 edges. The
        // finally puts the slider back to 1 so later tests see the same beta-skeleton as the
        // Gabriel test expects.
        try {
            ajustar(13, "betaISlider", 2);
            assertEquals(rng, aristas(Punto.BSKELETON, false));
            ajustar(13, "betaISlider", 0);
            assertEquals(35 * 34 / 2, aristas(Punto.BSKELETON, false).size());
        } finally {
            ajustar(13, "betaISlider", 1);
        }
    }

    /** Prim sobre el grafo completo da la longitud del arbol minimo. */
    @Test
    public void mstConNMenos1AristasYLongitudMinimaYSuDilatacion() throws Exception {
        anadir(azar(10, 23));
        pulsar("mstBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(12)));
        ArrayList<Punto> ps = puntos();
        boolean[][] m = matriz(Punto.MST);
        double total = 0, prim = 0;
        // Each unordered pair is visited once with i < j, so an edge listed from both of its ends
        // is summed only once.
        for (int i = 0; i < 10; i++) for (int j = i + 1; j < 10; j++) if (m[i][j]) total += ps.get(i).distance(ps.get(j));
        boolean[] dentro = new boolean[10];
        dentro[0] = true;
        // Prim from point 0. Each pass scans every inside/outside pair for the shortest link and
        // adds its far end. After 9 passes all 10 points are inside and prim holds the length of a
        // minimum spanning tree, which the graph's total must equal within 1e-9.
        for (int paso = 1; paso < 10; paso++) {
            double mejor = Double.MAX_VALUE;
            int k = -1;
            for (int i = 0; i < 10; i++) for (int j = 0; j < 10; j++) {
                if (dentro[i] && !dentro[j] && ps.get(i).distance(ps.get(j)) < mejor) {
                    mejor = ps.get(i).distance(ps.get(j));
                    k = j;
                }
            }
            dentro[k] = true;
            prim += mejor;
        }
        assertEquals(9, aristas(Punto.MST, false).size());
        assertEquals(prim, total, 1e-9);
        double[][] d = caminos(Punto.MST);
        double dilatacion = 0;
        // Dilation is the largest ratio, over all pairs, of path length in the tree to straight
        // distance. The label shows the ratio that Prueba.nuevo selects, rounded to two decimals:
        // 1.23456 gives Math.round(123.456) = 123, then "1.23".
        for (int i = 0; i < 10; i++) for (int j = i + 1; j < 10; j++) dilatacion = Math.max(dilatacion, d[i][j] / ps.get(i).distance(ps.get(j)));
        assertEquals("" + Math.round(dilatacion * 100) / 100.0, etiqueta("razonNum"));
    }

    @Test
    public void pathGreedyConDilatacionHastaT() throws Exception {
        anadir(azar(25, 24));
        pulsar("pgBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(21)));
        ArrayList<Punto> ps = puntos();
        double[][] d = caminos(Punto.PG);
        // Every pair must be joined by a path at most 1.1 times its straight distance, with 1e-9
        // of slack for rounding, while pgISlider is at its reset value 1.
        for (int i = 0; i < 25; i++) for (int j = i + 1; j < 25; j++) assertTrue(d[i][j] <= 1.1 * ps.get(i).distance(ps.get(j)) + 1e-9);
        int con11 = aristas(Punto.PG, false).size();
        try {
            // Moving pgISlider to 2 must leave strictly fewer edges than the count taken at 1.
            ajustar(21, "pgISlider", 2);
            assertTrue(aristas(Punto.PG, false).size() < con11);
        } finally {
            ajustar(21, "pgISlider", 1);
        }
    }

    @Test
    public void semiplanosConexoYCortadoPorElDiscoUnidad() throws Exception {
        anadir(azar(30, 25));
        pulsar("halfSpaceBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(10)));
        assertTrue(conexo(Punto.HALF_SPACE));
        boolean[][] m = matriz(Punto.HALF_SPACE);
        ArrayList<Punto> ps = puntos();
        boolean largas = false;
        // Scans ordered pairs, and any edge longer than 200 sets largas, so the unmodified graph
        // must contain at least one.
        for (int i = 0; i < 30; i++) for (int j = 0; j < 30; j++) largas |= m[i][j] && ps.get(i).distance(ps.get(j)) > 200;
        assertTrue(largas);
        try {
            // The second press in the finally is relied on to undo this one. While it is on, no
            // edge may be longer than 200, and the step run must take at least one step.
            opcion(10, "cbBoton");
            m = matriz(Punto.HALF_SPACE);
            for (int i = 0; i < 30; i++) for (int j = 0; j < 30; j++) assertFalse(m[i][j] && ps.get(i).distance(ps.get(j)) > 200);
            assertTrue(pasoAPaso("pasosHalfSpace") > 0);
        } finally {
            opcion(10, "cbBoton");
        }
    }

    @Test
    public void thetaLambdaConThetaCeroEsCompleto() throws Exception {
        anadir(azar(20, 26));
        pulsar("thetaLambdaBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(11)));
        // The graph must have fewer than the 190 edges of the complete graph on 20 points yet
        // still be connected; with thetaSlider at 0 it must have all 190.
        assertTrue(aristas(Punto.THETA_LAMBDA, false).size() < 20 * 19 / 2);
        assertTrue(conexo(Punto.THETA_LAMBDA));
        try {
            ajustar(11, "thetaSlider", 0);
            assertEquals(20 * 19 / 2, aristas(Punto.THETA_LAMBDA, false).size());
        } finally {
            ajustar(11, "thetaSlider", 45);
        }
    }

    @Test
    public void kVecinosConGradoDeSalidaK() throws Exception {
        anadir(azar(20, 27));
        pulsar("vecinoBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(19)));
        try {
            for (int k = 2; k <= 4; k++) {
                // k + "Boton" names k2Boton, k3Boton and k4Boton in turn, each pressed with graph
                // index 19 chosen.
                opcion(19, "k" + k + "Boton");
                for (Punto p : puntos()) {
                    ArrayList<?> l = (ArrayList<?>) p.getAdyacentes(Punto.VECINO);
                    assertEquals(k, l.size());
                    int masCerca = 0;
                    // Counts the points strictly nearer than the last listed neighbour; fewer than
                    // k means that neighbour is among the k nearest. For k = 3, a last neighbour
                    // that is third nearest gives 2 and passes, while one that is fourth nearest
                    // gives 3 and fails. Points at equal distance are not counted.
                    for (Punto q : puntos()) if (q != p && p.distance(q) < p.distance((Punto) l.get(l.size() - 1))) masCerca++;
                    assertTrue(masCerca < k);
                }
            }
        } finally {
            opcion(19, "k2Boton");
        }
    }

    @Test
    public void mstLocalDentroDelDiscoUnidadYConSusComponentes() throws Exception {
        anadir(azar(30, 28));
        pulsar("localBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(20)));
        assertTrue(contiene(aristas(Punto.UNIT, false), aristas(Punto.LOCAL, false)));
        double[][] unit = caminos(Punto.UNIT), local = caminos(Punto.LOCAL);
        // For every ordered pair, reachability must agree between the two graphs, so LOCAL keeps
        // the connected components of UNIT while using only UNIT's edges.
        for (int i = 0; i < 30; i++) for (int j = 0; j < 30; j++) assertEquals(unit[i][j] < Double.POSITIVE_INFINITY, local[i][j] < Double.POSITIVE_INFINITY);
        int con1 = aristas(Punto.LOCAL, false).size();
        try {
            // local3Boton may drop edges but must not add any: the count can stay the same or
            // fall.
            opcion(20, "local3Boton");
            assertTrue(aristas(Punto.LOCAL, false).size() <= con1);
        } finally {
            opcion(20, "local1Boton");
        }
    }

    @Test
    public void spannerDispersoEsElMstMasKAristas() throws Exception {
        anadir(azar(25, 29));
        pulsar("rpBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(24)));
        Set<String> rp = aristas(Punto.RP, false);
        assertTrue(contiene(rp, aristas(Punto.MST, false)));
        // 25 points give a spanning tree of 24 edges. The slider's reset value 5 adds five more,
        // and value 2 adds two.
        assertEquals(24 + 5, rp.size());
        try {
            ajustar(24, "rpSlider", 2);
            assertEquals(24 + 2, aristas(Punto.RP, false).size());
        } finally {
            ajustar(24, "rpSlider", 5);
        }
    }

    @Test
    public void pasoAPasoDeCadaGrafo() throws Exception {
        anadir(azar(8, 30));
        // Each entry names a Step menu field, and the assertion message names the one that failed.
        // The runs start without any graph button pressed first.
        for (String e : new String[] {"pasosGab", "pasosLuna", "pasosMST", "pasosBSkeleton", "pasosHalfSpace", "pasosThetaLambda",
            "pasosVecino", "pasosLocal", "pasosPG", "pasosRP"}) {
            assertTrue(e, pasoAPaso(e) > 0);
        }
    }
}
