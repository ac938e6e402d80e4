/*
 * Exercises the basic editor: placing, generating, dragging and deleting points, saving and
 * reopening graph files, the manual edge tool, shortest-path distances and ratios, adjacency of
 * the nearest-neighbour and manual graphs, the reference image, and bundled resources. Every
 * action goes through the inherited helpers, which press buttons, send mouse events or run code on
 * the event thread, and then read back points, edge keys of the form "x,y>x,y", labels or the
 * painted image.
 */
package grafos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Test;

/** Arranque, puntos, ficheros, grafo manual, adyacentes, camino mas corto y distancias. */
public class NucleoTest extends Prueba {

    @Test
    public void dibujarNodosYNuevo() throws Exception {
        pulsar("nodoBoton");
        click(100, 120);
        click(300, 80);
        assertEquals(2, puntos().size());
        assertNotNull(punto(300, 80));
        pulsar("nuevoBoton");
        assertEquals(0, puntos().size());
    }

    @Test
    public void nodosAleatoriosDentroDelLienzo() throws Exception {
        enEdt(() -> {
            // Runs on the event thread because it changes the canvas model.
            canvas.generarPuntos(40);
            return null;
        });
        assertEquals(40, puntos().size());
        for (Punto p : puntos()) {
            // Random points keep a 10-pixel margin from every canvas edge.
            assertTrue(p.x >= 10 && p.x <= canvas.getWidth() - 10 && p.y >= 10 && p.y <= canvas.getHeight() - 10);
            // rint equal to the value means each coordinate is a whole number.
            assertEquals(Math.rint(p.x), p.x, 0);
        }
    }

    @Test
    public void seleccionarArrastrarYEliminar() throws Exception {
        anadir(new double[][] {{100, 100}, {200, 100}, {150, 200}});
        enEdt(() -> {
            tdel().anadirAristaManual(punto(100, 100), punto(150, 200));
            return null;
        });
        // The press lands 2 pixels off the point at 100,100 and still selects it, so picking uses
        // a tolerance.
        raton(MouseEvent.MOUSE_PRESSED, 102, 98);
        raton(MouseEvent.MOUSE_DRAGGED, 120, 140);
        raton(MouseEvent.MOUSE_RELEASED, 120, 140);
        assertNull(punto(100, 100));
        assertNotNull(punto(120, 140));
        // Three points still give three Delaunay edges after the move.
        assertEquals(3, aristas(Punto.DEL, false).size());
        // The manual edge moves with its endpoint to the new position.
        assertEquals(Set.of("120,140>150,200"), aristas(Punto.MANUAL, false));
        pulsar("eliminarBoton");
        assertNull(punto(120, 140));
        assertEquals(2, puntos().size());
    }

    @Test
    public void eliminarQuitaAristasOrigenYDestino() throws Exception {
        anadir(new double[][] {{100, 100}, {200, 100}, {150, 200}});
        enEdt(() -> {
            tdel().anadirAristaManual(punto(100, 100), punto(200, 100));
            tdel().anadirAristaManual(punto(200, 100), punto(150, 200));
            return null;
        });
        origenDestino(punto(100, 100), punto(200, 100));
        // Selects the destination point so that it is the one deleted.
        raton(MouseEvent.MOUSE_PRESSED, 200, 100);
        pulsar("eliminarBoton");
        // Deleting the destination clears it but keeps the origin.
        assertNull(canvas.puntoDestino);
        assertNotNull(canvas.puntoOrigen);
        assertTrue(aristas(Punto.MANUAL, false).isEmpty());
        // With two points left, the remaining point has exactly one Delaunay neighbour.
        assertTrue(((java.util.ArrayList<?>) punto(150, 200).getAdyacentes(Punto.DEL)).size() == 1);
    }

