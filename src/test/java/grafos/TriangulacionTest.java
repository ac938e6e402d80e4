/*
 * Checks what TDel computes against properties found by brute force: hull sides, edge and face
 * counts, empty circumcircles, Voronoi entries, the closest pair, the nearest-neighbour and radius
 * graphs, and the absence of crossings. Each test feeds points through Prueba.anadir and presses
 * the structure's button. It then checks the structure's colour in a painted image and reads
 * TDel's fields. Degenerate collinear input, stepping runs and a hand-added edge that must survive
 * a point drag are also covered.
 */
package grafos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;

import org.junit.Test;

/** Cierre convexo, triangulaciones, Voronoi, par mas proximo, vecinos y grafos de radio. */
public class TriangulacionTest extends Prueba {

    /**
     * Counts distinct points in the hull list, so a point repeated in it counts once; this is the
     * h in the 3n - 3 - h and 2n - 2 - h counts.
     */
    static int enCierre() throws Exception {
        return new HashSet<Object>((ArrayList<?>) campo(tdel(), "cierre")).size();
    }

    @Test
    public void cierreConvexoContieneTodosLosPuntos() throws Exception {
        anadir(azar(40, 1));
        pulsar("ccBoton");
        assertTrue(tieneColor(pintar(), Color.BLACK));
        ArrayList<?> h = (ArrayList<?>) campo(tdel(), "cierre");
        for (int i = 0; i < h.size(); i++) {
            // The modulo closes the hull with the pair (last, first). Det(a, b, z) must not be
            // negative for any point, so points lying on a hull side, which give 0, pass.
            Punto a = (Punto) h.get(i), b = (Punto) h.get((i + 1) % h.size());
            for (Punto z : puntos()) assertTrue(a.Det(a, b, z) >= 0);
        }
    }

