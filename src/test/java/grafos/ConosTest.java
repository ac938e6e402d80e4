/*
 * Checks the cone-based proximity graphs (Yao, Theta, their directed, Yao-Yao, symmetric, ordered
 * and sink variants) on random point sets with fixed seeds. The graphs are built through the UI,
 * then read back as edge sets or adjacency lists and compared with properties recomputed here: one
 * best neighbour per non-empty cone, undirected graphs equal to their directed ones with direction
 * dropped, subset relations, and tree shape for the sink spanner. Tests that change the number of
 * cones or another option restore it in a finally block so later tests start from the default.
 */
package grafos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Yao, Yao dirigido, Yao-Yao, Yao simetrico, Theta, Theta dirigido, Theta ordenado y sink spanner. */
public class ConosTest extends Prueba {

    /** Proyeccion de q - p sobre la bisectriz del cono s de n (el cono s va de s a s+1 veces 360/n, y hacia arriba). */
    static double proyeccion(Punto p, Punto q, int s, int n) {
        // Bisector angle of cone s: for n=4 and s=0 it is (0.5)*2π/4 = π/4, halfway through the
        // first quarter.
        double a = (s + 0.5) * 2 * Math.PI / n;
        // The y difference is negated because screen y grows downward; with n=4, s=0 and q-p =
        // (10,-10) this gives 10*0.707 + 10*0.707 ≈ 14.14.
        return (q.x - p.x) * Math.cos(a) - (q.y - p.y) * Math.sin(a);
    }

    /** Cada punto tiene, en cada cono no vacio, una sola arista de salida: la del mejor punto del cono. */
    static void unaPorCono(int tipo, int n, boolean theta) throws Exception {
        for (Punto p : puntos()) {
            // The adjacency list for graph type tipo holds the out-neighbours of p.
            ArrayList<?> l = (ArrayList<?>) p.getAdyacentes(tipo);
            Set<Integer> conos = new HashSet<>();
            for (Object o : l) {
                Punto q = (Punto) o;
                int s = p.calcularSector(q, n);
                // add returns false on a repeated sector, so two out-edges in one cone fail here.
                assertTrue(conos.add(s));
                for (Punto r : puntos()) {
                    if (r == p || p.calcularSector(r, n) != s) continue;
                    // Uses <= so ties with another point in the same cone are accepted.
                    if (theta) assertTrue(proyeccion(p, q, s, n) <= proyeccion(p, r, s, n));
                    else assertTrue(p.distance(q) <= p.distance(r));
                }
            }
            // Every other point's cone must already be covered, so no non-empty cone is left
            // without an edge.
            for (Punto r : puntos()) if (r != p) assertTrue(conos.contains(p.calcularSector(r, n)));
        }
    }

    /**
     * Turns directed keys "a>b" into one undirected key per pair, so that "a>b" and "b>a" collapse
     * into a single entry.
     */
    static Set<String> sinDireccion(Set<String> dirigidas) {
        Set<String> s = new HashSet<>();
        for (String a : dirigidas) {
            String[] e = a.split(">");
            // Orders endpoints by String.compareTo, which is lexicographic and not numeric:
            // "5,5>1,1" becomes "1,1>5,5".
            s.add(e[0].compareTo(e[1]) < 0 ? a : e[1] + ">" + e[0]);
        }
        return s;
    }