    @Test
    public void guardarNuevoYAbrir() throws Exception {
        anadir(new double[][] {{50, 60}, {150, 60}, {100, 160}, {300, 300}});
        enEdt(() -> {
            tdel().anadirAristaManual(punto(50, 60), punto(150, 60));
            tdel().anadirAristaManual(punto(100, 160), punto(150, 60));
            return null;
        });
        origenDestino(punto(50, 60), punto(300, 300));
        File f = File.createTempFile("grafo", ".grp");
        PrintWriter out = new PrintWriter(new FileWriter(f));
        canvas.guardar(out);
        out.close();
        pulsar("nuevoBoton");
        enEdt(() -> {
            canvas.abrir(f.getPath());
            return null;
        });
        assertEquals(4, puntos().size());
        // After reopening, both manual edges come back; the keys show the endpoint order as read
        // back after loading.
        assertEquals(Set.of("150,60>50,60", "100,160>150,60"), aristas(Punto.MANUAL, false));
        assertTrue(canvas.puntoOrigen.equals(new Punto(50, 60)) && canvas.puntoDestino.equals(new Punto(300, 300)));
        pulsar("rcompassBoton");
        origenDestino(punto(150, 60), punto(100, 160));
        pintar();
        enEdt(() -> {
            canvas.abrir(f.getPath());
            return null;
        });
        pintar();
        // The file's origin 50,60 replaces the one chosen just before, and the route is recomputed
        // from it.
        assertEquals(new Punto(50, 60), ((ArrayList<?>[]) campo(tdel(), "ruta"))[Config.RCOMPASS_R].get(0));
        assertTrue(canvas.getVer(Canvas.G_MANUAL) && ((javax.swing.JButton) campo(frame, "manualBoton")).isSelected());
    }

    @Test
    public void ficheroQueAcabaTrasLosPuntosYFicheroIlegible() throws Exception {
        File corto = File.createTempFile("corto", ".grp");
        // Count 2 followed by exactly four coordinates: the file ends right after the points, with
        // no origin or destination.
        Files.writeString(corto.toPath(), "2\n10\n20\n30\n40\n");
        File malo = File.createTempFile("malo", ".grp");
        // The third value is not a number, so reading fails.
        Files.writeString(malo.toPath(), "3\n10\n20\nxx\n");
        enEdt(() -> {
            canvas.abrir(corto.getPath());
            return null;
        });
        assertEquals(2, puntos().size());
        assertNull(canvas.puntoOrigen);
        enEdt(() -> {
            canvas.abrir(malo.getPath());
            return null;
        });
        // The failed read leaves the two points already loaded in place.
        assertEquals(2, puntos().size());
        assertTrue(((StateBar) frame.sb).state.getText().contains("Can't read"));
    }

    @Test
    public void herramientaAristaEnElGrafoManual() throws Exception {
        anadir(new double[][] {{100, 100}, {300, 100}, {200, 250}});
        pulsar("manualBoton");
        assertTrue(((javax.swing.JButton) campo(frame, "aristaBoton")).isEnabled());
        pulsar("aristaBoton");
        // The two clicks each land a few pixels off a point, and together they create one manual
        // edge.
        click(103, 98);
        click(298, 104);
        assertEquals(Set.of("100,100>300,100"), aristas(Punto.MANUAL, false));
        assertTrue(tieneColor(pintar(), Config.class.cast(campo(frame, "config")).getColorGrafo(15)));
    }