    @Test
    public void triangulacionIncrementalTiene3n3hAristas() throws Exception {
        anadir(azar(40, 2));
        pulsar("incrementalBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(3)));
        // A triangulation of n points with h on the hull has 3n - 3 - h edges: 40 points with h =
        // 6 give 111.
        assertEquals(3 * 40 - 3 - enCierre(), aristas(Punto.INC, false).size());
    }

    static boolean dentroDelCirculo(Punto a, Punto b, Punto c, Punto d) {
        double adx = a.x - d.x, ady = a.y - d.y, bdx = b.x - d.x, bdy = b.y - d.y, cdx = c.x - d.x, cdy = c.y - d.y;
        // Lifted incircle determinant with d moved to the origin. Its sign depends on the winding
        // of a, b, c, which the product with a.Det(a, b, c) takes into account. Only a strictly
        // positive product counts as inside, so a point on the circle, a, b and c included, is not
        // inside.
        double det = (adx * adx + ady * ady) * (bdx * cdy - cdx * bdy) + (bdx * bdx + bdy * bdy) * (cdx * ady - adx * cdy)
            + (cdx * cdx + cdy * cdy) * (adx * bdy - bdx * ady);
        return det * a.Det(a, b, c) > 0;
    }

    static boolean dentroDelTriangulo(Punto a, Punto b, Punto c, Punto z) {
        // Strictly inside only: all three signs must be equal and non-zero, so a point on an edge
        // or at a corner, such as the triangle's own vertices, returns false.
        double d1 = z.Det(a, b, z), d2 = z.Det(b, c, z), d3 = z.Det(c, a, z);
        return (d1 > 0 && d2 > 0 && d3 > 0) || (d1 < 0 && d2 < 0 && d3 < 0);
    }

    @Test
    public void deloneTieneLosCirculosVaciosEnConjuntosAlAzar() throws Exception {
        // Pressed once, before the loop; after each nuevoBoton and anadir the Delone graph must
        // still be shown for the colour check.
        pulsar("deloneBoton");
        for (long semilla = 3; semilla < 8; semilla++) {
            pulsar("nuevoBoton");
            anadir(azar(35, semilla));
            assertTrue(tieneColor(pintar(), config().getColorGrafo(4)));
            boolean[][] m = matriz(Punto.DEL);
            ArrayList<Punto> ps = puntos();
            int caras = 0;
            // Every triple of mutually adjacent points is a candidate. Only triangles with no
            // point strictly inside count as faces, and each of those must have no point strictly
            // inside its circumcircle.
            for (int i = 0; i < ps.size(); i++) for (int j = i + 1; j < ps.size(); j++) for (int k = j + 1; k < ps.size(); k++) {
                if (!m[i][j] || !m[j][k] || !m[i][k]) continue;
                boolean cara = true;
                for (Punto z : ps) cara &= !dentroDelTriangulo(ps.get(i), ps.get(j), ps.get(k), z);
                if (!cara) continue;
                caras++;
                for (Punto z : ps) assertFalse(dentroDelCirculo(ps.get(i), ps.get(j), ps.get(k), z));
            }
            // Bounded faces must number 2n - 2 - h and edges 3n - 3 - h: 35 points with h = 7 give
            // 61 faces and 95 edges.
            assertEquals(2 * 35 - 2 - enCierre(), caras);
            assertEquals(3 * 35 - 3 - enCierre(), aristas(Punto.DEL, false).size());
        }
    }

    @Test
    public void voronoiTieneUnaEntradaPorAristaDeDelone() throws Exception {
        anadir(azar(30, 9));
        pulsar("voronoiBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(6)));
        Hashtable<?, ?> tabla = (Hashtable<?, ?>) campo(tdel(), "voronoi");
        for (Punto p : puntos()) {
            // Every Delone adjacency, looked up from each of its ends, must have a key in the
            // table, and the table size must equal the undirected Delone edge count.
            for (Object q : (ArrayList<?>) p.getAdyacentes(Punto.DEL)) assertTrue(tabla.containsKey(new WEdge(p, (Punto) q)));
        }
        assertEquals(aristas(Punto.DEL, false).size(), tabla.size());
    }

    @Test
    public void parMasProximo() throws Exception {
        anadir(azar(30, 10));
        pulsar("parBoton");
        assertTrue(tieneColor(pintar(), Color.RED));
        double mejor = Double.MAX_VALUE;
        // Brute force over ordered pairs of distinct objects; the stored pair's distance must
        // match exactly, with zero tolerance.
        for (Punto p : puntos()) for (Punto q : puntos()) if (p != q) mejor = Math.min(mejor, p.distance(q));
        Punto a = (Punto) campo(tdel(), "par1"), b = (Punto) campo(tdel(), "par2");
        assertEquals(mejor, a.distance(b), 0);
    }

    @Test
    public void vecinosDeloneDelPuntoSeleccionado() throws Exception {
        anadir(new double[][] {{100, 100}, {300, 100}, {200, 300}});
        pulsar("vecinosBoton");
        raton(MouseEvent.MOUSE_PRESSED, 100, 100);
        // Only a press is sent. The pixel 6 to the right of the neighbour (300,100) must be
        // exactly green, alpha included.
        assertEquals(Color.GREEN.getRGB(), pintar().getRGB(306, 100));
    }

    @Test
    public void grafoDelPuntoMasCercano() throws Exception {
        anadir(azar(30, 11));
        pulsar("dirigidoBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(0)));
        for (Punto p : puntos()) {
            ArrayList<?> l = (ArrayList<?>) p.getAdyacentes(Punto.NP);
            assertEquals(1, l.size());
            // Exactly one neighbour per point, and no other point may be nearer; ties pass through
            // the <= comparison.
            for (Punto q : puntos()) if (q != p) assertTrue(p.distance((Punto) l.get(0)) <= p.distance(q));
        }
    }

    @Test
    public void discoUnidadEnElRadioYSuDeslizador() throws Exception {
        // (100,100) to (300,100) is exactly 200 and (100,100) to (100,301) is 201, so at the reset
        // value 200 the first pair is kept and the second dropped. At 150 only (260,220) to
        // (300,100), about 126.5 long, remains; the next shortest, (260,220) to (100,301), is
        // about 179.3.
        anadir(new double[][] {{100, 100}, {300, 100}, {100, 301}, {260, 220}});
        pulsar("unitBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(9)));
        assertTrue(aristas(Punto.UNIT, false).contains("100,100>300,100"));
        assertFalse(aristas(Punto.UNIT, false).contains("100,100>100,301"));
        try {
            ajustar(9, "unitSlider", 150);
            assertFalse(aristas(Punto.UNIT, false).contains("100,100>300,100"));
            assertEquals(java.util.Set.of("260,220>300,100"), aristas(Punto.UNIT, false));
        } finally {
            ajustar(9, "unitSlider", 200);
        }
    }

    @Test
    public void deloneRestringidoEnSuRadio() throws Exception {
        // The sides are 200 between the first two points and about 316.2 from each of them to
        // (200,400). Only the 200 edge stays at slider 200, and none stays at 199, with graph
        // index 5 chosen.
        anadir(new double[][] {{100, 100}, {300, 100}, {200, 400}});
        pulsar("restDeloneBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(5)));
        assertEquals(java.util.Set.of("100,100>300,100"), aristas(Punto.REST_DELONE, false));
        try {
            ajustar(5, "unitSlider", 199);
            assertTrue(aristas(Punto.REST_DELONE, false).isEmpty());
        } finally {
            ajustar(5, "unitSlider", 200);
        }
    }

    @Test
    public void triangulacionVorazSinCruces() throws Exception {
        anadir(azar(30, 12));
        pulsar("greedyTBoton");
        assertTrue(tieneColor(pintar(), config().getColorGrafo(14)));
        ArrayList<Punto> ps = puntos();
        boolean[][] m = matriz(Punto.GREEDY_T);
        ArrayList<Linea> ls = new ArrayList<>();
        for (int i = 0; i < ps.size(); i++) for (int j = i + 1; j < ps.size(); j++) if (m[i][j]) ls.add(new Linea(ps.get(i), ps.get(j)));
        for (Linea a : ls) for (Linea b : ls) {
            // Pairs sharing an endpoint meet there and are skipped, which also skips each segment
            // paired with itself; every other pair must not cross.
            boolean comparten = a.primerPunto().equals(b.primerPunto()) || a.primerPunto().equals(b.segundoPunto())
                || a.segundoPunto().equals(b.primerPunto()) || a.segundoPunto().equals(b.segundoPunto());
            if (!comparten) assertFalse(a.seCortan(b));
        }
        assertEquals(3 * 30 - 3 - enCierre(), ls.size());
    }

    @Test
    public void casosDegenerados() throws Exception {
        double[][] puntos = {{100, 100}, {200, 100}, {300, 100}, {400, 100}};
        // For n = 0..4 collinear points on y = 100, each set is added twice. The duplicates must
        // not be stored, and each graph must be the path through the points: n - 1 edges, or 0
        // when n is 0 or 1.
        for (int n = 0; n <= 4; n++) {
            pulsar("nuevoBoton");
            double[][] p = java.util.Arrays.copyOf(puntos, n);
            anadir(p);
            anadir(p);
            assertEquals(n, puntos().size());
            assertEquals(Math.max(n - 1, 0), aristas(Punto.INC, false).size());
            assertEquals(Math.max(n - 1, 0), aristas(Punto.DEL, false).size());
            assertEquals(Math.max(n - 1, 0), aristas(Punto.GREEDY_T, false).size());
        }
        // Painting the last, four-point collinear case must not throw.
        pintar();
    }

    @Test
    public void pasoAPasoDeCadaConstruccion() throws Exception {
        anadir(azar(8, 13));
        for (String e : new String[] {"pasosInc", "pasosDel", "pasosUnit", "pasosRestDelone", "pasosGreedyT"}) {
            assertTrue(e, pasoAPaso(e) > 0);
        }
        // After all the runs have ended, nuevoBoton must be enabled.
        assertTrue(((javax.swing.JButton) campo(frame, "nuevoBoton")).isEnabled());
    }

    @Test
    public void aristaAManoEnElUnicoGrafoVisibleSeQuedaAlMoverPuntos() throws Exception {
        // The edge from (200,130) to (200,400) is added with two clicks while the edge tool is on.
        // After aristaBoton is pressed again, dragging (300,100) to (320,90) must not remove it.
        anadir(new double[][] {{100, 100}, {300, 100}, {200, 130}, {200, 400}});
        pulsar("deloneBoton");
        pulsar("aristaBoton");
        click(200, 130);
        click(200, 400);
        assertTrue(aristas(Punto.DEL, false).contains("200,130>200,400"));
        pulsar("aristaBoton");
        raton(MouseEvent.MOUSE_PRESSED, 300, 100);
        raton(MouseEvent.MOUSE_DRAGGED, 320, 90);
        raton(MouseEvent.MOUSE_RELEASED, 320, 90);
        assertTrue(aristas(Punto.DEL, false).contains("200,130>200,400"));
    }
}
