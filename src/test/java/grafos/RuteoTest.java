/*
 * Checks the routing algorithms on graphs shown by the shared window. Each check covers whether a
 * route reaches the destination, whether every hop follows an edge of the graph it runs on, and
 * what the ratio labels and animation messages report. Routes are read by index from TDel's llega
 * and ruta arrays. Tests pick origin and destination through the canvas tools and paint before
 * reading results. Two hand-built graphs put the origin at a point whose neighbours are both
 * farther from the destination, so greedy stops while the face-based routes must still arrive.
 */
package grafos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** Ruteos entre el origen y el destino del Canvas sobre el grafo que se muestra. */
public class RuteoTest extends Prueba {

    static boolean llega(int r) throws Exception {
        return ((boolean[]) campo(tdel(), "llega"))[r];
    }

    static ArrayList<?> ruta(int r) throws Exception {
        return ((ArrayList<?>[]) campo(tdel(), "ruta"))[r];
    }

    /**
     * Sums the hop lengths along the stored route; a route of zero or one point gives 0.
     */
    static double largo(int r) throws Exception {
        double l = 0;
        ArrayList<?> c = ruta(r);
        for (int i = 0; i + 1 < c.size(); i++) l += ((Punto) c.get(i)).distance((Punto) c.get(i + 1));
        return l;
    }

    /** Cada salto del ruteo r es una arista del grafo de tipo y acaba en el destino. */
    static void caminoDelGrafo(int r, int tipo) throws Exception {
        ArrayList<?> c = ruta(r);
        // A route with no points fails here with IndexOutOfBoundsException rather than an
        // assertion. Each hop is checked against the list of its starting point, so on a directed
        // graph it must follow the edge in the hop's direction.
        assertTrue(((Punto) c.get(0)).equals(canvas.puntoOrigen) && ((Punto) c.get(c.size() - 1)).equals(canvas.puntoDestino));
        for (int i = 0; i + 1 < c.size(); i++) {
            assertTrue(((ArrayList<?>) ((Punto) c.get(i)).getAdyacentes(tipo)).contains(c.get(i + 1)));
        }
    }

    /** Muestra el grafo manual de los puntos pts y las aristas e (x1, y1, x2, y2). */
    static void grafoManual(double[][] pts, double[][] e) throws Exception {
        anadir(pts);
        enEdt(() -> {
            // Endpoints are looked up by exact coordinates, so both points of each edge must be
            // among pts.
            for (double[] a : e) tdel().anadirAristaManual(punto(a[0], a[1]), punto(a[2], a[3]));
            return null;
        });
        pulsar("manualBoton");
    }

    /** s y t en la red de caras: s solo ve puntos mas lejos del destino que el mismo. */
    static void grafoPlanoSinGreedy() throws Exception {
        // The six edges form one cycle: s, (150,150), (380,120), t, (380,480), (150,450). With s =
        // (200,300) and t = (400,300), s is 200 from t, but both of its neighbours are about 291.5
        // away, sqrt(250² + 150²).
        grafoManual(new double[][] {{200, 300}, {150, 150}, {380, 120}, {400, 300}, {150, 450}, {380, 480}},
            new double[][] {{200, 300, 150, 150}, {150, 150, 380, 120}, {380, 120, 400, 300}, {200, 300, 150, 450},
                {150, 450, 380, 480}, {380, 480, 400, 300}});
        origenDestino(punto(200, 300), punto(400, 300));
    }

    @Test
    public void greedyYCompassLleganEnDeloneYADEsLaLongitudRecorrida() throws Exception {
        anadir(azar(40, 41));
        pulsar("deloneBoton");
        cociente(Geocomp.A_D);
        pulsar("greedyBoton");
        pulsar("compassBoton");
        ArrayList<Punto> ps = puntos();
        // Pairs point k with point 39 - k for k = 0..7, so the last pair is points 7 and 32, which
        // the disalgNum check reuses.
        for (int k = 0; k < 8; k++) {
            origenDestino(ps.get(k), ps.get(39 - k));
            pintar();
            assertTrue(llega(Config.GREEDY_R) && llega(Config.COMPASS_R));
            caminoDelGrafo(Config.GREEDY_R, Punto.DEL);
            caminoDelGrafo(Config.COMPASS_R, Punto.DEL);
        }
        // compassBoton is pressed a second time before the labels are read. disNum must then match
        // the greedy route's length rounded to two decimals, and disalgNum the straight distance
        // of the last pair.
        pulsar("compassBoton");
        pintar();
        assertEquals("" + Math.round(largo(Config.GREEDY_R) * 100) / 100.0, etiqueta("disNum"));
        assertEquals("" + Math.round(ps.get(7).distance(ps.get(32)) * 100) / 100.0, etiqueta("disalgNum"));
    }

