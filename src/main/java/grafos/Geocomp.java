/*
 * Builds the main Swing window of the graph and routing program: a menu bar, three toolbar rows,
 * the drawing Canvas and a StateBar, stacked in one GridBagLayout column. Most menu items and
 * buttons forward to the canvas. They call canvas.ver with a Canvas constant to toggle a drawing,
 * then canvas.repaint. Each graph or routing button keeps its marked state in its own selected
 * flag and paints its colour border only while marked. iniciarAnimacion disables almost every
 * control for a step-by-step run, and abortar restores them, recomputing the buttons whose
 * availability depends on other marks. setRazon receives distances from outside and shows them
 * next to the ratio selector.
 */
package grafos;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/** GeoComp
  * Clase principal que modela la ventana principal del applet
  */

class Geocomp extends JFrame
{
  /**
   * Screen size, read once when the class loads. It is static and shared by every instance, and
   * the constructor subtracts 30 from its height, so the frame and canvas sizes set later come
   * from the reduced value.
   */
  private static Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
  /**
   * Drawing area that receives almost every action in this class. It is built after config because
   * its constructor takes that object, and it is placed in the fourth layout row.
   */
  private Canvas canvas;
  /**
   * Folder last used by any of the open, save or reference-image choosers. It is null until a
   * dialog is first approved; after that each new chooser starts there, so the three dialogs share
   * one remembered folder.
   */
  private File current_path;
  /**
   * Created once in the constructor as a modal dialog; about() sizes it, adds the about image and
   * shows it each time the menu item is used.
   */
  private JDialog about; //Ventana con informacion sobre el applet. 
  private JDialog content; //Ventana con un manual de usuario del applet.
  /**
   * Shown in the bottom layout row. Mouse moves over the canvas send coordinates here, hovering
   * over some first-row buttons writes a hint with flag false, and println forwards any text with
   * the same flag.
   */
  public StateBar sb = new StateBar(); //Barra de estado

  private JMenu archivo;//Menu "Archivo".
  private JMenu ver; //Menu "Ver".
  private JMenu editar; //Menu "Editar".
  private JMenu ejecucionMenu; //Menu "Ejecución".
  private JMenu ayuda; //Menu "Ayuda".
  private JMenu pasoAPasoMenu; //Submenu "Paso a Paso".
  private JMenu iniciarMenu; //Submenu "Iniciar".

  private JMenuItem nuevoMenu; //Opción "Nuevo" del menu "Archivo". Permite crear una grafica nueva.
  private JMenuItem abrirMenu; //Opción "Abrir..." del menu "Archivo". Permite abrir una grafica.
  private JMenuItem cerrarMenu; //Opción "Salir" del menu "Archivo". Permite salir del applet.
  private JMenuItem guardarMenu; //Opción "Guardar..." del menu "Archivo". Permite guardar la grafica actual.
  private JMenuItem srMenu; //Opción "Abrir sistema..." del menu "Ver". Permite abrir la imagen de Referencia.

  private JMenuItem borrarMenu; //Opción "Eliminar" del menu "Editar". Permite borrar el elemento seleccionado.
  private JMenuItem seleccionarMenu; //Opción "Seleccionar" del menu "Editar". Permite seleccionar herramienta de selección.
  private JMenuItem insertarMenu; //Menu "Insertar" del menu "Editar".
  private JMenuItem aleatoriaMenu; //Opción "Automática" del menu "Editar". Permite crear un conjunto de nodos aleatorio.
  private JMenuItem aManoMenu; //Opción "A mano" del menu "Editar". Permite seleccionar la herramienta de inserción de nodos.

  private JMenuItem dinamicaMenu; //Opción "Dinámica" del menu "Ejecución".
  private JMenuItem abortarMenu; //Opción "Abortar" del menu "Ejecución. Permite terminar con el modo paso a paso.

  private JMenuItem pasosInc; //Opción "Incremental" para el modo paso a paso.
  private JMenuItem pasosDel; //Opción "Delaunay" para el modo paso a paso.
  private JMenuItem pasosGab; //Opción "Gabriel Graph" para el modo paso a paso.
  private JMenuItem pasosMST; //Opción "MinimalSpanningTree-k" para el modo paso a paso.
  private JMenuItem pasosLuna; //Opción "RNG" para el modo paso a paso.
  private JMenuItem pasosYao; //Opción "Yao Graph" para el modo paso a paso.
  private JMenuItem pasosTheta; //Opción "Theta Graph" para el modo paso a paso.
  private JMenuItem pasosSkip; //Opción "Directed Theta Graph" para el modo paso a paso.
  private JMenuItem pasosOrdenado; //Opción "Ordered Theta Graph" para el modo paso a paso.
  private JMenuItem pasosSink; //Opción "Sink Spanner" para el modo paso a paso.
  private JMenuItem pasosVecino; //Opción "Vecino-k" para el modo paso a paso.
  private JMenuItem pasosLocal; //Opción "Local Minimal Span Tree-k" para el modo paso a paso.
  private JMenuItem pasosPG; //Opción "Path Greedy Algorithm" para el modo paso a paso.
  private JMenuItem pasosYaoYao; //Opción "Yao-Yao Structure" para el modo paso a paso.
  private JMenuItem pasosSimmetrycYao; //Opción "Simmetryc Yao Graph" para el modo paso a paso.
  private JMenuItem pasosRP; //Opción "sparseSpanner-k" para el modo paso a paso.
  private JMenuItem pasosUnit; //Opción "Unit DiskGraph" para el modo paso a paso.
  private JMenuItem pasosRestDelone; //Opción "Restricted Delaunay Graph" para el modo paso a paso.
  private JMenuItem pasosHalfSpace; //Opción "Half-spaceProximal Graph" para el modo paso a paso.
  private JMenuItem pasosThetaLambda; //Opción "Theta-LambdaGraph" para el modo paso a paso.
  private JMenuItem pasosBSkeleton; //Opción "Beta-SkeletonGraph" para el modo paso a paso.
  private JMenuItem pasosGreedyT; //Opción "Greedy Triangulation Graph" para el modo paso a paso.
  private JMenuItem pasosGreedy; //Opción "Greedy Routing" para el modo paso a paso.
  private JMenuItem pasosCompass; //Opción "Compass Routing" para el modo paso a paso.
  private JMenuItem pasosRCompass; //Opción "Random Compass Routing" para el modo paso a paso.
  private JMenuItem pasosGreCom; //Opción "HybridGreedy Compass Routing" para el modo paso a paso.
  private JMenuItem pasosVoro; //Opción "Voronoi Routing" para el modo paso a paso.
  private JMenuItem pasosFace1; //Opción "Face Routing 1" para el modo paso a paso.
  private JMenuItem pasosFace2; //Opción "Face Routing 2" para el modo paso a paso.
  private JMenuItem pasosGFG; //Opción "Greedy-Face-Greedy Routing" para el modo paso a paso.
  private JMenuItem pasosTLR; //Opción "Theta Lambda Routing" para el modo paso a paso.

  private JMenuItem contenidoMenu; //Opción "Contenido" del menu "Ayuda". Permite abrir en manual de usuario.
  private JMenuItem acercaDeMenu; //Opción "Acerca de..." del menu "Ayuda". Muestra la información del applet.

  private JMenuItem parMasProximoMenu; //Opción "Par más próximo" para el menu "Ver".
  private JMenuItem cierreConvexoMenu; //Opción "Cierre convexo" para el menu "Ver".
  private JMenuItem incrementalMenu; //Opción "Incremental" para el menu "Ver".
  private JMenuItem vecinosMenu; //Opción "Vecinos" para el menu "Ver".
  private JMenuItem deloneMenu; //Opción "Delaunay" para el menu "Ver".
  private JMenuItem dirigidoMenu; //Opción "Nearest Point Graph" para el menu "Ver".
  private JMenuItem gabrielMenu; //Opción "Gabriel Graph" para el menu "Ver".
  private JMenuItem relativaMenu; //Opción "RNG" para el menu "Ver".
  private JMenuItem mstMenu; //Opción "Minimal Spanning Tree" para el menu "Ver".
  private JMenuItem bSkeletonMenu; //Opción "Beta-Skeleton Graph" para el menu "Ver".
  private JMenuItem yaoMenu; //Opción "Yao Graph" para el menu "Ver".
  private JMenuItem thetaMenu; //Opción "Theta Graph" para el menu "Ver".
  private JMenuItem skipMenu; //Opción "Directed Theta Graph" para el menu "Ver".
  private JMenuItem ordenadoMenu; //Opción "Ordered Theta Graph" para el menu "Ver".
  private JMenuItem sinkMenu; //Opción "Sink Spanner" para el menu "Ver".
  private JMenuItem vecinoMenu; //Opción "K NN Graph" para el menu "Ver".
  private JMenuItem localMenu; //Opción "Local Minimal Span Tree-k" para el menu "Ver".
  private JMenuItem pgMenu; //Opción "Path Greedy Algorithm" para el menu "Ver".
  private JMenuItem yaoyaoMenu; //Opcion "Yao Yao Structure" para el menu "Ver".
  private JMenuItem simmetrycyaoMenu; //Opcion "Simmetryc Yao Graph" para el menu "Ver".
  private JMenuItem rpMenu; //Opción "Sparse Spanner (k)" para el menu "Ver".
  private JMenuItem diryaoMenu; //Opción "Directed Yao Graph" para el menu "Ver".
  private JMenuItem unitMenu; //Opción "Unit Disk Graph" para el menu "Ver".
  private JMenuItem restDeloneMenu; //Opción "Restricted Delaunay Graph" para el menu "Ver".
  private JMenuItem halfSpaceMenu; //Opción "Half Space Proximal Graph" para el menu "Ver".
  private JMenuItem thetaLambdaMenu; //Opción "Theta Lambda Graph" para el menu "Ver".
  private JMenuItem greedyTMenu; //Opción "Greeedy Triangulation Graph" para el menu "Ver".

  private JButton abrirBoton; //Botón "Abrir..." en la barra de herramientas rápida.
  private JButton nuevoBoton; //Botón "Nuevo" en la barra de herramientas rápida.
  private JButton guardarBoton; //Botón "Guardar..." en la barra de herramientas rápida.
  private JButton eliminarBoton; //Botón "Eliminar" en la barra de herramientas rápida.
  private JButton aleatoriaBoton; //Botón "Automática" en la barra de herramientas rápida.

  private JButton iniciarBoton; //Botón "Next Step" en la barra de herramientas rápida.
  private JButton abortarBoton; //Botón "Stop" en la barra de herramientas rápida.

  private JButton manualBoton; //Botón "Manual Graph" en la barra de ejecución rápida.
  private JButton parBoton; //Botón "Par más próximo" en la barra de ejecución rápida.
  private JButton ccBoton; //Botón "Cierre Convexo" en la barra de ejecución rápida.

  private JButton incrementalBoton; //Botón "Incremental" en la barra de ejecución rápida.
  private JButton deloneBoton; //Botón "Delaunay" en la barra de ejecución rápida.
  private JButton voronoiBoton; //Boton "Voronoi" en la barra de ejecución rápida.
  private JButton vecinosBoton; //Botón "Vecinos" en la barra de ejecución rápida.

  private JButton dirigidoBoton; //Botón "Nearest Point Graph" en la barra de ejecución rápida.
  private JButton gabrielBoton; //Botón "Gabriel Graph" en la barra de ejecución rápida.
  private JButton relativaBoton; //Botón "RNG" en la barra de ejecución rápida.
  private JButton yaoBoton; //Botón "Yao Graph" en la barra de ejecución rápida.
  private JButton thetaBoton; //Botón "Theta Graph" en la barra de ejecución rápida.
  private JButton skipBoton; //Botón "Directed Theta Graph" en la barra de ejecución rápida.
  private JButton ordenadoBoton; //Botón "Ordered Theta Graph" en la barra de ejecución rápida.
  private JButton sinkBoton; //Botón "Sink Spanner" en la barra de ejecución rápida.
  private JButton vecinoBoton; //Botón K-Neares Neighnor-k en la barra de ejecución rápida.
  private JButton localBoton; //Botón "Local Minimal Span Tree-k" en la barra de ejecución rápida.
  private JButton pgBoton; //Botón "Path Greedy Algorithm" en la barra de ejecución rápida.
  private JButton yaoyaoBoton; //Botón "Yao Yao Structure" en la barra de ejecución rápida.
  private JButton simmetrycyaoBoton; //Botón "Simmetryc Yao Structure" en la barra de ejecución rápida.
  private JButton rpBoton; //Botón "sparseSpanner-k" en la barra de ejecución rápida.
  private JButton diryaoBoton; //Botón "Directed Yao Graph" en la barra de ejecución rápida.
  private JButton unitBoton; //Botón "Unit Disk Graph" en la barra de ejecución rápida.
  private JButton restDeloneBoton; //Botón "Restricted Delaunay Graph" en la barra de ejecución rápida.
  private JButton halfSpaceBoton; //Botón "HalfSpaceProximal Graph" en la barra de ejecución rápida.
  private JButton thetaLambdaBoton; //Botón "Theta-Lambda Graph" en la barra de ejecución rápida.
  private JButton mstBoton; //Botón "Minimal Spanning Tree" en la barra de ejecución rápida.
  private JButton bSkeletonBoton; //Botón "Beta-Skeleton Graph" en la barra de ejecución rápida.
  private JButton greedyTBoton; //Botón "Greedy Triangulation Graph" en la barra de ejecución rápida.

  private JButton origenBoton; //Botón "Nodo Origen" en la barra de ejecución rápida.
  private JButton destinoBoton; //Botón "Nodo Destino" en la barra de ejecución rápida.

  private JButton dijkstraBoton; //Botón "Dijkstra" en la barra de ejecución rápida.
  private JButton spanner1Boton; //Botón "Spanner path p->q" en la barra de ejecución rápida.
  private JButton spanner2Boton; //Botón "Spanner path q->p" en la barra de ejecución rápida.

  private JButton pBoton; //Punto de inicio en las herramientas de ruteo.
  private JButton qBoton; //Punto de fin en las herramientas de ruteo.
  private JButton greedyBoton; //Botón "Greedy Routing" en la barra de ejecución rápida.
  private JButton compassBoton; //Botón "Compass Routing" en la barra de ejecución rápida.
  private JButton grecomBoton; //Botón "Hybrid Compass-Greedy Routing" en la barra de ejecución rápida.
  private JButton rcompassBoton; //Botón "Randomized Compass Routing" en la barra de ejecución rápida.
  private JButton voroBoton; //Botón "Voronoi Routing" en la barra de ejecución rápida.
  private JButton face1Boton; //Botón "Face Routing (1)" en la barra de ejecución rápida.
  private JButton face2Boton; //Botón "Face Routing (2)" en la barra de ejecución rápida.
  private JButton gfgBoton; //Botón "Greedy-Face-Greedy Routing" en la barra de ejecución rápida.
  private JButton tlrBoton; //Botón Theta-Lambda Routing en la barra de ejecución rápida.

