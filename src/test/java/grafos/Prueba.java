/*
 * Shared base for the GUI tests: the Geocomp window is built once, kept with its Canvas in static
 * fields, and returned to an empty state before every test. Helpers read private fields by
 * reflection and press buttons or send mouse events through enEdt, so Swing is touched on the
 * event thread. Other helpers turn Punto adjacency lists into edge-key sets, boolean matrices and
 * all-pairs shortest-path tables. A typical test adds points, presses a graph or route button,
 * paints into an offscreen image and then reads these structures.
 */
package grafos;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Before;

/**
 * Base de las pruebas: una sola ventana Geocomp, construida como en main, que cada prueba deja
 * como nueva. Todo lo que toca Swing pasa por el hilo de eventos.
 */
public abstract class Prueba {
    /**
     * Static and shared by every test class: set by the first nuevo and reused by all later tests.
     */
    static Geocomp frame;
    static Canvas canvas;

    @Before
    public void nuevo() throws Exception {
        enEdt(() -> {
            // Only the first test builds the window. It is taken from all open frames as the one
            // that is a Geocomp, and its canvas is read from the private field.
            if (frame == null) {
                Geocomp.main(new String[0]);
                for (java.awt.Frame f : java.awt.Frame.getFrames()) if (f instanceof Geocomp) frame = (Geocomp) f;
                canvas = (Canvas) campo(frame, "canvas");
            }
            // Every AbstractButton field except verSRBoton is deselected so no toggle left on by
            // an earlier test carries over. The canvas flags, step count, ratio combo, tool and
            // point set are reset after it.
            frame.abortar();
            for (Field f : Geocomp.class.getDeclaredFields()) {
                if (AbstractButton.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    AbstractButton b = (AbstractButton) f.get(frame);
                    if (b != null && b != campo(frame, "verSRBoton")) b.setSelected(false);
                }
            }
            for (int i = 0; i < Canvas.N; i++) canvas.ver[i] = false;
            canvas.grafoPasos = 0;
            ((javax.swing.JComboBox<?>) campo(frame, "razonCombo")).setSelectedIndex(Geocomp.SPG_D);
            canvas.setHerramienta(Canvas.SELECCIONAR);
            canvas.nuevo();
            return null;
        });
    }