    @Test
    public void compassAleatorioYGreedyCompassEnDelone() throws Exception {
        anadir(azar(40, 42));
        pulsar("deloneBoton");
        pulsar("grecomBoton");
        pulsar("rcompassBoton");
        origenDestino(puntos().get(0), puntos().get(39));
        pintar();
        assertTrue(llega(Config.GCOMPASS_R));
        caminoDelGrafo(Config.GCOMPASS_R, Punto.DEL);
        ArrayList<?> l = canvas.animacionRCompass;
        // The random compass route may or may not arrive, so only its final animation message is
        // checked, against its own llega flag.
        assertEquals(llega(Config.RCOMPASS_R) ? "Target reached" : "Target not reached", l.get(l.size() - 1));
        // Moving only the origin must, after the next paint, give a random-compass route that
        // starts at the new origin, point 5.
        pulsar("origenBoton");
        click(puntos().get(5).x, puntos().get(5).y);
        pintar();
        assertTrue(((Punto) ruta(Config.RCOMPASS_R).get(0)).equals(puntos().get(5)));
    }

    @Test
    public void voronoiSobreDelone() throws Exception {
        anadir(azar(40, 43));
        pulsar("deloneBoton");
        // The Voronoi route button must be enabled once the Delone graph is shown.
        assertTrue(((javax.swing.JButton) campo(frame, "voroBoton")).isEnabled());
        pulsar("voroBoton");
        ArrayList<Punto> ps = puntos();
        for (int k = 0; k < 8; k++) {
            origenDestino(ps.get(k), ps.get(39 - k));
            pintar();
            assertTrue(llega(Config.VORONOI_R));
            caminoDelGrafo(Config.VORONOI_R, Punto.DEL);
        }
    }

    @Test
    public void carasYGreedyFaceGreedyLleganDondeGreedyNo() throws Exception {
        grafoPlanoSinGreedy();
        for (String b : new String[] {"greedyBoton", "face1Boton", "face2Boton", "gfgBoton"}) pulsar(b);
        cociente(Geocomp.A_D);
        pintar();
        // From s every neighbour is farther from t, so greedy must fail while each face-based
        // route arrives over MANUAL edges.
        assertFalse(llega(Config.GREEDY_R));
        for (int r : new int[] {Config.FACE1_R, Config.FACE2_R, Config.GFG_R}) {
            assertTrue("route " + r, llega(r));
            caminoDelGrafo(r, Punto.MANUAL);
        }
        // With A_D chosen, disNum must equal the greedy-face-greedy route length rounded to two
        // decimals.
        assertEquals("" + Math.round(largo(Config.GFG_R) * 100) / 100.0, etiqueta("disNum"));
    }

    @Test
    public void unRuteoQueDaVueltasFallaConADCero() throws Exception {
        // A closed triangle plus a target at (500,400) joined to nothing: no edge reaches the
        // target, so compass cannot arrive, disNum must read "0.0", and the last animation message
        // must say so.
        anadir(new double[][] {{100, 100}, {200, 100}, {150, 200}, {500, 400}});
        enEdt(() -> {
            tdel().anadirAristaManual(punto(100, 100), punto(200, 100));
            tdel().anadirAristaManual(punto(200, 100), punto(150, 200));
            tdel().anadirAristaManual(punto(150, 200), punto(100, 100));
            return null;
        });
        pulsar("manualBoton");
        pulsar("compassBoton");
        origenDestino(punto(100, 100), punto(500, 400));
        cociente(Geocomp.A_D);
        pintar();
        assertFalse(llega(Config.COMPASS_R));
        assertEquals("0.0", etiqueta("disNum"));
        ArrayList<?> l = canvas.animacionCompass;
        assertEquals("Target not reached", l.get(l.size() - 1));
    }