  private JButton aristaBoton; //Botón "Insertar arista" en la barra de ejecución rápida.
  private JButton nodoBoton; //Botón "Insertar nodo" en la barra de ejecución rápida.
  private JButton referenceBoton; //Botón "Reference System" en la barra de ejecución rápida.
  private JButton verSRBoton; //Botón "Ver Sistema de Referencia" en la barra de ejecución rápida.
  private JButton configBoton; //Botón "Configuración" en la barra de ejecución rápida.
  /**
   * Settings dialog, created first in the constructor. Its getColorGrafo and getColorRuteo supply
   * the border colours of the graph and routing buttons, using the same indices that
   * cambiarBordeBoton uses to recolour them.
   */
  private Config config;

  private JLabel disalgEtiq = new JLabel(); //Etiqueta con texto "ED(s,t)"
  private JLabel disNum = new JLabel(); //Texto para mostrar la distancia calculada por el algoritmo
  private JLabel disalgNum = new JLabel(); //Texto para mostrar la distancia directa
  private JLabel razonNum = new JLabel(); //Texto para mostrar el cociente entre d(s,t) y la distancia directa entre s y t

  /**
   * Labels for the path-distance field, indexed by A_D, SP_D and SPG_D; setRazon picks the entry
   * at pathSelected on every call.
   */
  private String[] pathList = {
    "AD(s,t)", "SPD(s,t)", "SPD(G)"
  };
  /**
   * Tooltips for the path-distance field, in the same index order as pathList, applied by
   * setRazon.
   */
  private String[] pathTip = {
    "Algorithm distance(s,t)", "Shortest path distance(s,t)",
    "Shortest path distance(G)"};
  /**
   * Tooltips for the ratio selector, in the same order; the entry at pathSelected is applied when
   * the toolbars are built and again on each setRazon call.
   */
  private String[] razonTip = {"Ratio(s,t)=AD(s,t)/ED(s,t)","Dilation(s,t)=SPD(s,t)/ED(s,t)","Dilation(G)=max(SPD(s,t)/ED(s,t))"};

  private JLabel disEtiq = new JLabel(); //Etiqueta de la distancia calculada por el algoritmo
  private String[] razonList = {
    "Ratio(s,t)", "   \u0394(s,t)", "   \u0394(G)"};
  private JComboBox razonCombo = new JComboBox(razonList);
  public static final int A_D = 0; //Cociente entre d(s,t) y la distancia directa.
  public static final int SP_D = 1; //Cociente entre la distancia sobre el grafo y la distancia directa;
  public static final int SPG_D = 2; //Cociente entre la distancia sobre el grafo (para todo s,t) y la distancia directa
  /**
   * Starts at SPG_D. The combo is set to this index before its listener is attached, so the
   * starting value is never written back by the listener.
   */
  private int pathSelected = 2; //Indica que cociente se calcula; A_D  SP_D o SPG_D

  private JToolBar quickmenu = new JToolBar(); //Barra de herramientas rapida (primera fila)
  private JPanel menulateral = new JPanel(); //Panel lateral
  private JToolBar menulateral2 = new JToolBar(); //Barra de herramientas rapida (tercera fila)
  private JToolBar spannermenu = new JToolBar(); //barra de herramientas rapida (segunda fila)
  /**
   * Routing buttons in slot order: greedy, compass, random compass, hybrid greedy-compass,
   * Voronoi, face 1, face 2, greedy-face-greedy, theta-lambda and Dijkstra. Those ten slots are
   * filled and added to the third row by a loop bounded at ten; the remaining two of the twelve
   * slots are never assigned and stay null.
   */
  private JButton[] herramientaRuteo = new JButton[12];

  /**
   * This one instance is set as the content pane layout in the constructor and also receives every
   * component's constraints in addComponente. Constraints stored on any other GridBagLayout
   * instance would have no effect on placement.
   */
  private GridBagLayout gridbag = new GridBagLayout(); //Layout con el que se modela toda la ventana.