    /** Camino A-B-C-D: SPD(A,D) = 1000, ED = 400, y la peor dilatacion del grafo es la de A y D. */
    @Test
    public void dijkstraYDistanciasEnElGrafoManual() throws Exception {
        anadir(new double[][] {{100, 100}, {400, 100}, {400, 500}, {100, 500}});
        enEdt(() -> {
            tdel().anadirAristaManual(punto(100, 100), punto(400, 100));
            tdel().anadirAristaManual(punto(400, 100), punto(400, 500));
            tdel().anadirAristaManual(punto(400, 500), punto(100, 500));
            return null;
        });
        pulsar("manualBoton");
        origenDestino(punto(100, 100), punto(100, 500));
        pulsar("dijkstraBoton");
        cociente(Geocomp.A_D);
        BufferedImage img = pintar();
        assertTrue(tieneColor(img, ((Config) campo(frame, "config")).getColorRuteo(Config.DIJKSTRA_R)));
        assertEquals("1000.0", etiqueta("disNum"));
        // 1000 / 400 = 2.5.
        assertEquals("2.5", etiqueta("razonNum"));
        cociente(Geocomp.SP_D);
        pintar();
        assertEquals("SPD(s,t)", etiqueta("disEtiq"));
        assertEquals("1000.0", etiqueta("disNum"));
        assertEquals("400.0", etiqueta("disalgNum"));
        origenDestino(punto(100, 100), punto(400, 500));
        // From A to C the path is 700 against a straight line of 500 (ratio 1.4), yet the ratio
        // and distance shown stay 2.5 and 1000, so this mode reports the worst pair of the whole
        // graph.
        cociente(Geocomp.SPG_D);
        pintar();
        assertEquals("2.5", etiqueta("razonNum"));
        assertEquals("1000.0", etiqueta("disNum"));
    }

    @Test
    public void adyacentesDirigidasYNoDirigidas() throws Exception {
        anadir(new double[][] {{100, 100}, {130, 100}, {300, 100}});
        enEdt(() -> {
            tdel().anadirAristaManual(punto(100, 100), punto(300, 100));
            return null;
        });
        // 130,100 is nearest to 100,100 (30 < 170), so that edge goes both ways; 300,100 is
        // nearest to 130,100 (170 < 200), and that edge goes one way only.
        assertEquals(Set.of("100,100>130,100", "130,100>100,100", "300,100>130,100"), aristas(Punto.NP, true));
        // A manual edge is listed in both directions.
        assertEquals(Set.of("100,100>300,100", "300,100>100,100"), aristas(Punto.MANUAL, true));
    }

    @Test
    public void sistemaDeReferenciaSeVeYSeOculta() throws Exception {
        BufferedImage rojo = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) rojo.setRGB(x, y, Color.RED.getRGB());
        File f = File.createTempFile("ref", ".png");
        ImageIO.write(rojo, "png", f);
        enEdt(() -> {
            canvas.setVerImagen(true);
            ((javax.swing.JButton) campo(frame, "verSRBoton")).setSelected(true);
            canvas.abrirSR(f.getPath());
            return null;
        });
        // A 20x20 image covering pixel 300,300 means the reference image is drawn scaled over the
        // canvas.
        assertEquals(Color.RED.getRGB(), pintar().getRGB(300, 300));
        pulsar("verSRBoton");
        // Pressing the button again hides the image and leaves the white background.
        assertEquals(Color.WHITE.getRGB(), pintar().getRGB(300, 300));
    }

    @Test
    public void iconosManualYAcercaDe() throws Exception {
        String fuente = Files.readString(new File("src/main/java/grafos/Geocomp.java").toPath());
        // Collects every quoted "/ICONOS/..." path in the Geocomp source; each one must resolve as
        // a classpath resource.
        Matcher m = Pattern.compile("\"(/ICONOS/[^\"]+)\"").matcher(fuente);
        int n = 0;
        while (m.find()) {
            n++;
            assertNotNull(m.group(1), Geocomp.class.getResource(m.group(1)));
        }
        // The count guards against the pattern silently matching nothing.
        assertTrue(n > 90);
        String manual = new String(ClassLoader.getSystemResource("manual.htm").openStream().readAllBytes());
        assertTrue(manual.contains("Voronoi") && manual.contains(".grp"));
        // The start button is disabled in the initial state.
        assertFalse(((javax.swing.JButton) campo(frame, "iniciarBoton")).isEnabled());
    }
}