    @Test
    public void yaoDirigidoElMasCercanoDeCadaConoYSusSectores() throws Exception {
        anadir(azar(30, 31));
        pulsar("diryaoBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(25)));
        // With the default option the directed Yao is checked with 4 cones.
        unaPorCono(Punto.DIRYAO, 4, false);
        try {
            // After this option the graph is expected to use 8 cones.
            opcion(25, "piCuartosBoton");
            unaPorCono(Punto.DIRYAO, 8, false);
        } finally {
            // Restoring the option keeps the other tests on 4 cones even if an assertion fails.
            opcion(25, "piMediosBoton");
        }
    }

    @Test
    public void thetaDirigidoLaProyeccionMasCortaDeCadaCono() throws Exception {
        anadir(azar(30, 32));
        pulsar("skipBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(16)));
        try {
            opcion(16, "piSextosBoton");
            unaPorCono(Punto.SKIP, 12, true);
        } finally {
            opcion(16, "piMediosBoton");
        }
    }

    @Test
    public void yaoYThetaSonLosDirigidosSinDireccion() throws Exception {
        anadir(azar(30, 33));
        pulsar("yaoBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(7)));
        // The undirected Yao must contain exactly the directed Yao edges, each pair counted once.
        assertEquals(sinDireccion(aristas(Punto.DIRYAO, true)), aristas(Punto.YAO, false));
        pulsar("thetaBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(8)));
        assertEquals(sinDireccion(aristas(Punto.SKIP, true)), aristas(Punto.THETA, false));
        assertTrue(((javax.swing.JButton) campo(frame, "spanner1Boton")).isEnabled());
        assertTrue(((javax.swing.JButton) campo(frame, "spanner2Boton")).isEnabled());
    }

    @Test
    public void yaoYaoYYaoSimetricoDentroDelYao() throws Exception {
        anadir(azar(30, 34));
        pulsar("yaoyaoBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(22)));
        Set<String> yao = aristas(Punto.YAO, false), yaoYao = aristas(Punto.YAOYAO, false);
        // Yao-Yao keeps only part of Yao; the strict size check fails if nothing was removed.
        assertTrue(yao.containsAll(yaoYao) && yaoYao.size() < yao.size());
        pulsar("simmetrycyaoBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(23)));
        Set<String> dirigidas = aristas(Punto.DIRYAO, true), sim = new HashSet<>();
        for (String a : dirigidas) {
            String[] e = a.split(">");
            // An edge is symmetric only when its reverse is also a directed Yao edge.
            if (dirigidas.contains(e[1] + ">" + e[0])) sim.add(e[0].compareTo(e[1]) < 0 ? a : e[1] + ">" + e[0]);
        }
        assertEquals(sim, aristas(Punto.SIM, false));
    }

    @Test
    public void thetaOrdenadoIgualEnCadaCalculoConElOrdenEspecial() throws Exception {
        anadir(azar(30, 35));
        pulsar("ordenadoBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(17)));
        Set<String> antes = aristas(Punto.ORDERER, false);
        assertTrue(sinDireccion(aristas(Punto.SKIP, true)).size() > 0 && antes.size() > 0);
        enEdt(() -> {
            // Recomputes the graph so the ordered Theta can be compared with itself across runs.
            tdel().actualiza();
            return null;
        });
        assertEquals(antes, aristas(Punto.ORDERER, false));
        // El primer punto no tiene anteriores: solo recibe aristas de los que llegan despues.
        try {
            opcion(17, "orden2Boton");
            // 29 is one edge for each of the 30 points except the first.
            assertTrue(aristas(Punto.ORDERER, false).size() >= 29);
        } finally {
            opcion(17, "orden1Boton");
        }
    }

    @Test
    public void sinkSpannerEsUnArbolHaciaElSumidero() throws Exception {
        anadir(azar(30, 36));
        pulsar("sinkBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(18)));
        Punto sumidero = puntos().get(0);
        // A tree on 30 points has 29 edges, each directed toward the sink.
        assertEquals(29, aristas(Punto.SINK, true).size());
        assertTrue(((ArrayList<?>) sumidero.getAdyacentes(Punto.SINK)).isEmpty());
        for (Punto p : puntos()) {
            Punto q = p;
            // The step bound stops the walk after 30 hops, so a path that never reaches the sink
            // fails the assertion below instead of looping.
            for (int i = 0; i < 30 && !q.equals(sumidero); i++) {
                ArrayList<?> l = (ArrayList<?>) q.getAdyacentes(Punto.SINK);
                assertEquals(1, l.size());
                q = (Punto) l.get(0);
            }
            assertTrue(q.equals(sumidero));
        }
    }

    @Test
    public void interseccionConElDiscoUnidadCortaEnElRadio() throws Exception {
        anadir(azar(30, 37));
        pulsar("yaoBoton");
        boolean[][] m = matriz(Punto.YAO);
        ArrayList<Punto> ps = puntos();
        try {
            opcion(7, "cbBoton");
            boolean[][] cortado = matriz(Punto.YAO);
            int largas = 0;
            for (int i = 0; i < 30; i++) for (int j = 0; j < 30; j++) {
                // 200 is the radius used here for the unit disk cut-off.
                boolean corta = ps.get(i).distance(ps.get(j)) <= 200;
                assertEquals(m[i][j] && corta, cortado[i][j]);
                if (m[i][j] && !corta) largas++;
            }
            // Ensures the seed gives at least one edge longer than the radius, so the cut really
            // removes something.
            assertTrue(largas > 0);
            assertTrue(pasoAPaso("pasosYao") > 0);
        } finally {
            // The same button is pressed again to turn the cut-off back off.
            opcion(7, "cbBoton");
        }
    }

    @Test
    public void pasoAPasoDeCadaGrafoDeConos() throws Exception {
        anadir(azar(8, 38));
        for (String e : new String[] {"pasosYao", "pasosTheta", "pasosSkip", "pasosOrdenado", "pasosSink", "pasosYaoYao",
            "pasosSimmetrycYao"}) {
            assertTrue(e, pasoAPaso(e) > 0);
        }
        assertNull(canvas.puntoOrigen);
        pulsar("nuevoBoton");
        // Each pass adds one more point on the horizontal line y=100, 50 apart, so n+1 collinear
        // points must give n edges, a path, in every graph.
        for (int n = 0; n <= 3; n++) {
            anadir(new double[][] {{100 + 50 * n, 100}});
            for (int tipo : new int[] {Punto.YAO, Punto.THETA, Punto.SKIP, Punto.ORDERER, Punto.SINK, Punto.YAOYAO, Punto.SIM, Punto.DIRYAO}) {
                assertEquals(n, aristas(tipo, false).size());
            }
        }
        // The first point added is 100,100, and the sink check requires this edge to be absent.
        assertFalse(aristas(Punto.SINK, true).contains("100,100>150,100"));
    }
}