  /**
   * Builds and shows the window. Order matters: config must exist before canvas, which takes it,
   * and before construirHerramientas, which reads its colours. The menu is built before the
   * toolbars, but its listeners use toolbar buttons only when fired, by which time both builders
   * have run.
   */
  public Geocomp(String title)
  {
    super(title);
    // Leaves 30 pixels of screen height out of the frame. Because d is static, this lowers the
    // shared value. On a 1080-pixel-high screen the frame is set to 1050 high and the canvas to
    // 1050 minus 16, which is 1034.
    d.height = d.height - 30;
    // Asks for the platform look and feel. On failure the default look stays in use and the
    // exception is only printed to standard error.
    try {
      UIManager.setLookAndFeel(UIManager.
          getSystemLookAndFeelClassName());
    }
    catch (Exception exc) {
      System.err.println("Error loading L&F: " + exc);
    }
    config = new Config(this, "Settings", false, this);
    // getWidth and getHeight are read before setSize has run, so the canvas receives the frame's
    // size at this moment, not the final one. The canvas size is set again from d after both
    // builders finish.
    canvas = new Canvas(getWidth(), getHeight(), this, config);
    // Both dialogs are modal, so while either is showing, input to this frame is blocked until it
    // closes.
    about = new JDialog(this, "About...", true);
    content = new JDialog(this, "User's manual", true);
    setSize(d.width, d.height);
    // setSize gives the frame a normal-state size first; the frame then asks to be maximised on
    // both axes.
    setExtendedState(MAXIMIZED_BOTH);
    getContentPane().setLayout(gridbag);

    construirMenu();
    construirHerramientas();
    // Each mouse move over the canvas sends the pointer position, in canvas pixels, to the status
    // bar.
    canvas.addMouseMotionListener(new MouseMotionAdapter() {
      public void mouseMoved(MouseEvent e) {
        sb.setMouse(e.getX(), e.getY());
      }
    });
    // Canvas size is taken from the shared screen size after both builders have run: full width
    // and d.height minus 16.
    canvas.setSize(d.width, d.height - 16);

    // Closing the window disposes the frame and then ends the JVM with status 0, the same two
    // steps as the Exit menu item.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
        System.exit(0);
      }
    });
    // Shows the frame only after every component is added. The status bar then gets an empty text
    // with flag true, while hover and println messages pass false.
    this.show();
    sb.setState("",true);
  }

  /**
   * Builds the five menus and installs them on the frame. Most items call canvas or a method of
   * this class directly. Only the items under Execution > Step > Start mark a toolbar button
   * before starting a step run; the others leave toolbar marks untouched.
   */
  private void construirMenu()
  {
    JMenuBar barraMenu = new JMenuBar();
    setJMenuBar(barraMenu);


    archivo = new JMenu("File");
    ImageIcon nuevoMIcon = createImageIcon("/ICONOS/16x16/nuevo.png");
    archivo.add(nuevoMenu = new JMenuItem("New...", nuevoMIcon));
    // Ctrl+N is New. Open, Save and Exit below use Ctrl+A, Ctrl+G and Ctrl+S, so Ctrl+S closes the
    // program rather than saving.
    nuevoMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
                                                    InputEvent.CTRL_MASK));
    // Same action as nuevoBoton in the first toolbar row.
    nuevoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { accion_nuevo(); }
    });
    ImageIcon abrirMIcon = createImageIcon("/ICONOS/16x16/abrir.png");
    archivo.add(abrirMenu = new JMenuItem("Open...", abrirMIcon));
    abrirMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,
                                                    InputEvent.CTRL_MASK));
    abrirMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { abrir(); }
    });
    ImageIcon guardarMIcon = createImageIcon("/ICONOS/16x16/guardar.png");
    archivo.add(guardarMenu = new JMenuItem("Save...", guardarMIcon));
    guardarMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G,
                                                      InputEvent.CTRL_MASK));
    guardarMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { guardar(); }
    });
    archivo.addSeparator();
    ImageIcon salirMIcon = createImageIcon("/ICONOS/16x16/salir.png");
    archivo.add(cerrarMenu = new JMenuItem("Exit", salirMIcon));
    cerrarMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	  // Disposes this frame through the outer instance, then ends the JVM with status 0.
    	  Geocomp.this.dispose();
          System.exit(0);
        }
    });
    cerrarMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
                                                     InputEvent.CTRL_MASK));

    editar = new JMenu("Edit");
    // Insert is itself a submenu, stored in a JMenuItem-typed field, holding Draw nodes and
    // Automatic.
    insertarMenu = new JMenu("Insert...");
    ImageIcon insertarMIcon = createImageIcon("/ICONOS/16x16/insertar.png");
    aManoMenu = new JMenuItem("Draw nodes", insertarMIcon);
    aManoMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M,
                                                    InputEvent.ALT_MASK));
    insertarMenu.add(aManoMenu);
    // Selects Canvas.INSERTAR, the same tool nodoBoton sets. The selected flags of nodoBoton and
    // aristaBoton are not updated from here.
    aManoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.setHerramienta(Canvas.INSERTAR);
        canvas.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
        aManoMenu.setSelected(true);
      }
    });
    ImageIcon aleatMIcon = createImageIcon("/ICONOS/16x16/aleatorio.png");
    insertarMenu.add(aleatoriaMenu = new JMenuItem("Automatic", aleatMIcon));
    aleatoriaMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,
                                                        InputEvent.ALT_MASK));
    // Asks for a node count and passes it to canvas.generarPuntos, then repaints. Cancelling the
    // prompt gives a null string, which Integer.valueOf rejects with NumberFormatException, so
    // cancel shows the same Wrong number message as typing abc.
    aleatoriaMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      try {
        String inputValue = JOptionPane.showInputDialog("Nodes number:");
        // Integer.valueOf accepts only an optional sign and digits, so " 5" with a space is
        // rejected. Values such as 0 or -5 parse and are passed on as they are.
        int num_puntos = Integer.valueOf(inputValue).intValue();
        canvas.generarPuntos(num_puntos);
        canvas.repaint();
        }
        catch ( NumberFormatException ex )
        {
          JOptionPane.showMessageDialog( null, "Wrong number",
             "ERROR", JOptionPane.ERROR_MESSAGE );
        }
      }
    });
    editar.add(insertarMenu);
    editar.addSeparator();
    // Returns to the selection tool with a hand cursor and clears the Draw nodes item's selected
    // flag. The selected flags of nodoBoton and aristaBoton are left as they are.
    editar.add(seleccionarMenu = new JMenuItem("Select"));
    seleccionarMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        aManoMenu.setSelected(false);
        canvas.setHerramienta(Canvas.SELECCIONAR);
        canvas.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
      }
    });
    // Select uses the plain S key with no modifier, and Remove uses the plain Delete key.
    seleccionarMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, 0));
    ImageIcon eliminarMIcon = createImageIcon("/ICONOS/16x16/eliminar.png");
    editar.add(borrarMenu = new JMenuItem("Remove", eliminarMIcon));
    // Same call as eliminarBoton: canvas.eliminar acts on whatever the canvas has selected.
    borrarMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
    borrarMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { canvas.eliminar(); }
    });

    // Each View item toggles one drawing through canvas.ver and repaints. Unlike the toolbar
    // buttons, none of them changes a button's mark or border. None of them updates the
    // availability of aristaBoton, voroBoton, tlrBoton or the spanner path buttons.
    ver = new JMenu("View");
	ImageIcon proxMIcon = createImageIcon("/ICONOS/16x16/prox16.gif");
    ver.add(parMasProximoMenu = new JMenuItem("Closest pair", proxMIcon));
    // Function keys F5 to F12 map to closest pair, convex hull, Delaunay, incremental, neighbours,
    // nearest point graph, Gabriel and RNG. The other graph items in this menu have no
    // accelerator.
    parMasProximoMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5,
                                                            0));
    parMasProximoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.PAR_MAS_PROXIMO);
        canvas.repaint();
      }
    });
    ImageIcon ccMIcon = createImageIcon("/ICONOS/16x16/cc16.gif");
    ver.add(cierreConvexoMenu = new JMenuItem("Convex hull", ccMIcon));
    cierreConvexoMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F6,
        0));
    cierreConvexoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.C_CONVEXO);
        canvas.repaint();
      }
    });
    ImageIcon vecsMIcon = createImageIcon("/ICONOS/16x16/vecs16.gif");
    ver.add(vecinosMenu = new JMenuItem("Neighbors' node", vecsMIcon));
    vecinosMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));
    vecinosMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.VECINOS);
        canvas.repaint();
      }
    });
    ver.addSeparator();
    ImageIcon vecMIcon = createImageIcon("/ICONOS/16x16/vec16.gif");
    ver.add(dirigidoMenu = new JMenuItem("Nearest point Graph", vecMIcon));
    dirigidoMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0));
    dirigidoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_DIRIGIDO);
        canvas.repaint();
      }
    });
    ImageIcon vecinoMIcon = createImageIcon("/ICONOS/16x16/k-nn16.gif");
    ver.add(vecinoMenu = new JMenuItem("K-nearest Neighbor", vecinoMIcon));
    vecinoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_VECINO);
        canvas.repaint();
      }
    });
    ImageIcon mstIcon = createImageIcon("/ICONOS/16x16/mst16.gif");
    ver.add(mstMenu = new JMenuItem("Minimal spanning tree", mstIcon));
    mstMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_MST);
        canvas.repaint();
      }
    });
    ImageIcon localMIcon = createImageIcon("/ICONOS/16x16/local16.gif");
    ver.add(localMenu = new JMenuItem("Local-k MST", localMIcon));
    localMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_LOCAL);
        canvas.repaint();
      }
    });
    ImageIcon incMIcon = createImageIcon("/ICONOS/16x16/inc16.gif");
    ver.add(incrementalMenu = new JMenuItem("Incremental triangulacion",
                                            incMIcon));
    incrementalMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
    incrementalMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.T_INCREMENTAL);
        canvas.repaint();
      }
    });
    ImageIcon lunaMIcon = createImageIcon("/ICONOS/16x16/luna16.gif");
    ver.add(relativaMenu = new JMenuItem("RNG", lunaMIcon));
    relativaMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0));
    relativaMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_LUNA);
        canvas.repaint();
      }
    });
    ImageIcon gabMIcon = createImageIcon("/ICONOS/16x16/gab16.gif");
    ver.add(gabrielMenu = new JMenuItem("Gabriel Graph", gabMIcon));
    gabrielMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0));
    gabrielMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_GABRIEL);
        canvas.repaint();
      }
    });
    ImageIcon delMIcon = createImageIcon("/ICONOS/16x16/del16.gif");
    ver.add(deloneMenu = new JMenuItem("Delaunay triangulation", delMIcon));
    deloneMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
    deloneMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.T_DELONE);
        canvas.repaint();
      }
    });
    ImageIcon restDelMIcon = createImageIcon("/ICONOS/16x16/resdel16.gif");
    ver.add(restDeloneMenu =
            new JMenuItem("Restricted Delaunay graph", restDelMIcon));
    restDeloneMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_REST_DELONE);
        canvas.repaint();
      }
    });
    ImageIcon greedyTIcon = createImageIcon("/ICONOS/16x16/greedyt16.gif");
    ver.add(greedyTMenu =
            new JMenuItem("Greeedy triangulation graph", greedyTIcon));
    greedyTMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_GREEDY_T);
        canvas.repaint();
      }
    });
    ImageIcon unitMIcon = createImageIcon("/ICONOS/16x16/unit16.gif");
    ver.add(unitMenu = new JMenuItem("Unit Disk graph", unitMIcon));
    unitMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_UNIT_DISK);
        canvas.repaint();
      }
    });
    ImageIcon halfSpaceIcon = createImageIcon("/ICONOS/16x16/halfspace16.gif");
    ver.add(halfSpaceMenu =
            new JMenuItem("Half-space proximal graph", halfSpaceIcon));
    halfSpaceMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_HALF_SPACE);
        canvas.repaint();
      }
    });
    ImageIcon thetaLambdaIcon = createImageIcon(
        "/ICONOS/16x16/thetalambda16.gif");
    ver.add(thetaLambdaMenu =
            new JMenuItem("Theta-Lambda graph", thetaLambdaIcon));
    thetaLambdaMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_THETA_LAMBDA);
        canvas.repaint();
      }
    });
    ImageIcon bSkeletonIcon = createImageIcon(
        "/ICONOS/16x16/bskeleton16.gif");
    ver.add(bSkeletonMenu = new JMenuItem("Beta-Skeleton graph", bSkeletonIcon));
    bSkeletonMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_BSKELETON);
        canvas.repaint();
      }
    });
    ver.addSeparator();
    ImageIcon thetaMIcon = createImageIcon("/ICONOS/16x16/theta16.gif");
    ver.add(thetaMenu = new JMenuItem("Theta graph", thetaMIcon));
    thetaMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_THETA);
        canvas.repaint();
      }
    });
    ImageIcon ordenadoMIcon = createImageIcon("/ICONOS/16x16/ordenado16.gif");
    ver.add(ordenadoMenu = new JMenuItem("Ordered theta graph", ordenadoMIcon));
    ordenadoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_ORDERER);
        canvas.repaint();
      }
    });
    ImageIcon sinkMIcon = createImageIcon("/ICONOS/16x16/sink16.gif");
    ver.add(sinkMenu = new JMenuItem("Sink spanner", sinkMIcon));
    sinkMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_SINK);
        canvas.repaint();
      }
    });
    // Directed theta graph and Directed Yao graph are built without an icon. Every other graph
    // item loads a 16x16 image.
    ver.add(skipMenu = new JMenuItem("Directed theta graph"));
    skipMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_SKIP);
        canvas.repaint();
      }
    });
    ImageIcon yaoMIcon = createImageIcon("/ICONOS/16x16/yao16.gif");
    ver.add(yaoMenu = new JMenuItem("Yao graph", yaoMIcon));
    yaoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_YAO);
        canvas.repaint();
      }
    });
    ver.add(diryaoMenu = new JMenuItem("Directed Yao graph"));
    diryaoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_DIRYAO);
        canvas.repaint();
      }
    });
    ImageIcon yaoyaoMIcon = createImageIcon("/ICONOS/16x16/yaoyao16.gif");
    ver.add(yaoyaoMenu = new JMenuItem("Yao Yao Structure",yaoyaoMIcon));
    yaoyaoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_YAOYAO);
        canvas.repaint();
      }
    });
    ImageIcon simmetrycyaoMIcon = createImageIcon("/ICONOS/16x16/sim16.gif");
    ver.add(simmetrycyaoMenu = new JMenuItem("Simmetryc Yao Graph",simmetrycyaoMIcon));
    simmetrycyaoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_SIM);
        canvas.repaint();
      }
    });
    ImageIcon pgMIcon = createImageIcon("/ICONOS/16x16/pg16.gif");
    ver.add(pgMenu = new JMenuItem("Path Greedy algorithm",pgMIcon));
    pgMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_PG);
        canvas.repaint();
      }
    });
    ImageIcon rpMIcon = createImageIcon("/ICONOS/16x16/rp16.gif");
    ver.add(rpMenu = new JMenuItem("Sparse Spanner (k)",rpMIcon));
    rpMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.ver(Canvas.G_RP);
        canvas.repaint();
      }
    });
    ver.addSeparator();

    ImageIcon abrirsrMIcon = createImageIcon("/ICONOS/16x16/abrir.png");
    // Opens the reference-image chooser with Ctrl+R. Unlike referenceBoton, it does not switch
    // image display on or mark verSRBoton first.
    ver.add(srMenu = new JMenuItem("Open reference system...",abrirsrMIcon));
    srMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,
                                                     InputEvent.CTRL_MASK));
    srMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { abrirSR(); }
    });

    // Execution holds the mode switch. Dinamic puts the canvas in DINAMICA mode, and Step > Start
    // begins a step-by-step run of one algorithm, with Step > Stop to end it.
    ejecucionMenu = new JMenu("Execution");
    ejecucionMenu.add(dinamicaMenu = new JMenuItem("Dinamic"));
    // Only changes the canvas execution mode. No menu or button is enabled or disabled here.
    dinamicaMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.setEjecucion(Canvas.DINAMICA);
      }
    });
    ejecucionMenu.add(pasoAPasoMenu = new JMenu("Step"));

    // Start is disabled by iniciarAnimacion for the length of a step run and enabled again by
    // abortar, so the menu can start only one run at a time.
    pasoAPasoMenu.add(iniciarMenu = new JMenu("Start"));

    // Each Start item marks its toolbar button and paints its border, setting rather than
    // toggling, then calls iniciarAnimacion with the Canvas constant for that algorithm. It reuses
    // the 16x16 icon already loaded for the View item. The button's own listener does not run, so
    // buttons it would enable or disable are not updated here.
    iniciarMenu.add(pasosVecino = new JMenuItem("K-nearest Neighbor",vecinoMIcon));
    pasosVecino.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        vecinoBoton.setSelected(true);
        vecinoBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_VECINO);
      }
    });
    iniciarMenu.add(pasosInc = new JMenuItem("Incremental triangulacion",incMIcon));
    pasosInc.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        incrementalBoton.setSelected(true);
        incrementalBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.T_INCREMENTAL);
      }
    });
    // Marking Delaunay here does not enable voroBoton. After the run, abortar enables it because
    // it checks the Delaunay mark this line sets.
    iniciarMenu.add(pasosDel = new JMenuItem("Delaunay triangulation",delMIcon));
    pasosDel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deloneBoton.setSelected(true);
        deloneBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.T_DELONE);
      }
    });
    iniciarMenu.add(pasosRestDelone = new JMenuItem("Restriced Delaunay graph",restDelMIcon));
    pasosRestDelone.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        restDeloneBoton.setSelected(true);
        restDeloneBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_REST_DELONE);
      }
    });
    iniciarMenu.add(pasosGreedyT = new JMenuItem("Greedy triangulation graph",greedyTIcon));
    pasosGreedyT.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        greedyTBoton.setSelected(true);
        greedyTBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_GREEDY_T);
      }
    });
    iniciarMenu.add(pasosMST = new JMenuItem("Minimal spanning tree",mstIcon));
    pasosMST.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mstBoton.setSelected(true);
        mstBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_MST);
      }
    });
    iniciarMenu.add(pasosLocal = new JMenuItem("Local-k MST",localMIcon));
    pasosLocal.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        localBoton.setSelected(true);
        localBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_LOCAL);
      }
    });
    iniciarMenu.add(pasosLuna = new JMenuItem("Relative Neighborhood graph",lunaMIcon));
    pasosLuna.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        relativaBoton.setSelected(true);
        relativaBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_LUNA);
      }
    });
    iniciarMenu.add(pasosGab = new JMenuItem("Gabriel Graph",gabMIcon));
    pasosGab.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        gabrielBoton.setSelected(true);
        gabrielBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_GABRIEL);
      }
    });
    iniciarMenu.add(pasosUnit = new JMenuItem("Unit Disk graph",unitMIcon));
    pasosUnit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        unitBoton.setSelected(true);
        unitBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_UNIT_DISK);
      }
    });
    iniciarMenu.add(pasosHalfSpace =
                    new JMenuItem("Half-space proximal graph",halfSpaceIcon));
    pasosHalfSpace.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        halfSpaceBoton.setSelected(true);
        halfSpaceBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_HALF_SPACE);
      }
    });
    // Marking theta-lambda here does not enable tlrBoton. abortar enables it after the run because
    // the mark stays set.
    iniciarMenu.add(pasosThetaLambda =
                    new JMenuItem("Theta-Lambda graph",thetaLambdaIcon));
    pasosThetaLambda.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        thetaLambdaBoton.setSelected(true);
        thetaLambdaBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_THETA_LAMBDA);
      }
    });
    iniciarMenu.add(pasosBSkeleton =
                    new JMenuItem("Beta-Skeleton graph",bSkeletonIcon));
    pasosBSkeleton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        bSkeletonBoton.setSelected(true);
        bSkeletonBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_BSKELETON);
      }
    });
    iniciarMenu.addSeparator();
    // Marking theta, like Yao and directed theta below, does not enable the spanner path buttons
    // here. Once the run is stopped, abortar enables them through habilitarSpanners.
    iniciarMenu.add(pasosTheta = new JMenuItem("Theta graph",thetaMIcon));
    pasosTheta.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        thetaBoton.setSelected(true);
        thetaBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_THETA);
      }
    });
    iniciarMenu.add(pasosSkip = new JMenuItem("Directed theta graph"));
    pasosSkip.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        skipBoton.setSelected(true);
        skipBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_SKIP);
      }
    });
    iniciarMenu.add(pasosOrdenado = new JMenuItem("Ordered theta graph",ordenadoMIcon));
    pasosOrdenado.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ordenadoBoton.setSelected(true);
        ordenadoBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_ORDERER);
      }
    });
    iniciarMenu.add(pasosSink = new JMenuItem("Sink spanner",sinkMIcon));
    pasosSink.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        sinkBoton.setSelected(true);
        sinkBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_SINK);
      }
    });
    iniciarMenu.add(pasosYao = new JMenuItem("Yao graph",yaoMIcon));
    pasosYao.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        yaoBoton.setSelected(true);
        yaoBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_YAO);
      }
    });
    iniciarMenu.add(pasosYaoYao = new JMenuItem("Yao Yao Structure",yaoyaoMIcon));
    pasosYaoYao.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        yaoyaoBoton.setSelected(true);
        yaoyaoBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_YAOYAO);
      }
    });
    iniciarMenu.add(pasosSimmetrycYao = new JMenuItem("Simmetryc Yao Graph",simmetrycyaoMIcon));
    pasosSimmetrycYao.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        simmetrycyaoBoton.setSelected(true);
        simmetrycyaoBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_SIM);
      }
    });
    iniciarMenu.add(pasosPG = new JMenuItem("Path Greedy Algorithm",pgMIcon));
    pasosPG.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        pgBoton.setSelected(true);
        pgBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_PG);
      }
    });
    iniciarMenu.add(pasosRP = new JMenuItem("Sparse Spanner (k)",rpMIcon));
    pasosRP.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rpBoton.setSelected(true);
        rpBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.G_RP);
      }
    });
    iniciarMenu.addSeparator();
    // Routing items load their 16x16 icons here because the View menu has no routing entries to
    // share them with.
    ImageIcon greedyMIcon = createImageIcon("/ICONOS/16x16/greedy.png");
    iniciarMenu.add(pasosGreedy = new JMenuItem("Greedy routing",greedyMIcon));
    pasosGreedy.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        greedyBoton.setSelected(true);
        greedyBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.R_GREEDY);
      }
    });
    ImageIcon compassMIcon = createImageIcon("/ICONOS/16x16/compass.png");
    iniciarMenu.add(pasosCompass = new JMenuItem("Compass routing",compassMIcon));
    pasosCompass.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        compassBoton.setSelected(true);
        compassBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.R_COMPASS);
      }
    });
    ImageIcon rcompassMIcon = createImageIcon("/ICONOS/16x16/rcompass.png");
    iniciarMenu.add(pasosRCompass = new JMenuItem("Randomized compass routing",rcompassMIcon));
    pasosRCompass.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rcompassBoton.setSelected(true);
        rcompassBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.R_RCOMPASS);
      }
    });
    ImageIcon grecomMIcon = createImageIcon("/ICONOS/16x16/grecom.png");
    iniciarMenu.add(pasosGreCom = new JMenuItem("Hybrid Greedy-Compass routing",grecomMIcon));
    pasosGreCom.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        grecomBoton.setSelected(true);
        grecomBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.R_GRECOM);
      }
    });
    ImageIcon voroMIcon = createImageIcon("/ICONOS/16x16/voro.png");
    iniciarMenu.add(pasosVoro = new JMenuItem("Voronoi routing",voroMIcon));
    pasosVoro.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        voroBoton.setSelected(true);
        voroBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.R_VORO);
      }
    });
    ImageIcon face1Icon = createImageIcon("/ICONOS/16x16/face1.gif");
    iniciarMenu.add(pasosFace1 = new JMenuItem("Face routing (1)", face1Icon));
    pasosFace1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        face1Boton.setSelected(true);
        face1Boton.setBorderPainted(true);
        iniciarAnimacion(Canvas.R_FACE1);
      }
    });
    ImageIcon face2Icon = createImageIcon("/ICONOS/16x16/face2.gif");
    iniciarMenu.add(pasosFace2 = new JMenuItem("Face routing (2)", face2Icon));
    pasosFace2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        face2Boton.setSelected(true);
        face2Boton.setBorderPainted(true);
        iniciarAnimacion(Canvas.R_FACE2);
      }
    });
    ImageIcon gfgIcon = createImageIcon("/ICONOS/16x16/gfg16.gif");
    iniciarMenu.add(pasosGFG = new JMenuItem("Greedy-Face-Greedy routing ", gfgIcon));
    pasosGFG.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        gfgBoton.setSelected(true);
        gfgBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.R_GFG);
      }
    });
    ImageIcon tlrIcon = createImageIcon("/ICONOS/16x16/tlr16.gif");
    iniciarMenu.add(pasosTLR = new JMenuItem("Theta-lambda routing ", tlrIcon));
    pasosTLR.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        tlrBoton.setSelected(true);
        tlrBoton.setBorderPainted(true);
        iniciarAnimacion(Canvas.R_TL);
      }
    });
    // Disabled until iniciarAnimacion enables it. It calls abortar, which calls canvas.abortar
    // once before re-enabling the controls.
    pasoAPasoMenu.add(abortarMenu = new JMenuItem("Stop"));
    abortarMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { abortar(); }
    });
    abortarMenu.setEnabled(false);

    ayuda = new JMenu("Help");
    ayuda.add(contenidoMenu = new JMenuItem("User's manual"));
    contenidoMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { helpContent(); } });

    ayuda.add(acercaDeMenu = new JMenuItem("About..."));
    acercaDeMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { about(); } });

    // The bar order is File, Edit, Execution, View, Help, which differs from the order in which
    // the menus were built.
    barraMenu.add(archivo);
    barraMenu.add(editar);
    barraMenu.add(ejecucionMenu);
    barraMenu.add(ver);
    barraMenu.add(ayuda);

  }

  /**Añade los componentes a la ventana principal*/
  private void construirHerramientas()
  {
    // raisedbevel frames the first and third toolbar rows, loweredbevel and compound build a
    // compound border, and bordeNum frames the three number labels in the third row.
    Border raisedbevel = BorderFactory.createRaisedBevelBorder();
    Border loweredbevel = BorderFactory.createLoweredBevelBorder();
    Border compound = BorderFactory.createCompoundBorder(raisedbevel,
        loweredbevel);
    Border bordeNum = BorderFactory.createLoweredBevelBorder();


    // The source and target buttons select the canvas ORIGEN or DESTINO tool with a hand cursor
    // and clear the node and edge tool flags. They never mark themselves, so their magenta and
    // orange borders stay unpainted.
    ImageIcon origenIcon=createImageIcon("/ICONOS/32x32/origen.png");
    origenBoton= new JButton(origenIcon);
    origenBoton.setToolTipText("Source node");
    origenBoton.setSelected(false);
    origenBoton.setMargin(new Insets(0,0,0,0));
    origenBoton.setBorderPainted(false);
    origenBoton.setBorder(BorderFactory.createLineBorder(Color.MAGENTA));
    origenBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        nodoBoton.setSelected(false);
        aristaBoton.setSelected(false);
        canvas.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
        canvas.setHerramienta(Canvas.ORIGEN);
        canvas.repaint();
      }
    });
    ImageIcon destinoIcon=createImageIcon("/ICONOS/32x32/destino.png");
    destinoBoton= new JButton(destinoIcon);
    destinoBoton.setToolTipText("Target node");
    destinoBoton.setSelected(false);
    destinoBoton.setMargin(new Insets(0,0,0,0));
    destinoBoton.setBorderPainted(false);
    destinoBoton.setBorder(BorderFactory.createLineBorder(Color.ORANGE));
    destinoBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        nodoBoton.setSelected(false);
        aristaBoton.setSelected(false);
        canvas.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
        canvas.setHerramienta(Canvas.DESTINO);
        canvas.repaint();
      }
    });

    // p and q in the second row select the same ORIGEN and DESTINO tools as the source and target
    // buttons in the third row, so either pair sets the same canvas tool.
    ImageIcon pIcon=createImageIcon("/ICONOS/32x32/p.png");
    pBoton = new JButton(pIcon);
    pBoton.setToolTipText("Point p");
    pBoton.setSelected(false);
    pBoton.setMargin(new Insets(0,0,0,0));
    pBoton.setBorderPainted(false);
    pBoton.setBorder(BorderFactory.createLineBorder(Color.MAGENTA));
    pBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        nodoBoton.setSelected(false);
        aristaBoton.setSelected(false);
        canvas.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
        canvas.setHerramienta(Canvas.ORIGEN);
        canvas.repaint();
      }
    });
    ImageIcon qIcon=createImageIcon("/ICONOS/32x32/q.png");
    qBoton = new JButton(qIcon);
    qBoton.setToolTipText("Point q");
    qBoton.setSelected(false);
    qBoton.setMargin(new Insets(0,0,0,0));
    qBoton.setBorderPainted(false);
    qBoton.setBorder(BorderFactory.createLineBorder(Color.ORANGE));
    qBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        nodoBoton.setSelected(false);
        aristaBoton.setSelected(false);
        canvas.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
        canvas.setHerramienta(Canvas.DESTINO);
        canvas.repaint();
      }
    });


    // Switches image display on and marks verSRBoton before the chooser opens, so display stays on
    // even if the dialog is cancelled.
    ImageIcon referenceIcon=createImageIcon("/ICONOS/32x32/sr.gif");
    referenceBoton =new JButton(referenceIcon);
    referenceBoton.setToolTipText("Open Reference System...");
    referenceBoton.setMargin(new Insets(0,0,0,0));
    referenceBoton.setSelected(false);
    referenceBoton.setBorderPainted(false);
    // While the pointer is over the button, the status bar shows its text with flag false; leaving
    // restores the default state. New, Open, Save and both reference buttons use this same pair of
    // handlers.
    referenceBoton.addMouseListener(new MouseAdapter(){
      public void mouseEntered(MouseEvent e)
      {
        sb.setState("Open Reference System...",false);
      }
      public void mouseExited(MouseEvent e)
      {
        sb.setDefaultState();
      }
    });
    referenceBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        canvas.setVerImagen(true);
        verSRBoton.setSelected(true);
        abrirSR();
      }
    });
    ImageIcon verSRIcon=createImageIcon("/ICONOS/32x32/reference.gif");
    verSRBoton =new JButton(verSRIcon);
    verSRBoton.setToolTipText("See/Hide Reference System...");
    verSRBoton.setMargin(new Insets(0,0,0,0));
    verSRBoton.setSelected(false);
    verSRBoton.setBorderPainted(false);
    verSRBoton.addMouseListener(new MouseAdapter(){
      public void mouseEntered(MouseEvent e)
      {
        sb.setState("See/Hide Reference System...",false);
      }
      public void mouseExited(MouseEvent e)
      {
        sb.setDefaultState();
      }
    });
    // Toggles its selected flag and the canvas image display together, so the flag matches the
    // value last passed to canvas.setVerImagen from this button or from referenceBoton.
    verSRBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        if (verSRBoton.isSelected()) {
          verSRBoton.setSelected(false);
          canvas.setVerImagen(false);
        }
        else {
          verSRBoton.setSelected(true);
          canvas.setVerImagen(true);
        }
       
        canvas.repaint();
      }

    });
    ImageIcon configIcon=createImageIcon("/ICONOS/32x32/config.png");
    configBoton =new JButton(configIcon);
    configBoton.setToolTipText("Settings");
    configBoton.setSelected(false);
    configBoton.setMargin(new Insets(0,0,0,0));
    configBoton.setBorderPainted(false);
    // getX and getY are positions inside the first toolbar row, not the screen, so mostrar
    // receives values 150 to the left of and 100 below the button's spot in that row. A button at
    // (400, 2) passes (250, 102).
    configBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
      config.mostrar(configBoton.getX()-150,configBoton.getY()+100);
      canvas.repaint();
      }
      });

    // Routing buttons toggle. A click flips the selected flag and paints the 3-pixel border only
    // while selected, then calls canvas.ver with the routing constant and repaints. The border
    // colour comes from config.getColorRuteo at the button's slot index.
    ImageIcon greedyIcon = createImageIcon("/ICONOS/32x32/greedy.png");
    greedyBoton = new JButton(greedyIcon);
    greedyBoton.setToolTipText("Greedy routing");
    greedyBoton.setSelected(false);
    greedyBoton.setMargin(new Insets(0, 0, 0, 0));
    greedyBoton.setBorderPainted(false);
    greedyBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(0), 3));
    greedyBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (greedyBoton.isSelected()) {
          greedyBoton.setSelected(false);
          greedyBoton.setBorderPainted(false);
        }
        else{
          greedyBoton.setSelected(true);
          greedyBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.R_GREEDY);
        canvas.repaint();
      }
    });
    // Slot 0 of herramientaRuteo. The slot number is also the getColorRuteo index and the case
    // number in cambiarBordeBoton's routing switch, so the three must stay in step.
    herramientaRuteo[0]=greedyBoton;
    ImageIcon compassIcon = createImageIcon("/ICONOS/32x32/compass.png");
    compassBoton = new JButton(compassIcon);
    compassBoton.setToolTipText("Compass routing");
    compassBoton.setSelected(false);
    compassBoton.setMargin(new Insets(0, 0, 0, 0));
    compassBoton.setBorderPainted(false);
    compassBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(1), 3));
    compassBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (compassBoton.isSelected()) {
          compassBoton.setSelected(false);
          compassBoton.setBorderPainted(false);
        }
        else{
          compassBoton.setSelected(true);
          compassBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.R_COMPASS);
        canvas.repaint();
      }
    });
    herramientaRuteo[1]=compassBoton;
    ImageIcon rcomIcon= createImageIcon("/ICONOS/32x32/rcompass.png");
    rcompassBoton= new JButton(rcomIcon);
    rcompassBoton.setToolTipText("Random-Compass routing");
    rcompassBoton.setSelected(false);
    rcompassBoton.setMargin(new Insets(0,0,0,0));
    rcompassBoton.setBorderPainted(false);
    rcompassBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(2), 3));
    rcompassBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        if (rcompassBoton.isSelected()) {
          rcompassBoton.setSelected(false);
          rcompassBoton.setBorderPainted(false);
        }
        else{
          rcompassBoton.setSelected(true);
          rcompassBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.R_RCOMPASS);
        canvas.repaint();
      }
    });
    herramientaRuteo[2]=rcompassBoton;
    ImageIcon grecomIcon= createImageIcon("/ICONOS/32x32/grecom.png");
    grecomBoton =new JButton(grecomIcon);
    grecomBoton.setToolTipText("Hybrid Greedy-Compass routing");
    grecomBoton.setSelected(false);
    grecomBoton.setMargin(new Insets(0,0,0,0));
    grecomBoton.setBorderPainted(false);
    grecomBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(3), 3));
    grecomBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        if (grecomBoton.isSelected()) {
          grecomBoton.setSelected(false);
          grecomBoton.setBorderPainted(false);
        }
        else{
          grecomBoton.setSelected(true);
          grecomBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.R_GRECOM);
        canvas.repaint();
      }
    });
    herramientaRuteo[3]=grecomBoton;
    ImageIcon voroIcon=createImageIcon("/ICONOS/32x32/voro.png");
    voroBoton= new JButton(voroIcon);
    voroBoton.setToolTipText("Voronoi routing");
    voroBoton.setSelected(false);
    // Starts disabled. deloneBoton enables it only while Delaunay is marked, and abortar derives
    // it again from that mark.
    voroBoton.setEnabled(false);
    voroBoton.setMargin(new Insets(0,0,0,0));
    voroBoton.setBorderPainted(false);
    voroBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(4),3));
    voroBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        if (voroBoton.isSelected()) {
          voroBoton.setSelected(false);
          voroBoton.setBorderPainted(false);
        }
        else{
          voroBoton.setSelected(true);
          voroBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.R_VORO);
        canvas.repaint();
      }
    });
    herramientaRuteo[4]=voroBoton;
    ImageIcon face1Icon = createImageIcon("/ICONOS/32x32/face1.gif");
    face1Boton = new JButton(face1Icon);
    face1Boton.setToolTipText("Face routing (1)");
    face1Boton.setSelected(false);
    face1Boton.setEnabled(true);
    face1Boton.setMargin(new Insets(0, 0, 0, 0));
    face1Boton.setBorderPainted(false);
    face1Boton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(5), 3));
    face1Boton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
       if (face1Boton.isSelected()) {
         face1Boton.setSelected(false);
         face1Boton.setBorderPainted(false);
       }
       else{
         face1Boton.setSelected(true);
         face1Boton.setBorderPainted(true);
       }
       canvas.ver(Canvas.R_FACE1);
       canvas.repaint();
      }
    });
    herramientaRuteo[5]=face1Boton;
    ImageIcon face2Icon= createImageIcon("/ICONOS/32x32/face2.gif");
    face2Boton= new JButton(face2Icon);
    face2Boton.setToolTipText("Face routing (2)");
    face2Boton.setSelected(false);
    face2Boton.setEnabled(true);
    face2Boton.setMargin(new Insets(0, 0, 0, 0));
    face2Boton.setBorderPainted(false);
    face2Boton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(6), 3));
    face2Boton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        if (face2Boton.isSelected()) {
          face2Boton.setSelected(false);
          face2Boton.setBorderPainted(false);
        }
        else{
          face2Boton.setSelected(true);
          face2Boton.setBorderPainted(true);
        }
        canvas.ver(Canvas.R_FACE2);
        canvas.repaint();
      }
    });
    herramientaRuteo[6]=face2Boton;
    ImageIcon goafrIcon= createImageIcon("/ICONOS/32x32/gfg.gif");
    gfgBoton= new JButton(goafrIcon);
    gfgBoton.setToolTipText("Greedy-Face-Greedy");
    gfgBoton.setSelected(false);
    gfgBoton.setEnabled(true);
    gfgBoton.setMargin(new Insets(0, 0, 0, 0));
    gfgBoton.setBorderPainted(false);
    gfgBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(7), 3));
    gfgBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        if (gfgBoton.isSelected()) {
          gfgBoton.setSelected(false);
          gfgBoton.setBorderPainted(false);
        }
        else{
          gfgBoton.setSelected(true);
          gfgBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.R_GFG);
        canvas.repaint();
      }
    });

    herramientaRuteo[7]=gfgBoton;
    ImageIcon tlrIcon = createImageIcon("/ICONOS/32x32/tlr.gif");
    tlrBoton = new JButton(tlrIcon);
    tlrBoton.setToolTipText("Theta-lambda routing");
    tlrBoton.setSelected(false);
    tlrBoton.setEnabled(true);
    tlrBoton.setMargin(new Insets(0, 0, 0, 0));
    tlrBoton.setBorderPainted(false);
    // The enable call above is overridden here, so the button starts disabled. thetaLambdaBoton
    // enables it only while marked, and abortar derives it again from that mark.
    tlrBoton.setEnabled(false);
    tlrBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(8), 3));
    tlrBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
       if (tlrBoton.isSelected()) {
         tlrBoton.setSelected(false);
         tlrBoton.setBorderPainted(false);
       }
       else{
         tlrBoton.setSelected(true);
         tlrBoton.setBorderPainted(true);
       }
       canvas.ver(Canvas.R_TL);
       canvas.repaint();
      }
    });
    herramientaRuteo[8]=tlrBoton;

    // Dijkstra is slot 9 and is added by the routing loop, then added again after a separator. A
    // second add moves a component, so it ends up after the separator.
    ImageIcon dijkstraIcon= createImageIcon("/ICONOS/32x32/dijkstra.gif");
    dijkstraBoton= new JButton(dijkstraIcon);
    dijkstraBoton.setToolTipText("Shortest path (Dijkstra)");
    dijkstraBoton.setSelected(false);
    dijkstraBoton.setMargin(new Insets(0,0,0,0));
    dijkstraBoton.setBorderPainted(false);
    dijkstraBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(9),3));
    dijkstraBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        if (dijkstraBoton.isSelected()) {
          dijkstraBoton.setSelected(false);
          dijkstraBoton.setBorderPainted(false);
        }
        else{
          dijkstraBoton.setSelected(true);
          dijkstraBoton.setBorderPainted(true);
        }

        canvas.ver(Canvas.R_DIJKSTRA);
        canvas.repaint();
      }
    });
    herramientaRuteo[9]=dijkstraBoton;
    ImageIcon nuevoIcon = createImageIcon("/ICONOS/32x32/nuevo.png");
    nuevoBoton = new JButton(nuevoIcon);
    nuevoBoton.setToolTipText("New...");
    nuevoBoton.setMargin(new Insets(0, 0, 0, 0));
    nuevoBoton.setBorderPainted(false);
    nuevoBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    nuevoBoton.addMouseListener(new MouseAdapter(){
      public void mouseEntered(MouseEvent e)
      {
        sb.setState("New workspace...",false);
      }
      public void mouseExited(MouseEvent e)
      {
        sb.setDefaultState();
      }
    });
    nuevoBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { accion_nuevo(); }
    });
    // First toolbar row, with rollover borders and no floating. Its colours are copied from
    // nuevoBoton so the bar matches its buttons.
    quickmenu.setRollover(true);
    quickmenu.setFloatable(false);
    quickmenu.setBackground(nuevoBoton.getBackground());
    quickmenu.setForeground(nuevoBoton.getForeground());
    quickmenu.setBorder(raisedbevel);
    quickmenu.add(nuevoBoton);

    ImageIcon abrirIcon = createImageIcon("/ICONOS/32x32/abrir.png");
    abrirBoton = new JButton(abrirIcon);
    abrirBoton.setToolTipText("Open...");
    abrirBoton.setMargin(new Insets(0, 0, 0, 0));
    abrirBoton.setBorderPainted(false);
    abrirBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    abrirBoton.addMouseListener(new MouseAdapter(){
      public void mouseEntered(MouseEvent e)
      {
        sb.setState("Open nodes file...",false);
      }
      public void mouseExited(MouseEvent e)
      {
        sb.setDefaultState();
      }
    });
    abrirBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { abrir(); }
    });
    quickmenu.add(abrirBoton);

    ImageIcon guardarIcon = createImageIcon("/ICONOS/32x32/guardar.png");
    guardarBoton = new JButton(guardarIcon);
    guardarBoton.setToolTipText("Save...");
    guardarBoton.setMargin(new Insets(0, 0, 0, 0));
    guardarBoton.setBorderPainted(false);
    guardarBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    guardarBoton.addMouseListener(new MouseAdapter(){
      public void mouseEntered(MouseEvent e)
      {
        sb.setState("Save nodes as file...",false);
      }
      public void mouseExited(MouseEvent e)
      {
        sb.setDefaultState();
      }
    });
    guardarBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { guardar(); }
    });
    quickmenu.add(guardarBoton);

    // Fixed 10 by 30 separators split the first row into file, reference and settings, editing,
    // step, manual, and graph groups.
    quickmenu.addSeparator(new Dimension(10, 30));
    quickmenu.add(referenceBoton);
    quickmenu.add(verSRBoton);
    quickmenu.addSeparator(new Dimension(10, 30));
    quickmenu.add(configBoton);
    quickmenu.addSeparator(new Dimension(10, 30));

    ImageIcon nodoIcon = createImageIcon("/ICONOS/32x32/node.png");
    nodoBoton = new JButton(nodoIcon);
    nodoBoton.setToolTipText("New node");
    nodoBoton.setMargin(new Insets(0, 0, 0, 0));
    nodoBoton.setBorderPainted(false);
    nodoBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    // Toggles node insertion. Marking selects INSERTAR with a crosshair cursor and clears
    // aristaBoton's flag; unmarking falls back to SELECCIONAR with a hand cursor. Only the flag
    // changes, and the black border stays unpainted.
    nodoBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (nodoBoton.isSelected()) {
          nodoBoton.setSelected(false);
          canvas.setHerramienta(Canvas.SELECCIONAR);
          canvas.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
        }
        else {
          nodoBoton.setSelected(true);
          aristaBoton.setSelected(false);
          canvas.setHerramienta(Canvas.INSERTAR);
          canvas.setCursor(new Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        }
        canvas.repaint();
      }
    });
    quickmenu.add(nodoBoton);

    ImageIcon aristaIcon = createImageIcon("/ICONOS/32x32/edge.png");
    aristaBoton = new JButton(aristaIcon);
    aristaBoton.setToolTipText("New edge");
    aristaBoton.setMargin(new Insets(0, 0, 0, 0));
    // Starts disabled. Graph buttons enable it only when canvas.grafosVisibles returns exactly 1
    // after their toggle, and abortar applies the same test.
    aristaBoton.setEnabled(false);
    aristaBoton.setBorderPainted(false);
    aristaBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    // Toggles the ARISTA tool and falls back to SELECCIONAR when unmarked. Marking it clears
    // nodoBoton's flag, mirroring the node button.
    aristaBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (aristaBoton.isSelected()) {
          canvas.setHerramienta(Canvas.SELECCIONAR);
          canvas.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
          aristaBoton.setSelected(false);
        }
        else {
          canvas.setHerramienta(Canvas.ARISTA);
          canvas.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
          aristaBoton.setSelected(true);
          nodoBoton.setSelected(false);
        }
        canvas.repaint();
      }
    });
    quickmenu.add(aristaBoton);

    ImageIcon aleatIcon = createImageIcon("/ICONOS/32x32/aleatorio.png");
    aleatoriaBoton = new JButton(aleatIcon);
    aleatoriaBoton.setToolTipText("Random nodes");
    aleatoriaBoton.setMargin(new Insets(0, 0, 0, 0));
    aleatoriaBoton.setBorderPainted(false);
    aleatoriaBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    aleatoriaBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        try {
          String inputValue = JOptionPane.showInputDialog("Nodes number:");
          // Same prompt and parse as the Edit > Insert > Automatic item: cancel or non-numeric
          // text both end in the Wrong number dialog.
          int num_puntos = Integer.valueOf(inputValue).intValue();
          canvas.generarPuntos(num_puntos);
          canvas.repaint();
        }
        catch ( NumberFormatException ex )
        {
          JOptionPane.showMessageDialog( null, "Wrong number",
             "ERROR", JOptionPane.ERROR_MESSAGE );
        }
      }
    });
    quickmenu.add(aleatoriaBoton);

    ImageIcon eliminarIcon = createImageIcon("/ICONOS/32x32/eliminar.png");
    eliminarBoton = new JButton(eliminarIcon);
    eliminarBoton.setToolTipText("Remove selected node");
    eliminarBoton.setMargin(new Insets(0, 0, 0, 0));
    eliminarBoton.setBorderPainted(false);
    eliminarBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    eliminarBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        canvas.eliminar();
      }});
    quickmenu.add(eliminarBoton);
    quickmenu.addSeparator(new Dimension(10, 30));
    ImageIcon iniciarIcon = createImageIcon("/ICONOS/32x32/iniciar.png");
    iniciarBoton = new JButton(iniciarIcon);
    iniciarBoton.setToolTipText("Next step");
    iniciarBoton.setMargin(new Insets(0, 0, 0, 0));
    iniciarBoton.setBorderPainted(false);
    iniciarBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    // Advances the running step animation by one step through canvas.siguientePaso. It is enabled
    // only between iniciarAnimacion and abortar.
    iniciarBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        canvas.siguientePaso();
        canvas.repaint();
      }
    });

    iniciarBoton.setEnabled(false);
    quickmenu.add(iniciarBoton);

    ImageIcon abortarIcon = createImageIcon("/ICONOS/32x32/abortar.png");
    abortarBoton = new JButton(abortarIcon);
    abortarBoton.setToolTipText("Stop");
    abortarBoton.setMargin(new Insets(0, 0, 0, 0));
    abortarBoton.setBorderPainted(false);
    abortarBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    // Calls canvas.abortar directly and then abortar, which calls it again before restoring the
    // controls, so one click reaches canvas.abortar twice.
    abortarBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        canvas.abortar();
        abortar();
        canvas.repaint();
      }
    });
    abortarBoton.setEnabled(false);
    quickmenu.add(abortarBoton);

    quickmenu.addSeparator(new Dimension(10, 30));
    ImageIcon manualIcon = createImageIcon("/ICONOS/32x32/manual.png");
    manualBoton = new JButton(manualIcon);
    manualBoton.setToolTipText("Manual Graph");
    manualBoton.setSelected(false);
    manualBoton.setMargin(new Insets(0, 0, 0, 0));
    manualBoton.setBorderPainted(false);
    // Uses graph colour index 15, the case cambiarBordeBoton uses for this button.
    manualBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(15), 3));
    // Toggles the manually drawn graph. After canvas.ver changes the set of visible graphs, the
    // edge tool is enabled only if grafosVisibles returns 1: a count of 1 enables it, while 0 or 2
    // disable it.
    manualBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (manualBoton.isSelected()) {
          manualBoton.setSelected(false);
          manualBoton.setBorderPainted(false);
        }
        else {
          manualBoton.setSelected(true);
          manualBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_MANUAL);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(manualBoton);
    quickmenu.addSeparator(new Dimension(10, 30));
    ImageIcon parIcon = createImageIcon("/ICONOS/32x32/prox.gif");
    parBoton = new JButton(parIcon);
    parBoton.setToolTipText("Closest pair");
    parBoton.setSelected(false);
    parBoton.setMargin(new Insets(0, 0, 0, 0));
    parBoton.setBorderPainted(false);
    parBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    // Closest pair, convex hull and neighbours toggle only their selected flag. Their black
    // borders stay unpainted and they do not touch aristaBoton.
    parBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (parBoton.isSelected()) parBoton.setSelected(false);
        else parBoton.setSelected(true);
        canvas.ver(Canvas.PAR_MAS_PROXIMO);
        canvas.repaint();
      }
    });
    quickmenu.add(parBoton);
    ImageIcon ccIcon = createImageIcon("/ICONOS/32x32/cc.gif");
    ccBoton = new JButton(ccIcon);
    ccBoton.setToolTipText("Convex hull");
    ccBoton.setSelected(false);
    ccBoton.setMargin(new Insets(0, 0, 0, 0));
    ccBoton.setBorderPainted(false);
    ccBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    ccBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (ccBoton.isSelected()) ccBoton.setSelected(false);
        else ccBoton.setSelected(true);
        canvas.ver(Canvas.C_CONVEXO);
        canvas.repaint();
      }
    });
    quickmenu.add(ccBoton);

    ImageIcon vecinosIcon = createImageIcon("/ICONOS/32x32/vecs.gif");
    vecinosBoton = new JButton(vecinosIcon);
    vecinosBoton.setToolTipText("Delaunay neighbors");
    vecinosBoton.setSelected(false);
    vecinosBoton.setMargin(new Insets(0, 0, 0, 0));
    vecinosBoton.setBorderPainted(false);
    vecinosBoton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    vecinosBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (vecinosBoton.isSelected()) vecinosBoton.setSelected(false);
        else vecinosBoton.setSelected(true);
        canvas.ver(Canvas.VECINOS);
        canvas.repaint();
      }
    });
    quickmenu.add(vecinosBoton);
    quickmenu.addSeparator();

    ImageIcon dirIcon = createImageIcon("/ICONOS/32x32/vec.gif");
    dirigidoBoton = new JButton(dirIcon);
    dirigidoBoton.setToolTipText("Nearest point Graph");
    dirigidoBoton.setSelected(false);
    dirigidoBoton.setMargin(new Insets(0, 0, 0, 0));
    dirigidoBoton.setBorderPainted(false);
    dirigidoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(0), 3));
    // Nearest point graph toggles its mark and border like the other graph buttons, but unlike
    // most of them it does not update aristaBoton.
    dirigidoBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (dirigidoBoton.isSelected()) {
          dirigidoBoton.setSelected(false);
          dirigidoBoton.setBorderPainted(false);
        }
        else {
          dirigidoBoton.setSelected(true);
          dirigidoBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_DIRIGIDO);
        canvas.repaint();
      }
    });
    quickmenu.add(dirigidoBoton);

    ImageIcon vecinoIcon = createImageIcon("/ICONOS/32x32/k-nn.gif");
    vecinoBoton= new JButton(vecinoIcon);
    vecinoBoton.setToolTipText("K-nearest Neighbor");
    vecinoBoton.setSelected(false);
    vecinoBoton.setEnabled(true);
    vecinoBoton.setMargin(new Insets(0, 0, 0, 0));
    vecinoBoton.setBorderPainted(false);
    // The colour index, 19 here, differs from the button's place in the row. cambiarBordeBoton
    // must use the same index for a colour change to reach this button.
    vecinoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(19), 3));
    vecinoBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (vecinoBoton.isSelected()) {
          vecinoBoton.setSelected(false);
          vecinoBoton.setBorderPainted(false);
        }
        else {
          vecinoBoton.setSelected(true);
          vecinoBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_VECINO);
        // Read after canvas.ver so the count already includes the graph just toggled.
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(vecinoBoton);
    ImageIcon mstIcon = createImageIcon("/ICONOS/32x32/mst.gif");
    mstBoton = new JButton(mstIcon);
    mstBoton.setToolTipText("Minimal Spanning Tree Graph");
    mstBoton.setSelected(false);
    mstBoton.setEnabled(true);
    mstBoton.setMargin(new Insets(0, 0, 0, 0));
    mstBoton.setBorderPainted(false);
    // Index 12 for the minimal spanning tree; 2 for RNG, 1 for Gabriel and 3 for incremental
    // follow below, each matching a case in cambiarBordeBoton.
    mstBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(12), 3));
    mstBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (mstBoton.isSelected()) {
          mstBoton.setSelected(false);
          mstBoton.setBorderPainted(false);
        }
        else {
          mstBoton.setSelected(true);
          mstBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_MST);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(mstBoton);
    ImageIcon localIcon = createImageIcon("/ICONOS/32x32/local.gif");
    localBoton = new JButton(localIcon);
    localBoton.setToolTipText("Local-k MST");
    localBoton.setSelected(false);
    localBoton.setEnabled(true);
    localBoton.setMargin(new Insets(0, 0, 0, 0));
    localBoton.setBorderPainted(false);
    localBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(20), 3));
    localBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (localBoton.isSelected()) {
          localBoton.setSelected(false);
          localBoton.setBorderPainted(false);
        }
        else {
          localBoton.setSelected(true);
          localBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_LOCAL);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(localBoton);
    ImageIcon lunaIcon = createImageIcon("/ICONOS/32x32/luna.gif");
    relativaBoton = new JButton(lunaIcon);
    relativaBoton.setToolTipText("RNG");
    relativaBoton.setSelected(false);
    relativaBoton.setMargin(new Insets(0, 0, 0, 0));
    relativaBoton.setBorderPainted(false);
    relativaBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(2), 3));
    relativaBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (relativaBoton.isSelected()) {
          relativaBoton.setSelected(false);
          relativaBoton.setBorderPainted(false);
        }
        else {
          relativaBoton.setSelected(true);
          relativaBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_LUNA);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(relativaBoton);

    ImageIcon gabIcon = createImageIcon("/ICONOS/32x32/gab.gif");
    gabrielBoton = new JButton(gabIcon);
    gabrielBoton.setToolTipText("Gabriel Graph");
    gabrielBoton.setSelected(false);
    gabrielBoton.setMargin(new Insets(0, 0, 0, 0));
    gabrielBoton.setBorderPainted(false);
    gabrielBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(1), 3));
    gabrielBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (gabrielBoton.isSelected()) {
          gabrielBoton.setSelected(false);
          gabrielBoton.setBorderPainted(false);
        }
        else {
          gabrielBoton.setSelected(true);
          gabrielBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_GABRIEL);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(gabrielBoton);
    ImageIcon incIcon = createImageIcon("/ICONOS/32x32/inc.gif");
    incrementalBoton = new JButton(incIcon);
    incrementalBoton.setToolTipText("Incremental triangulation");
    incrementalBoton.setSelected(false);
    incrementalBoton.setMargin(new Insets(0, 0, 0, 0));
    incrementalBoton.setBorderPainted(false);
    incrementalBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(3), 3));
    incrementalBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (incrementalBoton.isSelected()) {
          incrementalBoton.setSelected(false);
          incrementalBoton.setBorderPainted(false);
        }
        else {
          incrementalBoton.setSelected(true);
          incrementalBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.T_INCREMENTAL);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(incrementalBoton);
    ImageIcon delIcon = createImageIcon("/ICONOS/32x32/del.gif");
    deloneBoton = new JButton(delIcon);
    deloneBoton.setToolTipText("Delaunay triangulation");
    deloneBoton.setSelected(false);
    deloneBoton.setMargin(new Insets(0, 0, 0, 0));
    deloneBoton.setBorderPainted(false);
    deloneBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(4), 3));
    // Besides its own mark, Delaunay gates Voronoi routing: marking it enables voroBoton and
    // unmarking disables it. voroBoton's own mark is left as it was.
    deloneBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (deloneBoton.isSelected()) {
          deloneBoton.setSelected(false);
          deloneBoton.setBorderPainted(false);
          voroBoton.setEnabled(false);
        }
        else {
          deloneBoton.setSelected(true);
          deloneBoton.setBorderPainted(true);
          voroBoton.setEnabled(true);
        }
        canvas.ver(Canvas.T_DELONE);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(deloneBoton);
    ImageIcon restDelIcon = createImageIcon("/ICONOS/32x32/restdel.gif");
    restDeloneBoton = new JButton(restDelIcon);
    restDeloneBoton.setToolTipText("Restricted Delaunay graph");
    restDeloneBoton.setSelected(false);
    restDeloneBoton.setMargin(new Insets(0, 0, 0, 0));
    restDeloneBoton.setBorderPainted(false);
    restDeloneBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(5), 3));
    restDeloneBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (restDeloneBoton.isSelected()) {
          restDeloneBoton.setSelected(false);
          restDeloneBoton.setBorderPainted(false);
        }
        else {
          restDeloneBoton.setSelected(true);
          restDeloneBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_REST_DELONE);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(restDeloneBoton);
    ImageIcon greedyTIcon = createImageIcon("/ICONOS/32x32/greedyt.gif");
    greedyTBoton = new JButton(greedyTIcon);
    greedyTBoton.setToolTipText("Greedy triangulation Graph");
    greedyTBoton.setSelected(false);
    greedyTBoton.setEnabled(true);
    greedyTBoton.setMargin(new Insets(0, 0, 0, 0));
    greedyTBoton.setBorderPainted(false);
    greedyTBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(14), 3));
    greedyTBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (greedyTBoton.isSelected()) {
          greedyTBoton.setSelected(false);
          greedyTBoton.setBorderPainted(false);
        }
        else {
          greedyTBoton.setSelected(true);
          greedyTBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_GREEDY_T);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(greedyTBoton);
    ImageIcon vorIcon = createImageIcon("/ICONOS/32x32/vor.gif");
    voronoiBoton = new JButton(vorIcon);
    voronoiBoton.setToolTipText("Voronoi Graph");
    voronoiBoton.setSelected(false);
    voronoiBoton.setMargin(new Insets(0, 0, 0, 0));
    voronoiBoton.setBorderPainted(false);
    voronoiBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(6), 3));
    // The Voronoi diagram button is separate from voroBoton, the Voronoi routing button. It
    // toggles its mark but does not update aristaBoton.
    voronoiBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (voronoiBoton.isSelected()) {
          voronoiBoton.setSelected(false);
          voronoiBoton.setBorderPainted(false);
        }
        else {
          voronoiBoton.setSelected(true);
          voronoiBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.VORONOI);
        canvas.repaint();
      }
    });
    quickmenu.add(voronoiBoton);
    ImageIcon unitIcon = createImageIcon("/ICONOS/32x32/unit.gif");
    unitBoton = new JButton(unitIcon);
    unitBoton.setToolTipText("Unit Disk Graph");
    unitBoton.setSelected(false);
    unitBoton.setEnabled(true);
    unitBoton.setMargin(new Insets(0, 0, 0, 0));
    unitBoton.setBorderPainted(false);
    unitBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(9), 3));
    unitBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (unitBoton.isSelected()) {
          unitBoton.setSelected(false);
          unitBoton.setBorderPainted(false);
        }
        else {
          unitBoton.setSelected(true);
          unitBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_UNIT_DISK);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(unitBoton);
    ImageIcon halfSpaceIcon = createImageIcon("/ICONOS/32x32/halfspace.gif");
    halfSpaceBoton = new JButton(halfSpaceIcon);
    halfSpaceBoton.setToolTipText("Half Space Proximal Graph");
    halfSpaceBoton.setSelected(false);
    halfSpaceBoton.setEnabled(true);
    halfSpaceBoton.setMargin(new Insets(0, 0, 0, 0));
    halfSpaceBoton.setBorderPainted(false);
    halfSpaceBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(10), 3));
    halfSpaceBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (halfSpaceBoton.isSelected()) {
          halfSpaceBoton.setSelected(false);
          halfSpaceBoton.setBorderPainted(false);
        }
        else {
          halfSpaceBoton.setSelected(true);
          halfSpaceBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_HALF_SPACE);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(halfSpaceBoton);
    ImageIcon thetaLambdaIcon = createImageIcon("/ICONOS/32x32/thetalambda.gif");
    thetaLambdaBoton = new JButton(thetaLambdaIcon);
    thetaLambdaBoton.setToolTipText("Theta-Lambda Graph");
    thetaLambdaBoton.setSelected(false);
    thetaLambdaBoton.setEnabled(true);
    thetaLambdaBoton.setMargin(new Insets(0, 0, 0, 0));
    thetaLambdaBoton.setBorderPainted(false);
    thetaLambdaBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(11), 3));
    // Theta-lambda gates theta-lambda routing the same way Delaunay gates voroBoton: tlrBoton is
    // enabled only while this button is marked.
    thetaLambdaBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (thetaLambdaBoton.isSelected()) {
          thetaLambdaBoton.setSelected(false);
          thetaLambdaBoton.setBorderPainted(false);
          tlrBoton.setEnabled(false);
        }
        else {
          thetaLambdaBoton.setSelected(true);
          thetaLambdaBoton.setBorderPainted(true);
          tlrBoton.setEnabled(true);
        }
        canvas.ver(Canvas.G_THETA_LAMBDA);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(thetaLambdaBoton);
    ImageIcon bSkeletonIcon = createImageIcon("/ICONOS/32x32/bskeleton.gif");
    bSkeletonBoton = new JButton(bSkeletonIcon);
    bSkeletonBoton.setToolTipText("Beta-Skeleton Graph");
    bSkeletonBoton.setSelected(false);
    bSkeletonBoton.setEnabled(true);
    bSkeletonBoton.setMargin(new Insets(0, 0, 0, 0));
    bSkeletonBoton.setBorderPainted(false);
    bSkeletonBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(13), 3));
    bSkeletonBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (bSkeletonBoton.isSelected()) {
          bSkeletonBoton.setSelected(false);
          bSkeletonBoton.setBorderPainted(false);
        }
        else {
          bSkeletonBoton.setSelected(true);
          bSkeletonBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_BSKELETON);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    quickmenu.add(bSkeletonBoton);
    quickmenu.addSeparator();

    // Third toolbar row, styled to match abrirBoton, with a raised bevel and no floating.
    // menulateral is styled and given a one-row, six-column grid.
    menulateral2.setBackground(abrirBoton.getBackground());
    menulateral2.setForeground(abrirBoton.getForeground());
    menulateral2.setBorder(raisedbevel);
    menulateral2.setFloatable(false);
    menulateral.setBackground(abrirBoton.getBackground());
    menulateral.setForeground(abrirBoton.getForeground());
    menulateral.setLayout(new GridLayout(1, 6));
    disNum.setBorder(bordeNum);
    disalgNum.setBorder(bordeNum);
    razonNum.setBorder(bordeNum);
    disNum.setHorizontalAlignment(SwingConstants.LEFT);
    disalgNum.setHorizontalAlignment(SwingConstants.LEFT);
    razonNum.setHorizontalAlignment(SwingConstants.LEFT);
    razonNum.setFont(new Font("Arial", Font.PLAIN, 16));
    disNum.setFont(new Font("Arial", Font.PLAIN, 16));
    disalgNum.setFont(new Font("Arial", Font.PLAIN, 16));
    razonCombo.setFont(new Font("Arial", Font.BOLD, 14));
    disEtiq.setFont(new Font("Arial", Font.BOLD, 14));
    disalgEtiq.setFont(new Font("Arial", Font.BOLD, 14));
    disalgEtiq.setHorizontalAlignment(SwingConstants.RIGHT);
    disEtiq.setHorizontalAlignment(SwingConstants.RIGHT);
    razonCombo.setAlignmentX(RIGHT_ALIGNMENT);
    // Caps the three value labels, the two distance labels and the combo at 160 by 24 pixels so
    // the toolbar does not stretch them across the row.
    disalgNum.setMaximumSize(new Dimension(160, 24));
    razonNum.setMaximumSize(new Dimension(160, 24));
    disNum.setMaximumSize(new Dimension(160, 24));
    razonCombo.setMaximumSize(new Dimension(160, 24));
    disEtiq.setMaximumSize(new Dimension(160, 24));
    disalgEtiq.setMaximumSize(new Dimension(160, 24));
    // The initial tooltip is razonTip at index 2, the Dilation(G) text, matching the starting
    // pathSelected.
    razonCombo.setToolTipText(razonTip[pathSelected]);
    disalgEtiq.setToolTipText("Euclidean distance");

    ( (BasicComboBoxRenderer) razonCombo.getRenderer()).
        setHorizontalAlignment(SwingConstants.RIGHT);
    // The selection is set before the listener is attached, so this starting choice never runs it.
    // The cast just above assumes the current look and feel renders this combo with a
    // BasicComboBoxRenderer.
    razonCombo.setSelectedIndex(pathSelected);

    // Stores the chosen index in pathSelected; all three cases only break. The new choice reaches
    // the label and tooltips on the next setRazon call, and callers can read it through
    // getPathSelected.
    razonCombo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JComboBox cb = (JComboBox) e.getSource();
        int indice = cb.getSelectedIndex();
        pathSelected = indice;
        switch (indice) {
          case Geocomp.A_D:
            break;
          case Geocomp.SP_D:
            break;
          case Geocomp.SPG_D:
            break;
        }
      }
    });

    // Adds slots 0 to 9 of herramientaRuteo in order. The bound of ten matches the slots assigned
    // above.
    for(int k=0;k<10;k++)menulateral2.add(herramientaRuteo[k]);
    menulateral2.addSeparator();
    menulateral2.add(dijkstraBoton);
    menulateral2.addSeparator();
    menulateral2.add(origenBoton);
    menulateral2.add(destinoBoton);
    menulateral2.addSeparator();
    // Ratio selector and value, then the path-distance label and value, then the
    // Euclidean-distance label and value; setRazon fills all of them.
    menulateral2.add(razonCombo);
    menulateral2.add(razonNum);
    menulateral2.add(disEtiq);
    menulateral2.add(disNum);
    menulateral2.add(disalgEtiq);
    menulateral2.add(disalgNum);

    // The second row holds the spanner graphs, then p and q, then the two spanner path buttons.
    ImageIcon thetaIcon = createImageIcon("/ICONOS/32x32/theta.gif");
    thetaBoton = new JButton(thetaIcon);
    thetaBoton.setToolTipText("Theta Graph");
    thetaBoton.setSelected(false);
    thetaBoton.setEnabled(true);
    thetaBoton.setMargin(new Insets(0, 0, 0, 0));
    thetaBoton.setBorderPainted(false);
    thetaBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(8), 3));
    thetaBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (thetaBoton.isSelected()) {
          thetaBoton.setSelected(false);
          thetaBoton.setBorderPainted(false);
          // Both spanner path buttons are enabled when this graph is marked, and stay enabled
          // when it is unmarked while theta, Yao, directed theta or directed Yao is still marked.
          habilitarSpanners();
        }
        else {
          thetaBoton.setSelected(true);
          thetaBoton.setBorderPainted(true);
          spanner1Boton.setEnabled(true);
          spanner2Boton.setEnabled(true);
        }
        canvas.ver(Canvas.G_THETA);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    // The theta listener refers to spanner1Boton and spanner2Boton, which are created further
    // down. This works because the listener runs only after construction has finished.
    spannermenu.add(thetaBoton);
    ImageIcon skipIcon = createImageIcon("/ICONOS/32x32/directed.gif");
    skipBoton = new JButton(skipIcon);
    skipBoton.setToolTipText("Directed Theta Graph");
    skipBoton.setSelected(false);
    skipBoton.setEnabled(true);
    skipBoton.setMargin(new Insets(0, 0, 0, 0));
    skipBoton.setBorderPainted(false);
    skipBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(16), 3));
    // Directed theta follows the same spanner rule as theta: marking enables both path buttons,
    // and unmarking defers to habilitarSpanners.
    skipBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (skipBoton.isSelected()) {
          skipBoton.setSelected(false);
          skipBoton.setBorderPainted(false);
          habilitarSpanners();
        }
        else {
          skipBoton.setSelected(true);
          skipBoton.setBorderPainted(true);
          spanner1Boton.setEnabled(true);
          spanner2Boton.setEnabled(true);
        }
        canvas.ver(Canvas.G_SKIP);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    spannermenu.add(skipBoton);
    ImageIcon ordenadoIcon = createImageIcon("/ICONOS/32x32/ordenado.gif");
    ordenadoBoton = new JButton(ordenadoIcon);
    ordenadoBoton.setToolTipText("Ordered theta graph");
    ordenadoBoton.setSelected(false);
    ordenadoBoton.setEnabled(true);
    ordenadoBoton.setMargin(new Insets(0, 0, 0, 0));
    ordenadoBoton.setBorderPainted(false);
    ordenadoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(17), 3));
    // Ordered theta, sink, Yao-Yao, symmetric Yao, path greedy and sparse spanner toggle their own
    // mark and the edge tool, but never affect the spanner path buttons.
    ordenadoBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (ordenadoBoton.isSelected()) {
          ordenadoBoton.setSelected(false);
          ordenadoBoton.setBorderPainted(false);
        }
        else {
          ordenadoBoton.setSelected(true);
          ordenadoBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_ORDERER);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    spannermenu.add(ordenadoBoton);
    ImageIcon sinkIcon = createImageIcon("/ICONOS/32x32/sink.gif");
    sinkBoton = new JButton(sinkIcon);
    sinkBoton.setToolTipText("Sink spanner");
    sinkBoton.setSelected(false);
    sinkBoton.setEnabled(true);
    sinkBoton.setMargin(new Insets(0, 0, 0, 0));
    sinkBoton.setBorderPainted(false);
    sinkBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(18), 3));
    sinkBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (sinkBoton.isSelected()) {
          sinkBoton.setSelected(false);
          sinkBoton.setBorderPainted(false);
        }
        else {
          sinkBoton.setSelected(true);
          sinkBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_SINK);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    spannermenu.add(sinkBoton);
    ImageIcon yaoIcon = createImageIcon("/ICONOS/32x32/yao.gif");
    yaoBoton = new JButton(yaoIcon);
    yaoBoton.setToolTipText("Yao Graph");
    yaoBoton.setSelected(false);
    yaoBoton.setEnabled(true);
    yaoBoton.setMargin(new Insets(0, 0, 0, 0));
    yaoBoton.setBorderPainted(false);
    yaoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(7), 3));
    // Yao follows the theta spanner rule: marking enables both path buttons directly, and
    // unmarking defers to habilitarSpanners.
    yaoBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (yaoBoton.isSelected()) {
          yaoBoton.setSelected(false);
          yaoBoton.setBorderPainted(false);
          habilitarSpanners();
        }
        else {
          yaoBoton.setSelected(true);
          yaoBoton.setBorderPainted(true);
          spanner1Boton.setEnabled(true);
          spanner2Boton.setEnabled(true);
        }
        canvas.ver(Canvas.G_YAO);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    spannermenu.add(yaoBoton);
    ImageIcon diryaoIcon = createImageIcon("/ICONOS/32x32/diryao.gif");
    diryaoBoton = new JButton(diryaoIcon);
    diryaoBoton.setToolTipText("Directed Yao Graph");
    diryaoBoton.setSelected(false);
    diryaoBoton.setEnabled(true);
    diryaoBoton.setMargin(new Insets(0, 0, 0, 0));
    diryaoBoton.setBorderPainted(false);
    diryaoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(25), 3));
    // Directed Yao uses colour index 25, the last case of the graph switch in cambiarBordeBoton,
    // and counts toward habilitarSpanners.
    diryaoBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (diryaoBoton.isSelected()) {
          diryaoBoton.setSelected(false);
          diryaoBoton.setBorderPainted(false);
          habilitarSpanners();
        }
        else {
          diryaoBoton.setSelected(true);
          diryaoBoton.setBorderPainted(true);
          spanner1Boton.setEnabled(true);
          spanner2Boton.setEnabled(true);
        }
        canvas.ver(Canvas.G_DIRYAO);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    spannermenu.add(diryaoBoton);


    ImageIcon yaoyaoIcon = createImageIcon("/ICONOS/32x32/yaoyao.gif");
    yaoyaoBoton = new JButton(yaoyaoIcon);
    yaoyaoBoton.setToolTipText("Yao Yao Structure");
    yaoyaoBoton.setSelected(false);
    yaoyaoBoton.setEnabled(true);
    yaoyaoBoton.setMargin(new Insets(0, 0, 0, 0));
    yaoyaoBoton.setBorderPainted(false);
    yaoyaoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(22), 3));
    yaoyaoBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (yaoyaoBoton.isSelected()) {
          yaoyaoBoton.setSelected(false);
          yaoyaoBoton.setBorderPainted(false);
        }
        else {
          yaoyaoBoton.setSelected(true);
          yaoyaoBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_YAOYAO);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    spannermenu.add(yaoyaoBoton);

   ImageIcon simmetrycyaoIcon = createImageIcon("/ICONOS/32x32/sim.gif");
    simmetrycyaoBoton = new JButton(simmetrycyaoIcon);
    simmetrycyaoBoton.setToolTipText("Simmetryc Yao graph");
    simmetrycyaoBoton.setSelected(false);
    simmetrycyaoBoton.setEnabled(true);
    simmetrycyaoBoton.setMargin(new Insets(0, 0, 0, 0));
    simmetrycyaoBoton.setBorderPainted(false);
    simmetrycyaoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(23), 3));
    simmetrycyaoBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (simmetrycyaoBoton.isSelected()) {
          simmetrycyaoBoton.setSelected(false);
          simmetrycyaoBoton.setBorderPainted(false);
        }
        else {
          simmetrycyaoBoton.setSelected(true);
          simmetrycyaoBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_SIM);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    spannermenu.add(simmetrycyaoBoton);

   ImageIcon pgIcon = createImageIcon("/ICONOS/32x32/pg.gif");
    pgBoton = new JButton(pgIcon);
    pgBoton.setToolTipText("Path Greedy algorithm");
    pgBoton.setSelected(false);
    pgBoton.setEnabled(true);
    pgBoton.setMargin(new Insets(0, 0, 0, 0));
    pgBoton.setBorderPainted(false);
    pgBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(21), 3));
    pgBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (pgBoton.isSelected()) {
          pgBoton.setSelected(false);
          pgBoton.setBorderPainted(false);
        }
        else {
          pgBoton.setSelected(true);
          pgBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_PG);
        if (canvas.grafosVisibles() != 1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    spannermenu.add(pgBoton);

    ImageIcon rpIcon=createImageIcon("/ICONOS/32x32/rp.gif");
    rpBoton= new JButton(rpIcon);
    rpBoton.setToolTipText("Sparse Spanner (k)");
    rpBoton.setSelected(false);
    rpBoton.setEnabled(true);
    rpBoton.setMargin(new Insets(0,0,0,0));
    rpBoton.setBorderPainted(false);
    rpBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(24), 3));
    rpBoton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        if (rpBoton.isSelected()) {
          rpBoton.setSelected(false);
          rpBoton.setBorderPainted(false);
        }
        else{
          rpBoton.setSelected(true);
          rpBoton.setBorderPainted(true);
        }
        canvas.ver(Canvas.G_RP);
        if (canvas.grafosVisibles()!=1) aristaBoton.setEnabled(false);
        else aristaBoton.setEnabled(true);
        canvas.repaint();
      }
    });
    spannermenu.add(rpBoton);
    spannermenu.addSeparator();
    spannermenu.add(pBoton);
    spannermenu.add(qBoton);
    spannermenu.addSeparator();
    // Starts disabled and is enabled while theta, directed theta, Yao or directed Yao is marked.
    // Its colour is routing index 10, although it is not in herramientaRuteo.
    ImageIcon spanner1Icon = createImageIcon("/ICONOS/32x32/vic.gif");
    spanner1Boton = new JButton(spanner1Icon);
    spanner1Boton.setToolTipText("Spanner path p->q");
    spanner1Boton.setSelected(false);
    spanner1Boton.setEnabled(false);
    spanner1Boton.setMargin(new Insets(0, 0, 0, 0));
    spanner1Boton.setBorderPainted(false);
    spanner1Boton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(10),3));
    // Toggles the p to q spanner path with R_SPANNER1. The q to p button below uses R_SPANNER2 and
    // routing colour 11.
    spanner1Boton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (spanner1Boton.isSelected()) {
          spanner1Boton.setSelected(false);
          spanner1Boton.setBorderPainted(false);
        }
        else{
          spanner1Boton.setSelected(true);
          spanner1Boton.setBorderPainted(true);
        }
        canvas.ver(Canvas.R_SPANNER1);
        canvas.repaint();
      }
    });
    spannermenu.add(spanner1Boton);
   ImageIcon spanner2Icon = createImageIcon("/ICONOS/32x32/vic2.gif");
    spanner2Boton = new JButton(spanner2Icon);
    spanner2Boton.setToolTipText("Spanner path q->p");
    spanner2Boton.setSelected(false);
    spanner2Boton.setEnabled(false);
    spanner2Boton.setMargin(new Insets(0, 0, 0, 0));
    spanner2Boton.setBorderPainted(false);
    spanner2Boton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(11),3));
    spanner2Boton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (spanner2Boton.isSelected()) {
          spanner2Boton.setSelected(false);
          spanner2Boton.setBorderPainted(false);
        }
        else{
          spanner2Boton.setSelected(true);
          spanner2Boton.setBorderPainted(true);
        }
        canvas.ver(Canvas.R_SPANNER2);
        canvas.repaint();
      }
    });
    spannermenu.add(spanner2Boton);
    // Tooltips appear with no delay. This sets the shared ToolTipManager, so it affects every
    // tooltip in the program, not just this frame.
    ToolTipManager.sharedInstance().setInitialDelay(0);
    // One column of five rows: the three toolbars, the canvas and the status bar. The first row
    // carries the horizontal weight.
    addComponente(quickmenu, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
    addComponente(spannermenu, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
    addComponente(menulateral2, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
    // Only the canvas row has vertical weight, so any extra window height goes to the canvas.
    addComponente(canvas, 0, 3, 1, 1, 0.0, 1.0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST);
    addComponente(sb, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
  }

  ////////////////////////////////////////////
  //Acciones de los menus y las herramientas
  ////////////////////////////////////////////


  private void abrir()
  {
    // Lets the user pick a file with a grp Filter added and the accept-all filter kept, so other
    // files can still be chosen. The selected path is passed to canvas.abrir.
    JFileChooser selection = new JFileChooser(FileSystemView.getFileSystemView());
    selection.setAcceptAllFileFilterUsed(true);
    Filter gcFilter = new Filter("grp", "Graph file (*.grp)");
    selection.addChoosableFileFilter(gcFilter);
    // Starts in the folder remembered from the last approved chooser of any of the three kinds.
    if(current_path!=null) selection.setCurrentDirectory(current_path);
    if (selection.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      // The folder is remembered only on approval; cancelling leaves current_path unchanged.
      current_path = selection.getCurrentDirectory();
      canvas.abrir(selection.getSelectedFile().getPath());
    }
  }

  private void guardar()
  {
    // Only the grp filter is offered, but the file is written under the name exactly as chosen; no
    // extension is appended.
    JFileChooser selection = new JFileChooser(FileSystemView.getFileSystemView());
    selection.setAcceptAllFileFilterUsed(false);
    Filter gcFilter = new Filter("grp", "Graph file (*.grp)");
    selection.addChoosableFileFilter(gcFilter);
    if (current_path != null)selection.setCurrentDirectory(current_path);
    if (selection.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
      current_path = selection.getCurrentDirectory();
      try {
        // canvas.guardar writes through this PrintWriter, which is closed afterwards. Opening the
        // FileWriter is what throws IOException here, while PrintWriter's own write methods record
        // errors instead of throwing them.
        PrintWriter out_file = new PrintWriter(new FileWriter(new File(selection.getSelectedFile().getPath())));
        canvas.guardar(out_file);
        out_file.close();
      }
      catch (IOException e) {
        // Shown for an IOException during the save, for example when the file cannot be created.
        // current_path has already been updated by then.
        JOptionPane.showMessageDialog( null, "Saving error",
           "ERROR", JOptionPane.ERROR_MESSAGE );
      }
    }
  }

  private void abrirSR()
  {
    // Same chooser pattern for a PNG, GIF or JPG reference image. It shares current_path with open
    // and save, and passes the chosen path to canvas.abrirSR.
    JFileChooser selection = new JFileChooser(FileSystemView.getFileSystemView());
    selection.setAcceptAllFileFilterUsed(true);
    Filter pngFilter = new Filter("png", "PNG file (*.png)");
    Filter gifFilter = new Filter("gif", "GIF file (*.gif)");
    Filter jpgFilter = new Filter("jpg", "JPG file (*.jpg)");
    selection.addChoosableFileFilter(pngFilter);
    selection.addChoosableFileFilter(gifFilter);
    selection.addChoosableFileFilter(jpgFilter);
    if (current_path != null) selection.setCurrentDirectory(current_path);

    if (selection.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      current_path = selection.getCurrentDirectory();
      canvas.abrirSR(selection.getSelectedFile().getPath());
    }
  }


  private void about()
  {
    // Sets the modal dialog to 300 by 300 pixels with no resizing.
    about.setSize(300, 300);
    // Position is taken from the frame's current size: for a 1280 by 1000 frame it opens at (440,
    // 350).
    about.setLocation(this.getWidth() / 2 - 200, this.getHeight() / 2 - 150);
    about.setResizable(false);
    // The image is loaded on every call, and a new label holding it is added to the dialog's
    // centre before show blocks until the dialog is closed.
    ImageIcon autor = createImageIcon("/ICONOS/autor.jpg");
    JLabel java_label = new JLabel(autor);
    java_label.setBorder(BorderFactory.createEmptyBorder());
    about.getContentPane().add(java_label, BorderLayout.CENTER);
    about.show();
  }

  private void helpContent()
  {
    // manual.htm is looked up from the class path root of the loader of Geocomp. If it is not
    // found, u is null and setPage fails. The outer catch drops every exception without a
    // message, so the dialog may just not appear.
    try {
      // The modal manual window is 840 by 600 pixels, placed at the top-left corner of the screen.
      content.setSize(840, 600);
      content.setLocation(0, 0);
      content.setResizable(false);
      ClassLoader cl = Geocomp.class.getClassLoader();
      URL u = cl.getResource("manual.htm");

      JEditorPane jep = new JEditorPane();
      jep.setContentType("text/html");
      jep.setEditable(false);
      // A clicked link loads into the same pane. If that page fails with IOException, the failure
      // is dropped and the current page stays.
      jep.addHyperlinkListener(new HyperlinkListener() {
        public void hyperlinkUpdate(HyperlinkEvent e) {
          try {
            HyperlinkEvent.EventType t = e.getEventType();
            JEditorPane j = (JEditorPane) e.getSource();

            if (t == HyperlinkEvent.EventType.ACTIVATED) {
              j.setPage(e.getURL());
            }
          }
          catch (IOException e1) {}
        }
      });

      jep.setPage(u);
      JScrollPane sp = new JScrollPane(jep);
      jep.show();

      // Each call adds a new scroll pane with a new editor to the dialog's content pane before
      // showing it.
      content.getContentPane().add(sp);

      // The dialog is modal, so this call returns only when the manual is closed.
      content.show();
    } catch (Exception e1) {}
  }


///////////////////////////////
/////// Metodos publicos
//////////////////////////////


  public void println(String s)
  {
    // Sends the text to the status bar with flag false, the same flag the hover hints use.
    sb.setState(s, false);
  }

  /**Visualiza las distancias y el cociente entre ellas*/
  public void setRazon(double directa, double algoritmo)
  {
    // Both distances are rounded to two decimals by scaling by 100, rounding to a long and
    // dividing as a double. An algoritmo of 12.3456 becomes round(1234.56) = 1235, shown as 12.35.
    disNum.setText("" + ( (double) Math.round(algoritmo * 100)) / 100);
    disalgEtiq.setText(" ED(s,t) ");
    disalgNum.setText("" + ( (double) Math.round(directa * 100)) / 100);
    // A direct distance of exactly 0.0 would make the double division give Infinity or NaN, so the
    // ratio is shown as 0.0 instead.
    if (directa == 0.0) {
      disEtiq.setText(pathList[pathSelected]);
      disEtiq.setToolTipText(this.pathTip[pathSelected]);
      razonCombo.setToolTipText(this.razonTip[pathSelected]);
      razonNum.setText("0.0");
    }
    else {
      // The ratio uses the unrounded distances and is rounded afterwards: 15 over 10 gives 1.5,
      // and 10 over 3 gives 3.333..., shown as 3.33.
      double r = algoritmo / directa;
      r = (double) Math.round(r * 100) / 100;
      // The label and both tooltips follow pathSelected at the time of this call, so a new combo
      // choice shows here only after the next call.
      disEtiq.setText(pathList[pathSelected]);
      disEtiq.setToolTipText(this.pathTip[pathSelected]);
      razonCombo.setToolTipText(this.razonTip[pathSelected]);
      razonNum.setText(r+"");
    }

  }
  public static void main(String[] args)
  {
    // The constructor builds and shows the window itself, so the reference is not used afterwards.
    Geocomp geocomp = new Geocomp("ProRouting 2.1");
  }

  /**Realiza la inicializacion para paso a paso*/
  private void iniciarAnimacion(int tipo)
  {
    // Puts the canvas into step mode for the chosen algorithm: the execution mode first, then the
    // animation type, then the same constant as the visible drawing.
    canvas.setEjecucion(Canvas.PASO_A_PASO);
    canvas.setAnimacion(tipo);
    canvas.setVer(tipo);

    //Desactivar menus
    archivo.setEnabled(false);
    // File, Edit, Help and View are disabled, and so is Dinamic. The Execution menu stays enabled
    // so that Step > Stop remains reachable.
    editar.setEnabled(false);
    ayuda.setEnabled(false);
    ver.setEnabled(false);
    dinamicaMenu.setEnabled(false);

    //Desactivar botones
    abrirBoton.setEnabled(false);
    nuevoBoton.setEnabled(false);
    guardarBoton.setEnabled(false);
    eliminarBoton.setEnabled(false);
    aleatoriaBoton.setEnabled(false);
    aristaBoton.setEnabled(false);
    nodoBoton.setEnabled(false);
    parBoton.setEnabled(false);
    ccBoton.setEnabled(false);
    incrementalBoton.setEnabled(false);
    deloneBoton.setEnabled(false);
    vecinosBoton.setEnabled(false);
    dirigidoBoton.setEnabled(false);
    gabrielBoton.setEnabled(false);
    yaoBoton.setEnabled(false);
    thetaBoton.setEnabled(false);
    skipBoton.setEnabled(false);
    ordenadoBoton.setEnabled(false);
    sinkBoton.setEnabled(false);
    vecinoBoton.setEnabled(false);
    localBoton.setEnabled(false);
    pgBoton.setEnabled(false);
    yaoyaoBoton.setEnabled(false);
    simmetrycyaoBoton.setEnabled(false);
    rpBoton.setEnabled(false);
    diryaoBoton.setEnabled(false);
    unitBoton.setEnabled(false);
    restDeloneBoton.setEnabled(false);
    halfSpaceBoton.setEnabled(false);
    thetaLambdaBoton.setEnabled(false);
    mstBoton.setEnabled(false);
    bSkeletonBoton.setEnabled(false);
    greedyTBoton.setEnabled(false);
    relativaBoton.setEnabled(false);

    // Clears any canvas selection before the run starts, then repaints.
    canvas.deseleccionar();
    canvas.repaint();

    // During the run only Stop, its menu item and Next step are enabled. Start is disabled so that
    // a second run cannot begin from the menu.
    abortarBoton.setEnabled(true);
    abortarMenu.setEnabled(true);
    iniciarBoton.setEnabled(true);
    iniciarMenu.setEnabled(false);
    configBoton.setEnabled(false);
    referenceBoton.setEnabled(false);
    verSRBoton.setEnabled(false);
    aristaBoton.setEnabled(false);
    nodoBoton.setEnabled(false);
    manualBoton.setEnabled(false);

    // All source, target, p, q, routing, Voronoi and spanner path buttons are disabled. abortar
    // derives again the ones that depend on other marks instead of enabling them outright.
    origenBoton.setEnabled(false);
    destinoBoton.setEnabled(false);
    pBoton.setEnabled(false);
    qBoton.setEnabled(false);
    greedyBoton.setEnabled(false);
    compassBoton.setEnabled(false);
    rcompassBoton.setEnabled(false);
    grecomBoton.setEnabled(false);
    voronoiBoton.setEnabled(false);
    voroBoton.setEnabled(false);
    face1Boton.setEnabled(false);
    face2Boton.setEnabled(false);
    gfgBoton.setEnabled(false);
    tlrBoton.setEnabled(false);
    dijkstraBoton.setEnabled(false);
    spanner1Boton.setEnabled(false);
    spanner2Boton.setEnabled(false);
  }

  public void abortar()
  {
    // Ends a step run and restores what iniciarAnimacion disabled. It is public and is also called
    // by the Stop menu item and abortarBoton; it calls canvas.abortar before touching any control.
    canvas.abortar();
    //activar menus
    archivo.setEnabled(true);
    editar.setEnabled(true);
    ayuda.setEnabled(true);
    ver.setEnabled(true);
    dinamicaMenu.setEnabled(true);
    iniciarMenu.setEnabled(true);
    //activar botones
    abrirBoton.setEnabled(true);
    nuevoBoton.setEnabled(true);
    guardarBoton.setEnabled(true);
    eliminarBoton.setEnabled(true);
    aleatoriaBoton.setEnabled(true);
    parBoton.setEnabled(true);
    ccBoton.setEnabled(true);
    incrementalBoton.setEnabled(true);
    deloneBoton.setEnabled(true);
    vecinosBoton.setEnabled(true);
    dirigidoBoton.setEnabled(true);
    gabrielBoton.setEnabled(true);
    yaoBoton.setEnabled(true);
    thetaBoton.setEnabled(true);
    skipBoton.setEnabled(true);
    ordenadoBoton.setEnabled(true);
    sinkBoton.setEnabled(true);
    vecinoBoton.setEnabled(true);
    localBoton.setEnabled(true);
    pgBoton.setEnabled(true);
    yaoyaoBoton.setEnabled(true);
    simmetrycyaoBoton.setEnabled(true);
    rpBoton.setEnabled(true);
    diryaoBoton.setEnabled(true);
    unitBoton.setEnabled(true);
    restDeloneBoton.setEnabled(true);
    halfSpaceBoton.setEnabled(true);
    thetaLambdaBoton.setEnabled(true);
    bSkeletonBoton.setEnabled(true);
    greedyTBoton.setEnabled(true);
    relativaBoton.setEnabled(true);
    // Stop and Next step return to disabled and Start to enabled, the reverse of the run setup.
    abortarBoton.setEnabled(false);
    abortarMenu.setEnabled(false);
    iniciarBoton.setEnabled(false);
    iniciarMenu.setEnabled(true);
    configBoton.setEnabled(true);
    referenceBoton.setEnabled(true);
    verSRBoton.setEnabled(true);

    // aristaBoton is not in this list; it is handled below together with the other buttons that
    // depend on the current marks.
    mstBoton.setEnabled(true);
    nodoBoton.setEnabled(true);

    manualBoton.setEnabled(true);
    origenBoton.setEnabled(true);
    destinoBoton.setEnabled(true);
    pBoton.setEnabled(true);
    qBoton.setEnabled(true);
    greedyBoton.setEnabled(true);
    compassBoton.setEnabled(true);
    rcompassBoton.setEnabled(true);
    grecomBoton.setEnabled(true);
    voronoiBoton.setEnabled(true);
    face1Boton.setEnabled(true);
    face2Boton.setEnabled(true);
    gfgBoton.setEnabled(true);
    dijkstraBoton.setEnabled(true);
    // Dependent buttons are recomputed from current marks: the edge tool needs exactly one visible
    // graph, theta-lambda routing needs the theta-lambda mark, Voronoi routing needs the Delaunay
    // mark, and the spanner paths follow habilitarSpanners.
    if (canvas.grafosVisibles() != 1) {
      aristaBoton.setEnabled(false);
    }
    else aristaBoton.setEnabled(true);
    if (thetaLambdaBoton.isSelected()) tlrBoton.setEnabled(true);
    else tlrBoton.setEnabled(false);
    if (deloneBoton.isSelected()) voroBoton.setEnabled(true);
    else voroBoton.setEnabled(false);
    // Marks set by the Start menu items, such as theta or Yao, take effect here, so the spanner
    // path buttons can become enabled when the run ends.
    habilitarSpanners();

  }
  /** Los caminos spanner se habilitan si alguno de los grafos theta, yao o dirigidos esta visible. */
  private void habilitarSpanners()
  {
    // With only Yao marked, the result is true and both path buttons are enabled. Unmarking Yao
    // with none of the other three marked disables both. Ordered theta, sink, Yao-Yao, symmetric
    // Yao and sparse spanner do not count.
    boolean spannerActivo = thetaBoton.isSelected() || yaoBoton.isSelected()
        || skipBoton.isSelected() || diryaoBoton.isSelected();
    spanner1Boton.setEnabled(spannerActivo);
    spanner2Boton.setEnabled(spannerActivo);
  }
  /**Devuelve la imagen ICONO correspondiente al fichero almacenado en path*/
  protected static ImageIcon createImageIcon(String path)
  {
    // The paths start with a slash, so Class.getResource resolves them from the class-path root,
    // not from the grafos package.
    Class thisClass = Geocomp.class;
    java.net.URL imgURL = thisClass.getResource(path);
    // A missing image prints a message and returns null. Callers still build their buttons and
    // menu items, which then show no icon.
    if (imgURL != null) return new ImageIcon(imgURL);
    else {
      System.err.println("Couldn't find file: " + path);
      return null;
    }
  }

  public void accion_nuevo()
  {
    // Shared by the New menu item and nuevoBoton. Only the canvas is reset, and toolbar marks and
    // enabled states are left as they are.
    canvas.nuevo();
    canvas.repaint();
   }

  void addComponente(Component comp, int gridx, int gridy, int gridw, int gridh, double weightx, double weighty, int fill, int anchor)
  {
    // Builds fresh constraints for one component, stores them on gridbag and adds the component to
    // the content pane. gridx and gridy pick the cell, the weights decide which row or column
    // takes extra space, and fill and anchor place the component inside its cell.
    Container c = getContentPane();
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = gridx;
    gbc.gridy = gridy;
    gbc.gridwidth = gridw;
    gbc.gridheight = gridh;
    gbc.weightx = weightx;
    gbc.weighty = weighty;
    gbc.fill = fill;
    gbc.anchor = anchor;
    // The constraints must be stored on the same layout object the content pane uses, or the
    // component would be placed with default constraints.
    gridbag.setConstraints(comp, gbc);
    c.add(comp);
  }


 /**
  * Rebuilds one button's 3-pixel border from the colour config now returns. tipo 0 selects graph
  * buttons by getColorGrafo index, 0 to 25; tipo 1 selects routing and spanner path buttons by
  * getColorRuteo index, 0 to 11. Any other tipo or index does nothing. For example, (8, 0)
  * recolours thetaBoton with getColorGrafo(8).
  */
 public void cambiarBordeBoton(int n,int tipo){
  if(tipo==0){
  switch(n){
     case 0: dirigidoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(0),3));break;
     case 1: gabrielBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(1),3));break;
     case 2: relativaBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(2),3));break;
     case 3: incrementalBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(3),3));break;
     case 4: deloneBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(4),3));break;
     case 5: restDeloneBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(5),3));break;
     case 6:voronoiBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(6),3));break;
     case 7: yaoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(7),3));break;
     case 8: thetaBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(8),3));break;
     case 9: unitBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(9),3));break;
     case 10: halfSpaceBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(10),3));break;
     case 11:thetaLambdaBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(11),3));break;
     case 12: mstBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(12),3));break;
     case 13: bSkeletonBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(13),3));break;
     case 14:greedyTBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(14),3));break;
     case 15: manualBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(15),3));break;
     case 16: skipBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(16),3));break;
     case 17: ordenadoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(17),3));break;
     case 18:sinkBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(18),3));break;
     case 19:vecinoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(19),3));break;
     case 20: localBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(20),3));break;
     case 21: pgBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(21),3));break;
     case 22: yaoyaoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(22),3));break;
     case 23: simmetrycyaoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(23),3));break;
     case 24:rpBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(24),3));break;
     case 25:diryaoBoton.setBorder(BorderFactory.createLineBorder(config.getColorGrafo(25),3));break;
    }
  }
  else if(tipo==1){
   // Indices 0 to 9 match the herramientaRuteo slots, and 10 and 11 are the p to q and q to p
   // spanner path buttons.
   switch(n){
     case 0: greedyBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(0),3));break;
     case 1:compassBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(1),3));break;
     case 2: rcompassBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(2),3));break;
     case 3:grecomBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(3),3));break;
     case 4: voroBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(4),3));break;
     case 5:face1Boton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(5),3));break;
     case 6: face2Boton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(6),3));break;
     case 7: gfgBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(7),3));break;
     case 8:tlrBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(8),3));break;
     case 9: dijkstraBoton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(9),3));break;
     case 10: spanner1Boton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(10),3));break;
     case 11: spanner2Boton.setBorder(BorderFactory.createLineBorder(config.getColorRuteo(11),3));break;
    }

  }
 }
 public void recalcula(int g){
     // Passes the graph number straight to canvas.recalcula; nothing in this class changes.
     canvas.recalcula(g);
    }
 public void verManual(){
  // Marks manualBoton and paints its border, but unlike the button's own listener it does not call
  // canvas.ver. It then applies the one-visible-graph rule to the edge tool. It never unmarks the
  // button.
  manualBoton.setSelected(true);
  manualBoton.setBorderPainted(true);
  if (canvas.grafosVisibles() != 1) {
      aristaBoton.setEnabled(false);
    }
    else aristaBoton.setEnabled(true);

 }

 public int getPathSelected(){
 // Index last chosen in the ratio selector, one of A_D, SP_D or SPG_D. It stays SPG_D until the
 // user changes the combo.
 return pathSelected;
 }
 public int getGrafo(){
  // Returns a code for the first marked of four buttons, checked in this order: Yao gives 1, theta
  // 2, directed theta 3, nearest point graph 4, and none gives 0. With Yao and theta both marked,
  // the result is 1.
  int valor=0;
  if(yaoBoton.isSelected()) valor=1;
  else if(thetaBoton.isSelected()) valor=2;
  else if(skipBoton.isSelected()) valor=3;
  else if(dirigidoBoton.isSelected()) valor=4;
     return valor;

  }
}