    /**
     * Runs c on the event thread with invokeAndWait, blocking the caller until it ends. The result
     * and any Exception from c leave through one-element arrays, and the exception is rethrown on
     * the calling thread. It must not be called from the event thread itself, where invokeAndWait
     * throws an Error.
     */
    static <T> T enEdt(Callable<T> c) throws Exception {
        Object[] r = new Object[1];
        Exception[] e = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                r[0] = c.call();
            } catch (Exception ex) {
                e[0] = ex;
            }
        });
        if (e[0] != null) throw e[0];
        @SuppressWarnings("unchecked") T t = (T) r[0];
        return t;
    }

    /**
     * Reads a field declared in the object's own class, whether private or not. A field inherited
     * from a superclass is not found and gives NoSuchFieldException.
     */
    static Object campo(Object o, String nombre) throws Exception {
        Field f = o.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return f.get(o);
    }

    static TDel tdel() throws Exception {
        return (TDel) campo(canvas, "tDel");
    }

    @SuppressWarnings("unchecked")
    static ArrayList<Punto> puntos() throws Exception {
        return (ArrayList<Punto>) campo(tdel(), "puntos");
    }

    /** Pulsa un boton o elemento de menu de la ventana por su nombre de campo. */
    static void pulsar(String boton) throws Exception {
        enEdt(() -> {
            ((AbstractButton) campo(frame, boton)).doClick(0);
            return null;
        });
    }

    static void raton(int id, int x, int y) throws Exception {
        enEdt(() -> {
            // Sends a left-button event with click count 1, no modifiers and time 0 straight to
            // the canvas listeners.
            canvas.dispatchEvent(new MouseEvent(canvas, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    static void click(double x, double y) throws Exception {
        // Coordinates are truncated to int, so 150.9 presses and releases at 150.
        raton(MouseEvent.MOUSE_PRESSED, (int) x, (int) y);
        raton(MouseEvent.MOUSE_RELEASED, (int) x, (int) y);
    }

    /** Anade los puntos como la herramienta de nodos y recalcula. */
    static void anadir(double[][] pts) throws Exception {
        enEdt(() -> {
            // Points go straight into the TDel list, and actualiza runs once after all of them
            // have been added.
            for (double[] p : pts) tdel().anadirPunto(new Punto(p[0], p[1]));
            tdel().actualiza();
            return null;
        });
    }

    static double[][] azar(int n, long semilla) {
        Random r = new Random(semilla);
        double[][] p = new double[n][];
        // Seeded, so the same n and seed always give the same points; x falls in 20..579 and y in
        // 20..479.
        for (int i = 0; i < n; i++) p[i] = new double[] {20 + r.nextInt(560), 20 + r.nextInt(460)};
        return p;
    }

    static Punto punto(double x, double y) throws Exception {
        // Exact coordinate match; returns null when no stored point has those coordinates.
        for (Punto p : puntos()) if (p.x == x && p.y == y) return p;
        return null;
    }

    /** Aristas de las listas de adyacentes de tipo, como "x,y>x,y" (o sin orden si simetrico). */
    static Set<String> aristas(int tipo, boolean dirigido) throws Exception {
        // With dirigido false, an edge listed from both ends yields one key, so the set size is
        // the undirected edge count.
        return enEdt(() -> {
            Set<String> s = new HashSet<>();
            for (Punto p : puntos()) {
                for (Object o : (ArrayList<?>) p.getAdyacentes(tipo)) s.add(clave(p, (Punto) o, dirigido));
            }
            return s;
        });
    }

    static String clave(Punto a, Punto b, boolean dirigido) {
        String x = (int) a.x + "," + (int) a.y, y = (int) b.x + "," + (int) b.y;
        // Coordinates are truncated to int and, when undirected, the two halves are ordered as
        // strings rather than numbers: (300,100) and (100,100) give "100,100>300,100" because "1"
        // sorts before "3".
        return dirigido || x.compareTo(y) < 0 ? x + ">" + y : y + ">" + x;
    }

    /** Matriz de adyacencia de tipo, por indice en la lista de puntos. */
    static boolean[][] matriz(int tipo) throws Exception {
        ArrayList<Punto> ps = puntos();
        boolean[][] m = new boolean[ps.size()][ps.size()];
        for (int i = 0; i < ps.size(); i++) {
            // Row i marks column j when the list of point i holds point j, found with indexOf, so
            // a directed graph gives a matrix that need not be symmetric.
            for (Object o : (ArrayList<?>) ps.get(i).getAdyacentes(tipo)) m[i][ps.indexOf(o)] = true;
        }
        return m;
    }

    static int cuenta(boolean[][] m) {
        int n = 0;
        for (boolean[] fila : m) for (boolean b : fila) if (b) n++;
        return n;
    }

    /** Caminos mas cortos (euclideos) entre todos los pares en el grafo de tipo. */
    static double[][] caminos(int tipo) throws Exception {
        boolean[][] m = matriz(tipo);
        ArrayList<Punto> ps = puntos();
        int n = ps.size();
        double[][] d = new double[n][n];
        // Starts with the straight length on each edge, 0 on the diagonal and infinity elsewhere.
        // Floyd–Warshall then relaxes every pair through each point k in turn, and pairs with no
        // path stay infinite.
        for (int i = 0; i < n; i++) for (int j = 0; j < n; j++) d[i][j] = i == j ? 0 : m[i][j] ? ps.get(i).distance(ps.get(j)) : Double.POSITIVE_INFINITY;
        for (int k = 0; k < n; k++) for (int i = 0; i < n; i++) for (int j = 0; j < n; j++) d[i][j] = Math.min(d[i][j], d[i][k] + d[k][j]);
        return d;
    }

    static boolean conexo(int tipo) throws Exception {
        // Connected when no entry is infinite; for a directed graph this needs a path in both
        // directions. An empty point list counts as connected.
        for (double[] fila : caminos(tipo)) for (double x : fila) if (x == Double.POSITIVE_INFINITY) return false;
        return true;
    }

    static Config config() throws Exception {
        return (Config) campo(frame, "config");
    }

    /** Elige el grafo g en la pestana Graphs de Settings y mueve un deslizador suyo. */
    static void ajustar(int g, String deslizador, int valor) throws Exception {
        enEdt(() -> {
            ((javax.swing.JComboBox<?>) campo(config(), "graphCombo")).setSelectedIndex(g);
            ((javax.swing.JSlider) campo(config(), deslizador)).setValue(valor);
            return null;
        });
    }

    /** Pulsa un boton de Settings (sectores, orden, K...) con el grafo g elegido. */
    static void opcion(int g, String boton) throws Exception {
        enEdt(() -> {
            ((javax.swing.JComboBox<?>) campo(config(), "graphCombo")).setSelectedIndex(g);
            ((AbstractButton) campo(config(), boton)).doClick(0);
            return null;
        });
    }

    static BufferedImage pintar() throws Exception {
        return enEdt(() -> {
            // Paints the canvas into an offscreen RGB image of the canvas's current size.
            BufferedImage img = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            canvas.paint(g);
            g.dispose();
            return img;
        });
    }

    static boolean tieneColor(BufferedImage img, Color c) {
        for (int x = 0; x < img.getWidth(); x++) {
            // Alpha is masked off on both sides, so only red, green and blue must match; the scan
            // stops at the first matching pixel.
            for (int y = 0; y < img.getHeight(); y++) if ((img.getRGB(x, y) & 0xffffff) == (c.getRGB() & 0xffffff)) return true;
        }
        return false;
    }

    /** Empieza el paso a paso con un elemento de Execution > Step > Start y da pasos hasta que acaba. */
    static int pasoAPaso(String elemento) throws Exception {
        // Starts the run, then presses iniciarBoton and repaints until canvas.ejecucion leaves
        // PASO_A_PASO. It returns the number of presses, so 0 means the run had already ended
        // after the first paint, and more than 200000 fails as a run that never ends.
        pulsar(elemento);
        int pasos = 0;
        pintar();
        while (canvas.ejecucion == Canvas.PASO_A_PASO) {
            assertTrue("the step run does not end", pasos++ < 200000);
            pulsar("iniciarBoton");
            pintar();
        }
        return pasos;
    }

    static void origenDestino(Punto s, Punto t) throws Exception {
        // Each click lands on the point's coordinates after the matching tool button is pressed,
        // origin first and then destination.
        pulsar("origenBoton");
        click(s.x, s.y);
        pulsar("destinoBoton");
        click(t.x, t.y);
    }

    /** Elige en el combo de la tercera fila que cociente se muestra. */
    static void cociente(int indice) throws Exception {
        enEdt(() -> {
            ((javax.swing.JComboBox<?>) campo(frame, "razonCombo")).setSelectedIndex(indice);
            return null;
        });
    }

    static String etiqueta(String nombre) throws Exception {
        return ((javax.swing.JLabel) campo(frame, nombre)).getText();
    }
}