    /**
     * Con el segmento horizontal, la mano derecha desde el minimo local (200,300) deja la arista
     * vertical que lo corta y llega por (250,500); tomandola, da vueltas sin acercarse.
     */
    @Test
    public void greedyFaceGreedyDejaLaAristaQueCortaUnSegmentoHorizontal() throws Exception {
        // Both neighbours of s, (150,450) and (150,150), are about 291.5 from t against 200 for s
        // itself, which makes s a local minimum for greedy.
        grafoManual(new double[][] {{200, 300}, {150, 450}, {150, 150}, {250, 500}, {250, 100}, {400, 300}},
            new double[][] {{200, 300, 150, 450}, {200, 300, 150, 150}, {150, 450, 250, 500}, {150, 150, 250, 100},
                {250, 500, 250, 100}, {250, 500, 400, 300}});
        pulsar("gfgBoton");
        origenDestino(punto(200, 300), punto(400, 300));
        pintar();
        assertTrue(llega(Config.GFG_R));
        caminoDelGrafo(Config.GFG_R, Punto.MANUAL);
    }

    /** En un grafo dirigido la mano derecha puede dar vueltas sin cerrar la cara: el ruteo acaba igual. */
    @Test
    public void carasEnUnGrafoDirigidoTerminan() throws Exception {
        // Arrival is not required: the run only has to end, with a last message that matches its
        // llega flag.
        anadir(azar(12, 99));
        pulsar("vecinoBoton");
        pulsar("face1Boton");
        origenDestino(puntos().get(0), puntos().get(11));
        pintar();
        ArrayList<?> l = canvas.animacionFace1;
        assertEquals(llega(Config.FACE1_R) ? "Target reached" : "Target not reached", l.get(l.size() - 1));
    }

    @Test
    public void thetaLambdaSobreSuGrafo() throws Exception {
        anadir(azar(30, 44));
        pulsar("thetaLambdaBoton");
        assertTrue(((javax.swing.JButton) campo(frame, "tlrBoton")).isEnabled());
        pulsar("tlrBoton");
        origenDestino(puntos().get(0), puntos().get(29));
        pintar();
        assertTrue(llega(Config.TL_R));
        caminoDelGrafo(Config.TL_R, Punto.THETA_LAMBDA);
        // animacionTLR must hold an element equal to "Destroyer found".
        assertTrue(canvas.animacionTLR.contains("Destroyer found"));
    }

    @Test
    public void caminosSpannerSobreTheta() throws Exception {
        anadir(azar(30, 45));
        pulsar("thetaBoton");
        pulsar("spanner1Boton");
        pulsar("spanner2Boton");
        origenDestino(puntos().get(3), puntos().get(26));
        pintar();
        assertTrue(llega(Config.SPANNER1_R) && llega(Config.SPANNER2_R));
        caminoDelGrafo(Config.SPANNER1_R, Punto.THETA);
        // Only the first spanner route's hops are checked against THETA; the second route's first
        // point must be the destination.
        assertTrue(((Punto) ruta(Config.SPANNER2_R).get(0)).equals(canvas.puntoDestino));
    }

    @Test
    public void pasoAPasoDeCadaRuteo() throws Exception {
        grafoPlanoSinGreedy();
        for (String e : new String[] {"pasosGreedy", "pasosCompass", "pasosRCompass", "pasosGreCom", "pasosFace1", "pasosFace2", "pasosGFG"}) {
            assertTrue(e, pasoAPaso(e) > 0);
        }
        // Voronoi and theta-lambda stepping run on a fresh random set with the Delone and
        // theta-lambda graphs both shown, the graphs whose route buttons the earlier tests find
        // enabled.
        pulsar("nuevoBoton");
        anadir(azar(15, 46));
        pulsar("deloneBoton");
        pulsar("thetaLambdaBoton");
        origenDestino(puntos().get(0), puntos().get(14));
        assertTrue(pasoAPaso("pasosVoro") > 0);
        assertTrue(pasoAPaso("pasosTLR") > 0);
    }
}
