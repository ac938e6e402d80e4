/*
 * Builds a two-tab settings dialog that stores drawing parameters for each kind of proximity graph
 * and each routing method, and hands them to a Geocomp through getters. Arrays sized NGRAPHS or
 * NROUTING are indexed by a position in graphCombo or routingCombo, so the order of graphList must
 * follow the *_G codes and the order of routingList must follow the *_R codes. The constructor
 * wires every control. Choosing a graph rebuilds graphPanel from shared sub-panels and restores
 * that graph's stored settings. Each radio button, checkbox or slider then writes into the slot of
 * the currently selected graph and calls geoc.recalcula and geoc.repaint. Colors are chosen
 * through a ColorDialog opened by the Change buttons, and setColor stores a color for whichever
 * entry is selected on the tab in front.
 */
package grafos;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.NumberFormatter;

/**
 * Most settings are kept per graph, with one slot per graph code. Beta (betaI/betaD), t (pgI/pgD)
 * and rp are single fields, so every graph that shows those panels shares the same value.
 */
public class Config extends JDialog {

  /**
   * Sector codes are indexes 0..5 into sectorBotonVector and into the bound text table, not sector
   * counts. For example, the "12 sectores (Pi / 6)" button stores SECTOR_PI_SEXTOS, so getSector
   * returns 3.
   */
  public static final int SECTOR_PI_MEDIOS=0, SECTOR_PI_TERCIOS=1, SECTOR_PI_CUARTOS=2, SECTOR_PI_SEXTOS=3, SECTOR_PI_OCTAVOS=4, SECTOR_PI_DOCEAVOS=5;
  /**
   * Only ORDEN_1 and ORDEN_2 have buttons, and the listeners in this class write no other order
   * code into orden.
   */
  public static final int ORDEN_1 =0, ORDEN_2 =1, ORDEN_3=2, ORDEN_4=3;
  /**
   * Each code is one below the number on its button: choosing "K = 3" stores LOCAL_3, which is 2,
   * and getLocal returns that 2.
   */
  public static final int LOCAL_1 =0, LOCAL_2 =1, LOCAL_3=2;
  /**
   * Each code is two below the number on its button: "K = 2" stores 0 and "K = 4" stores 2, so
   * getK returns the code rather than the count.
   */
  public static final int K_2 =0, K_3 =1, K_4=2;
  /**
   * These bounds cover only the integer part of t. The tenths come from pgDSlider (0..9), so getPG
   * ranges from 1.0 to 19.9.
   */
  public static final int PG_MIN=1, PG_MAX=19, PG_DEFAULT=1;
  /**
   * Range of the single shared rp value set by rpSlider and returned by getRP.
   */
  public static final int RP_MIN=1, RP_MAX=30, RP_DEFAULT=5;
  /**
   * Radius range of unitSlider. That slider is shown only for the Unit Disk and Restricted
   * Delaunay graphs, and both store their own radius in unit[].
   */
  public static final int UNIT_MIN=0, UNIT_MAX=400, UNIT_DEFAULT=200;
  public static final int REST_DELONE_MIN=0, REST_DELONE_MAX=400, REST_DELONE_DEFAULT=200;
  /**
   * Theta is an integer slider value. Snapping to ticks spaced 5 apart keeps it a multiple of 5
   * between 0 and 90.
   */
  public static final int TL_THETA_MIN=0, TL_THETA_MAX=90, TL_THETA_DEFAULT=45;
  /**
   * Lambda is handled as a percent. The slider value 75 is displayed as 0.75 but stored, and
   * returned by getLambda, as 75.
   */
  public static final int TL_LAMBDA_MIN=50, TL_LAMBDA_MAX=100, TL_LAMBDA_DEFAULT=75;
  /**
   * Integer part of beta only. betaDSlider adds tenths 0..9, so getBeta ranges from 0.0 to 20.9.
   */
  public static final int BETA_MIN=0, BETA_MAX=20, BETA_DEFAULT=1;

  /**
   * These equal the number of buttons wired below for order, k and local: 2, 3 and 3.
   */
  public static final int NORDEN = 2 , NK=3, NLOCAL=3;
  /**
   * graphList has NGRAPHS (26) entries and routingList has NROUTING (12), so every combo index
   * falls inside the arrays sized by these constants.
   */
  public static final int NGRAPHS = 26, NROUTING = 12;
  /**
   * Each graph code equals the position of its name in graphList. The same number serves as the
   * combo index, as the index into every per-graph array, and as the case label in the combo
   * listener's switch.
   */
  public static final int NEAREST_P_G=0, GABRIEL_G=1, RELATIVE_N_G=2, INCREMENTAL_T_G=3,
                DELAUNAY_T_G=4, REST_DELONE_G=5, VORONOI_G=6, YAO_G=7, THETA_G=8, UNIT_DISK_G=9,
                HALF_SPACE_G=10, THETA_LAMBDA_G=11, MST_G=12, BSKELETON_G=13, GREEDY_T_G=14,
                MANUAL_G=15, SKIP_LIST_G=16, ORDERER_G=17, SINK_G=18, VECINO_G=19,
                LOCAL_G=20, PG_G=21, YAOYAO_G=22, SIM_G=23, RP_G=24, DIRYAO_G=25;
   /**
    * Each routing code equals the position of its name in routingList and is used to index
    * coloresRuteo.
    */
   public static final int GREEDY_R = 0, COMPASS_R = 1, RCOMPASS_R = 2, GCOMPASS_R = 3, VORONOI_R = 4,
                FACE1_R = 5, FACE2_R = 6, GFG_R = 7, TL_R=8, DIJKSTRA_R = 9, SPANNER1_R = 10,
                SPANNER2_R = 11 ;
   /**
    * Sector code per graph. It is read by getSector with the caller's graph code and written by
    * the sector buttons at graphCombo's current index.
    */
   private int[] sector = new int[NGRAPHS];
   /**
    * Radius per graph. Only slots 5 and 9 are set explicitly, and only while those graphs are
    * selected can unitSlider write here.
    */
   private int[] unit = new int[NGRAPHS];
   /**
    * Declared double, but the slider listener stores the integer percent, such as 75.0, not the
    * displayed fraction.
    */
   private double[] lambda = new double[NGRAPHS];
   private int[] theta = new int[NGRAPHS];
   /**
    * Intersection flag per graph. The checkbox listener toggles it instead of copying the box
    * state, so the box and this flag must be kept in step by the combo listener.
    */
   private boolean[] intersec = new boolean[NGRAPHS];
   private int[] orden = new int[NGRAPHS];
   private int[] k = new int[NGRAPHS];
   private int[] local = new int[NGRAPHS];
   /**
    * pgD starts at 1 to match pgDSlider's initial value, so t begins at 1 + 1/10.0 = 1.1, the
    * value also put in pgTextField. betaD starts at 0, giving beta 1.0.
    */
   private int pgI=PG_DEFAULT, pgD=1, rp=RP_DEFAULT, betaI=BETA_DEFAULT, betaD=0;
   private int[] bound = new int[NGRAPHS]; // stretch factor ub
   /**
    * The constructor assigns every one of the 26 graph slots and 12 routing slots, so the color
    * getters return a color for any index in range.
    */
   private Color[] coloresGrafo = new Color[NGRAPHS];
   private Color[] coloresRuteo = new Color[NROUTING];
   /**
    * Tab 0 is "Graphs" and tab 1 is "Routing", by the order of the addTab calls. setColor picks
    * its target array from this tab number.
    */
   private JTabbedPane panel = new JTabbedPane();
   private JPanel graphPanel = new JPanel();
   private JPanel routingPanel = new JPanel();
   private ButtonGroup sectorBotones = new ButtonGroup();
   /**
    * Indexed by sector code, so a stored code selects its button directly, as in
    * sectorBotonVector[s].
    */
   private JRadioButton[] sectorBotonVector = new JRadioButton[6];
   private JRadioButton piMediosBoton, piTerciosBoton, piCuartosBoton, piSextosBoton, piOctavosBoton, piDoceavosBoton;
   private JCheckBox cbBoton;
   private JPanel intersecPanel = new JPanel();
   private JPanel boundPanel = new JPanel();
   private JPanel orderPanel = new JPanel();
   private JPanel kPanel = new JPanel();
   private JPanel localPanel = new JPanel();
   private ButtonGroup ordenBotones = new ButtonGroup();
   private JRadioButton orden1Boton, orden2Boton, orden3Boton, orden4Boton;
   /**
    * Four slots, but only slots 0 and 1 receive buttons, matching the two order codes that are
    * ever stored.
    */
   private JRadioButton[] ordenBotonVector = new JRadioButton[4];
   private ButtonGroup kBotones = new ButtonGroup();
   private JRadioButton k2Boton, k3Boton, k4Boton;
   private ButtonGroup localBotones = new ButtonGroup();
   private JRadioButton local1Boton, local2Boton, local3Boton;
   /**
    * Indexed by K_ code, so k[g] selects the matching button.
    */
   private JRadioButton[] kBotonVector = new JRadioButton[3];
   /**
    * Indexed by LOCAL_ code, so local[g] selects the matching button.
    */
   private JRadioButton[] localBotonVector = new JRadioButton[3];
   private JPanel pgPanel = new JPanel();
   /**
    * Two sliders make up t: integer part 1..19 and tenths 0..9. The tenths slider starts at 1,
    * which agrees with the field pgD.
    */
   private JSlider pgISlider  = new JSlider(JSlider.HORIZONTAL, PG_MIN, PG_MAX, PG_DEFAULT), pgDSlider  = new JSlider(JSlider.HORIZONTAL, 0, 9, 1);
   private JPanel rpPanel = new JPanel();
   private JSlider rpSlider  = new JSlider(JSlider.HORIZONTAL, RP_MIN, RP_MAX, RP_DEFAULT);
   private JPanel sectorPanel = new JPanel();
   private JPanel unitPanel = new JPanel();
   private JPanel lambdaPanel = new JPanel();
   private JPanel thetaPanel = new JPanel();
   private JPanel betaPanel = new JPanel();
   private JSlider unitSlider  = new JSlider(JSlider.HORIZONTAL, UNIT_MIN, UNIT_MAX, UNIT_DEFAULT);
   private JSlider lambdaSlider  = new JSlider(JSlider.HORIZONTAL, TL_LAMBDA_MIN, TL_LAMBDA_MAX, TL_LAMBDA_DEFAULT);
   private JSlider thetaSlider  = new JSlider(JSlider.HORIZONTAL, TL_THETA_MIN, TL_THETA_MAX, TL_THETA_DEFAULT);
   /**
    * Integer part 0..20 and tenths 0..9 of the shared beta. The tenths slider starts at 0, which
    * agrees with the field betaD.
    */
   private JSlider betaISlider  = new JSlider(JSlider.HORIZONTAL, BETA_MIN, BETA_MAX, BETA_DEFAULT), betaDSlider  = new JSlider(JSlider.HORIZONTAL, 0, 9, 0);
   private JFormattedTextField unitTextField, lambdaTextField, thetaTextField, betaTextField, pgTextField,
                                rpTextField;
   /**
    * Display-only field holding the text chosen for the selected sector code. It is filled with
    * setText, never setValue.
    */
   private  JFormattedTextField  boundTextField;
   /**
    * Display names in graph-code order. Inserting or moving an entry shifts every index used by
    * the arrays and the switch.
    */
   private String[] graphList = { "Nearest Point graph", "Gabriel graph", "Relative Neighbourhood graph",
                "Incremental triangulation", "Delaunay triangulation", "Restricted Delaunay graph", "Voronoi graph", "Yao graph", "Theta graph",
                "Unit Disk graph", "Half-space proximal graph", "Theta-Lambda graph",
                "Minimal spanning tree", "Beta-Skeleton", "Greedy triangulation", "Manual graph", "Directed theta graph",
                "Ordered theta graph", "Sink spanner", "K-nearest neighbor", "Local-k MST", "Path Greedy Algorithm",
                "Yao Yao Structure", "Simmetryc Yao Graph", "Sparse Spanner (k)", "Directed Yao Graph" };
   /**
    * Display names in routing-code order, one per slot of coloresRuteo.
    */
   private String[] routingList = { "Greedy routing", "Compass routing", "Random Compass routing", "Hybrid Greedy-Compass routing",
                  "Voronoi routing", "Face routing (1)", "Face routing (2)", "Greedy-Face-Greedy routing", "Theta-lambda routing",
                  "Shortest path(Dijkstra)","Spanner path p->q", "Spanner path q -> p" };
   private JComboBox graphCombo = new JComboBox(graphList), routingCombo = new JComboBox(routingList);
   private JPanel rcolorPanel = new JPanel();
   private JButton rcolorBoton = new JButton() ;
   private JPanel rcolorBox = new JPanel();
   private JPanel gcolorPanel = new JPanel();
   private JButton gcolorBoton = new JButton() ;
   private JPanel gcolorBox = new JPanel();
   /**
    * Shared by both Change buttons. It is given this dialog when it is created.
    */
   private ColorDialog elegirColorDialogo;
   /**
    * Target of every recalcula, repaint and cambiarBordeBoton call made when a setting changes.
    */
   private Geocomp geoc;

  /** Crea un dialogo configuracion
      @param owner El frame sobre el cual aparece el dialogo
      @param title El titulo que ve desplegado el dialogo
      @param modal Si tiene el atributo modal
   */
  public Config(Frame owner, String title, boolean modal, Geocomp g) {
    super(owner, title, modal);
    geoc = g;
    // Created before any control exists. It is only shown later, by the Change button listeners.
    elegirColorDialogo = new ColorDialog(owner, "Choose color", true, this); 
    // Graphs that use sectors start at code 0 (Pi / 2). Java already zero-fills int arrays, so
    // these assignments restate that start value.
    sector[7] = 0;
    sector[8] = 0;
    sector[16] = 0;
    sector[17] = 0;
    orden[ 17]=0;
    sector[ 18]=0;
    k [19] = 0;
    local [20] = 0;
    sector[22] = 0;
    sector[23] = 0;
    sector[25] = 0;
    // Restricted Delaunay (5) and Unit Disk (9) start at 200, equal to unitSlider's initial
    // UNIT_DEFAULT, so the first time either is shown setValue changes nothing and fires no event.
    unit[ 9] = 200;
    unit[5] = 200;
    // Theta-Lambda (11) starts at 45 and 75, the same values thetaSlider and lambdaSlider are
    // built with.
    theta[11]= 45;
    lambda[11]= 75;
    // All 26 graph slots get a color, some below through an RGB to HSB round trip that yields the
    // same color as the given red, green and blue.
    coloresGrafo[0] =Color.BLACK;
     coloresGrafo[1] =Color.ORANGE;
     coloresGrafo[2] =Color.MAGENTA;
     coloresGrafo[3] =Color.GREEN;
     coloresGrafo[4] =Color.RED;
     coloresGrafo[6] =Color.BLUE;
     coloresGrafo[7] =Color.CYAN;
     coloresGrafo[8] =Color.LIGHT_GRAY;
     coloresGrafo[16] =Color.LIGHT_GRAY;
     coloresGrafo[17] =Color.ORANGE;
     coloresGrafo[18]=Color.BLUE;
     coloresGrafo[19]=Color.MAGENTA;
     coloresGrafo[20]=Color.GREEN;
     coloresGrafo[21]=Color.GRAY;
     coloresGrafo[22]=Color.ORANGE;
     coloresGrafo[23]=Color.GREEN;
     coloresGrafo[24]=Color.BLUE;
     coloresGrafo[25]=Color.CYAN;
     coloresGrafo[9]=Color.PINK;
     coloresGrafo[5]=Color.DARK_GRAY;
     float[] hsb = new float[3];
     // RGBtoHSB fills the float[3] it is given with hue, saturation and brightness in 0..1, and
     // getHSBColor turns those back into a Color.
     Color.RGBtoHSB(150,70,220,hsb);
     coloresGrafo[10]=Color.getHSBColor(hsb[0],hsb[1],hsb[2]);
     hsb = new float[3];
     Color.RGBtoHSB(50,170,220,hsb);
     coloresGrafo[11]=Color.getHSBColor(hsb[0],hsb[1],hsb[2]);
     hsb = new float[3];
     Color.RGBtoHSB(128,100,50,hsb);
     coloresGrafo[12]=Color.getHSBColor(hsb[0],hsb[1],hsb[2]);    
     hsb = new float[3];
     Color.RGBtoHSB(170,140,80,hsb);
     coloresGrafo[13]=Color.getHSBColor(hsb[0],hsb[1],hsb[2]);    
     hsb = new float[3];
     Color.RGBtoHSB(100,170,100,hsb);
     coloresGrafo[15]=Color.getHSBColor(hsb[0],hsb[1],hsb[2]);    
     hsb = new float[3];
     Color.RGBtoHSB(200,35,110,hsb);
     coloresGrafo[14]=Color.getHSBColor(hsb[0],hsb[1],hsb[2]);
     
     // All 12 routing slots are filled, 0 to 11. Slots 7 and 8 are built from the same RGB triple
     // and so get the same color.
     coloresRuteo[0] =Color.MAGENTA;
     coloresRuteo[1] =Color.ORANGE;
     coloresRuteo[2] =Color.BLUE;
     hsb = new float[3];
     Color.RGBtoHSB(0,150,0,hsb);
     coloresRuteo[3] =Color.getHSBColor(hsb[0],hsb[1],hsb[2]);
     coloresRuteo[4] =Color.BLACK;
     coloresRuteo[5] =Color.GREEN;
     coloresRuteo[6] =Color.PINK;
     hsb = new float[3];
     Color.RGBtoHSB(150,150,100,hsb);
     coloresRuteo[7] =Color.getHSBColor(hsb[0],hsb[1],hsb[2]);
     hsb = new float[3];
     Color.RGBtoHSB(150,150,100,hsb);
     coloresRuteo[8] =Color.getHSBColor(hsb[0],hsb[1],hsb[2]);
     coloresRuteo[9] =Color.CYAN;
     coloresRuteo[10] =Color.BLACK;
     coloresRuteo[11] =Color.RED;
     // Every graph starts without the intersection, the same state the checkbox has when it is
     // created.
     for(int i = 0; i < NGRAPHS; i ++)
       intersec[i] = false;
     // comboBox para escojer el grafo
    graphCombo.setMaximumSize(new Dimension(160, 24));
    graphCombo.setAlignmentX(CENTER_ALIGNMENT);
    // Selecting index 0 before the listener is attached fires no event. That is why graphPanel is
    // assembled by hand further down for graph 0.
    graphCombo.setSelectedIndex(0);
    graphCombo.addActionListener(
      new ActionListener() {
         // Runs after the selection has changed, so getSelectedIndex here, and in any listener
         // this triggers, returns the new graph. It reads all stored settings for that graph and
         // then rebuilds graphPanel, each layout starting with spacing and the combo itself.
         public void actionPerformed(ActionEvent e) {
            JComboBox cb = (JComboBox) e.getSource();
            int indice = cb.getSelectedIndex();
            // s is a sector code from 0 to 5. It indexes both the bound text table and
            // sectorBotonVector.
            int s = sector[indice];
            // setSelected below fires no sector listener, so the bound of the stored sector is set here.
            boundTextField.setText(new String[]{"Infinity","Infinity","4.262","2.073","1.64","1.353"}[s]);
            int o = orden[indice];
            int ka = k[indice];
            int loc = local[indice];
            boolean inter = intersec[indice];
            // The swatch always shows the stored color of the newly chosen graph, even for layouts
            // that do not show the color panel in the same place.
            Color color = coloresGrafo[indice];
            gcolorBox.setBackground(color);
            // The sub-panels are single shared instances. Emptying graphPanel first lets the same
            // sectorPanel, intersecPanel and others be added again for whichever graph is now
            // chosen.
            graphPanel.removeAll();
            panel.repaint();
            switch(indice) {
               // Layouts with only the combo and the color panel are used for this graph and for
               // Voronoi, Delaunay, incremental triangulation, MST, greedy triangulation and the
               // manual graph, since they store no parameters here.
               case NEAREST_P_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  break;
               case VORONOI_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  break;

               case DELAUNAY_T_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  break;
               case INCREMENTAL_T_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  break;
               // Restricted Delaunay and Unit Disk share unitPanel and unitSlider. The slider is
               // moved to this graph's own radius.
               case REST_DELONE_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(unitPanel);
                  unitPanel.setBorder(BorderFactory.createTitledBorder("Radius"));
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  // If the stored radius differs from the slider's position, setValue fires the
                  // change listener. That listener writes the same value back into unit[indice],
                  // updates the text field and calls recalcula. For example, with unit[9]=300 and
                  // unit[5]=200, switching from 9 to 5 recalculates graph 5 at radius 200.
                  unitSlider.setValue(unit[indice]);
                  break;
               case UNIT_DISK_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(unitPanel);
                  unitPanel.setBorder(BorderFactory.createTitledBorder("Radius"));
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  unitSlider.setValue(unit[indice]);
                  break;
               // Graphs that use sectors show the intersection box, the sector buttons and the
               // bound field, and have their stored sector and intersection state restored.
               // Neither restore calls recalcula.
               case YAO_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(sectorPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(boundPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  sectorBotonVector[s].setSelected(true);
                  // The box must show the stored flag because its listener flips intersec rather
                  // than reading the box. JCheckBox.setSelected fires no action event, so this
                  // restore does not flip the flag.
                  cbBoton.setSelected(inter);
                  break;
               case THETA_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(sectorPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(boundPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  sectorBotonVector[s].setSelected(true);
                  cbBoton.setSelected(inter);
                  break;
               case YAOYAO_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(sectorPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(boundPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  sectorBotonVector[s].setSelected(true);
                  cbBoton.setSelected(inter);
                  break;
               case SIM_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(sectorPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(boundPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  sectorBotonVector[s].setSelected(true);
                  cbBoton.setSelected(inter);
                  break;
               case DIRYAO_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(sectorPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(boundPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  sectorBotonVector[s].setSelected(true);
                  cbBoton.setSelected(inter);
                  break;

               // Half-space graph has only the intersection option.
               case HALF_SPACE_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  cbBoton.setSelected(inter);
                  break;
               // pgPanel shows the shared t value. There is no per-graph slot, so nothing is
               // restored here.
               case PG_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(pgPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel );
                  cbBoton.setSelected(inter);
                  break;
               // rpPanel shows the shared rp value, so nothing is restored.
               case RP_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(rpPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel );
                  cbBoton.setSelected(inter);
                  break;
               case SKIP_LIST_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(sectorPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(boundPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  sectorBotonVector[s].setSelected(true);
                  cbBoton.setSelected(inter);
                  break;
               // The ordered variant adds the order panel after the sector controls. o is 0 or 1,
               // the only filled slots of ordenBotonVector.
               case ORDERER_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(sectorPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(boundPanel);
                  sectorBotonVector[s].setSelected(true);
                  cbBoton.setSelected(inter);
                  graphPanel.add(orderPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  ordenBotonVector[o].setSelected(true);
                  break;
               // betaPanel shows the shared beta, so no value is restored.
               case BSKELETON_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(betaPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel );
                  cbBoton.setSelected(inter);
                  break;
               case GABRIEL_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  cbBoton.setSelected(inter);
                  break;
               case RELATIVE_N_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  cbBoton.setSelected(inter);
                  break;
               case SINK_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(sectorPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(boundPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  sectorBotonVector[s].setSelected(true);
                  cbBoton.setSelected(inter);
                  break;
               // ka is 0..2, matching the three K buttons.
               case VECINO_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(kPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  kBotonVector[ka].setSelected(true);
                  cbBoton.setSelected(inter);
                  break;
               // The intersection panel is not added here, but the hidden checkbox is still set to
               // this graph's flag so it is correct when another layout shows it.
               case LOCAL_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(localPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  localBotonVector[loc].setSelected(true);
                  cbBoton.setSelected(inter);
                  break;
               case MST_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  break;
               case GREEDY_T_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  break;
               case MANUAL_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  break;
               // The theta slider is restored from theta[11]. A change of position fires its
               // listener, which recalculates. The lambda slider is left where it is.
               case THETA_LAMBDA_G:
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(graphCombo);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(intersecPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(thetaPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(lambdaPanel);
                  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
                  graphPanel.add(gcolorPanel);
                  thetaSlider.setValue(theta[indice]);
                  cbBoton.setSelected(inter);
                  break;
            }
         }
      }
  );

  // The button labels give sector counts, but each listener below stores the sector code.
  piMediosBoton = new JRadioButton("     4 sectores (Pi / 2)     ", null);
  piTerciosBoton = new JRadioButton("     6 sectores (Pi / 3)     ", null);
  piCuartosBoton = new JRadioButton("     8 sectores (Pi / 4)     ", null);
  piSextosBoton = new JRadioButton("     12 sectores (Pi / 6)     ", null);
  piOctavosBoton = new JRadioButton("     16 sectores (Pi / 8)     ", null);
  piDoceavosBoton = new JRadioButton("     24 sectores (Pi / 12)     ", null);
  piMediosBoton.addActionListener(
    new ActionListener(){
         // Stores the code for the graph selected in the combo, then shows the bound text for that
         // code. It uses the same mapping as the table in the combo listener, so both paths show
         // the same text for a code.
         public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            sector[indice] = SECTOR_PI_MEDIOS;
            boundTextField.setText("Infinity");
            geoc.recalcula(graphCombo.getSelectedIndex()); 
            geoc.repaint();
        }
    }
   );
  piTerciosBoton.addActionListener(
    new ActionListener(){
         public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            sector[indice] = SECTOR_PI_TERCIOS;
            boundTextField.setText("Infinity");
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
    }
   );
  piCuartosBoton.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            sector[indice] = SECTOR_PI_CUARTOS;
            // Code 2 (8 sectors) shows "4.262", the same entry the combo listener picks with index
            // 2.
            boundTextField.setText("4.262");
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
    }
   );
  piSextosBoton.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            sector[indice] = SECTOR_PI_SEXTOS;
            boundTextField.setText("2.073");
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
    }
   );
  piOctavosBoton.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            sector[indice] = SECTOR_PI_OCTAVOS;
            boundTextField.setText("1.64");
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
    }
   );
  piDoceavosBoton.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            sector[indice] = SECTOR_PI_DOCEAVOS;
            boundTextField.setText("1.353"); 
            geoc.recalcula(graphCombo.getSelectedIndex());
		geoc.repaint();
        }
    }
   );
  // Created after the combo listener that refers to it. That works because listeners read the
  // field only when an event arrives, after construction ends.
  cbBoton = new JCheckBox("Intersection with Unit Disk Graph", null);
  cbBoton.addActionListener(
    new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // Only this checkbox is registered, so the test always passes here.
            if (source == cbBoton) {
               int indice = graphCombo.getSelectedIndex(); 
               // Flipping assumes the stored flag matched the box before the click, which the
               // combo listener keeps true.
               intersec[indice] = ! intersec[indice];
               geoc.recalcula(graphCombo.getSelectedIndex());
               geoc.repaint();
            }
        }
   });
  // Only two order buttons exist; they store ORDEN_1 (0) and ORDEN_2 (1).
  orden1Boton = new JRadioButton("Special order", null);
  orden2Boton = new JRadioButton("Random order", null);
  orden1Boton.addActionListener(
   new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            orden[indice] = ORDEN_1;
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
   }
  );
  orden2Boton.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            orden[indice] = ORDEN_2;
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
    }
   );
  // Button labels are two above the stored K_ code.
  k2Boton = new JRadioButton("K = 2", null);
  k3Boton = new JRadioButton("K = 3", null);
  k4Boton = new JRadioButton("K = 4", null);
  k2Boton.addActionListener(
   new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            k[indice] = K_2;
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
   }
  );
  k3Boton.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            k[indice] = K_3;
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
    }
   );
  k4Boton.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            k[indice] = K_4;
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
    }
   );
  // Button labels are one above the stored LOCAL_ code.
  local1Boton = new JRadioButton("K = 1", null);
  local2Boton = new JRadioButton("K = 2", null);
  local3Boton = new JRadioButton("K = 3", null);
  local1Boton.addActionListener(
   new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            local[indice] = LOCAL_1;
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
   }
  );
  local2Boton.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            local[indice] = LOCAL_2;
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
    }
   );
  local3Boton.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            int indice = graphCombo.getSelectedIndex();
            local[indice] = LOCAL_3;
            geoc.recalcula(graphCombo.getSelectedIndex());
            geoc.repaint();
        }
    }
   );

  // Integer formatter limited to 0..400. It is also given to boundTextField further down.
  NumberFormat numberFormat = NumberFormat.getIntegerInstance();
  NumberFormatter formatter = new NumberFormatter(numberFormat);
  formatter.setMinimum(new Integer(UNIT_MIN));
  formatter.setMaximum(new Integer(UNIT_MAX));
  unitTextField = new JFormattedTextField(formatter);
  unitTextField.setValue(new Integer(UNIT_DEFAULT));
  unitTextField.setColumns(5);
  unitTextField.setMaximumSize(new Dimension(40, 20));
  unitTextField.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  // Not focusable, so the text only changes when the slider listener sets it.
  unitTextField.setFocusable(false);
  unitSlider.setMajorTickSpacing(50);
  unitSlider.setMinorTickSpacing(10);
  unitSlider.setPaintTicks(true);
  unitSlider.setPaintLabels(true);
  // Reacts only once the knob is released, when getValueIsAdjusting is false, so a drag causes one
  // recalculation. Programmatic setValue calls also arrive as non-adjusting events.
  class SliderListener implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      JSlider source = (JSlider)e.getSource();
      if (!source.getValueIsAdjusting()) {
        int num = source.getValue();
	 // Stores the radius under whichever graph is selected, which is 5 or 9 when the slider is
	 // visible.
	 unit[graphCombo.getSelectedIndex()] = num;
	 unitTextField.setValue(new Integer(num));
        geoc.recalcula(graphCombo.getSelectedIndex());
        geoc.repaint();
      }
    }
  }
  unitSlider.addChangeListener(new SliderListener());
  unitPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  unitPanel.setLayout(new BoxLayout(unitPanel, BoxLayout.Y_AXIS));
  unitPanel.setBorder(BorderFactory.createTitledBorder("Radius"));
  unitPanel.add(unitTextField);
  unitPanel.add(Box.createRigidArea(new Dimension (10, 5)));
  unitPanel.add(unitSlider);

  NumberFormat numberFormatTheta = NumberFormat.getIntegerInstance();
  NumberFormatter formatterTheta = new NumberFormatter(numberFormatTheta);
  formatterTheta.setMinimum(new Integer(TL_THETA_MIN));
  formatterTheta.setMaximum(new Integer(TL_THETA_MAX));
  thetaTextField = new JFormattedTextField(formatterTheta);
  thetaTextField.setValue(new Integer(TL_THETA_DEFAULT));
  thetaTextField.setColumns(5);
  thetaTextField.setMaximumSize(new Dimension(40, 20));
  thetaTextField.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  thetaTextField.setFocusable(false);
  thetaSlider.setMajorTickSpacing(10);
  thetaSlider.setMinorTickSpacing(5);
  thetaSlider.setPaintTicks(true);
  thetaSlider.setPaintLabels(true);
  // Snapping to minor ticks spaced 5 apart means a released value such as 43 is moved to 45.
  thetaSlider.setSnapToTicks(true);
  class SliderListenerTheta implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      JSlider source = (JSlider)e.getSource();
      if (!source.getValueIsAdjusting()) {
        int num = source.getValue();
	 // Stores the angle under the selected graph, which is 11 while the theta panel is shown.
	 theta[graphCombo.getSelectedIndex()] = num;
	 thetaTextField.setValue(new Integer(num));
        geoc.recalcula(graphCombo.getSelectedIndex());
        geoc.repaint();
      }
    }
  }
  thetaSlider.addChangeListener(new SliderListenerTheta());
   thetaPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
   thetaPanel.setLayout(new BoxLayout(thetaPanel, BoxLayout.Y_AXIS));
   thetaPanel.setBorder(BorderFactory.createTitledBorder("Theta"));
   thetaPanel.add(thetaTextField);
   thetaPanel.add(Box.createRigidArea(new Dimension (10, 5)));
   thetaPanel.add(thetaSlider);

  // Decimal formatter, because beta has a tenths part.
  NumberFormat numberFormatBeta = NumberFormat.getNumberInstance();
  NumberFormatter formatterBeta = new NumberFormatter(numberFormatBeta);
  formatterBeta.setMinimum(new Double(BETA_MIN));
  formatterBeta.setMaximum(new Double(BETA_MAX));
  betaTextField = new JFormattedTextField(formatterBeta);
  betaTextField.setValue(new Double(BETA_DEFAULT));
  betaTextField.setColumns(5);
  betaTextField.setMaximumSize(new Dimension(60, 20));
  betaTextField.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  // Unlike the other value fields, this one can take focus.
  betaTextField.setFocusable(true);
  betaISlider.setMajorTickSpacing(5);
  betaISlider.setMinorTickSpacing(1);
  betaISlider.setPaintTicks(true);
  betaISlider.setPaintLabels(true);
  betaISlider.setSnapToTicks(true);
  // Combines both sliders into the displayed value. For example, betaI 2 and betaD 3 give 2 +
  // 3/10.0 = 2.3, the same sum getBeta returns.
  class SliderListenerBetaI implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      JSlider source = (JSlider)e.getSource();
      if (!source.getValueIsAdjusting()) {
        int num = source.getValue();
	 // beta is shared by every graph, so no index is used.
	 betaI = num;
	 betaTextField.setValue(new Double(betaI+(betaD/10.0)));
        geoc.recalcula(graphCombo.getSelectedIndex());
        geoc.repaint();
      }
    }
    }
  betaISlider.addChangeListener(new SliderListenerBetaI());
  betaDSlider.setMajorTickSpacing(2);
  betaDSlider.setMinorTickSpacing(1);
  betaDSlider.setPaintTicks(true);
  betaDSlider.setPaintLabels(false);
  betaDSlider.setSnapToTicks(true);
  class SliderListenerBetaD implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      JSlider source = (JSlider)e.getSource();
      if (!source.getValueIsAdjusting()) {
        int num = source.getValue();
	 // Only the tenths change; betaI keeps its last integer value.
	 betaD = num;
	 betaTextField.setValue(new Double(betaI+(betaD/10.0)));
        geoc.recalcula(graphCombo.getSelectedIndex());
        geoc.repaint();
      }
    }
    }
  betaDSlider.addChangeListener(new SliderListenerBetaD());
   betaPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
   betaPanel.setLayout(new BoxLayout(betaPanel, BoxLayout.Y_AXIS));
   betaPanel.setBorder(BorderFactory.createTitledBorder("Beta"));
   betaPanel.add(betaTextField);
   betaPanel.add(betaISlider);
   betaPanel.add(betaDSlider);

  // Locale number format, so the field shows fractions such as 0.75.
  DecimalFormat numberFormatLambda = (DecimalFormat)NumberFormat.getInstance();
  NumberFormatter formatterLambda = new NumberFormatter(numberFormatLambda);
  formatterLambda.setMinimum(new Integer(TL_LAMBDA_MIN));
  formatterLambda.setMaximum(new Integer(TL_LAMBDA_MAX));
  lambdaTextField = new JFormattedTextField(formatterLambda);
  // The field shows the percent divided by 100: the default 75 appears as 0.75.
  lambdaTextField.setValue(new Double(TL_LAMBDA_DEFAULT/(double)100));
  lambdaTextField.setColumns(5);
  lambdaTextField.setMaximumSize(new Dimension(40, 20));
  lambdaTextField.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  lambdaTextField.setFocusable(false);
  lambdaSlider.setMajorTickSpacing(5);
  lambdaSlider.setMinorTickSpacing(5);
  lambdaSlider.setPaintTicks(true);
  // With ticks spaced 5 apart and snapping on, lambda takes 50, 55, ..., 100, shown as 0.5 to 1.0.
  lambdaSlider.setSnapToTicks(true);
  lambdaSlider.setPaintLabels(false);
  class lambdaSliderListener implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      JSlider source = (JSlider)e.getSource();
      if (!source.getValueIsAdjusting()) {
        int num = source.getValue();
	 // Stores the raw percent, such as 80, under the selected graph. Only the text field shows the
	 // divided value.
	 lambda[graphCombo.getSelectedIndex()] = num;
	 lambdaTextField.setValue(new Double(num/(double)100));
        geoc.recalcula(graphCombo.getSelectedIndex());
        geoc.repaint();


      }
    }
  }
  lambdaSlider.addChangeListener(new lambdaSliderListener());
   lambdaPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
   lambdaPanel.setLayout(new BoxLayout(lambdaPanel, BoxLayout.Y_AXIS));
   lambdaPanel.setBorder(BorderFactory.createTitledBorder("Lambda"));
   lambdaPanel.add(lambdaTextField);
   lambdaPanel.add(Box.createRigidArea(new Dimension (10, 5)));
   lambdaPanel.add(lambdaSlider);

  NumberFormat numberFormatPG = NumberFormat.getNumberInstance();
  NumberFormatter formatterPG = new NumberFormatter(numberFormatPG);
  formatterPG.setMinimum(new Double(PG_MIN));
  formatterPG.setMaximum(new Double(PG_MAX));
  pgTextField = new JFormattedTextField(formatterPG);
  // 1.1 matches the starting pgI 1 plus pgD 1/10.0.
  pgTextField.setValue(new Double(1.1));
  pgTextField.setColumns(5);
  pgTextField.setMaximumSize(new Dimension(60, 20));
  pgTextField.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  pgTextField.setFocusable(true);
  pgISlider.setMajorTickSpacing(5);
  pgISlider.setMinorTickSpacing(1);
  pgISlider.setPaintTicks(true);
  pgISlider.setPaintLabels(true);
  pgISlider.setSnapToTicks(true);
  // Combines both parts into t. For example, pgI 3 and pgD 4 give 3.4, the same sum getPG returns.
  class SliderListenerPGI implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      JSlider source = (JSlider)e.getSource();
      if (!source.getValueIsAdjusting()) {
        int num = source.getValue();
	 // t is shared, so no graph index is used.
	 pgI = num;
	 pgTextField.setValue(new Double(pgI+(pgD/10.0)));
        geoc.recalcula(graphCombo.getSelectedIndex());
        geoc.repaint();
      }
    }
   }
  pgISlider.addChangeListener(new SliderListenerPGI());
  pgDSlider.setMajorTickSpacing(2);
  pgDSlider.setMinorTickSpacing(1);
  pgDSlider.setPaintTicks(true);
  pgDSlider.setPaintLabels(false);
  pgDSlider.setSnapToTicks(true);
  class SliderListenerPGD implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      JSlider source = (JSlider)e.getSource();
      if (!source.getValueIsAdjusting()) {
        int num = source.getValue();
	 // Only the tenths change; pgI keeps its last integer value.
	 pgD = num;
	 pgTextField.setValue(new Double(pgI+(pgD/10.0)));
        geoc.recalcula(graphCombo.getSelectedIndex());
        geoc.repaint();
      }
    }
   }
  pgDSlider.addChangeListener(new SliderListenerPGD());
   pgPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
   pgPanel.setLayout(new BoxLayout(pgPanel, BoxLayout.Y_AXIS));
   pgPanel.setBorder(BorderFactory.createTitledBorder("t"));
   pgPanel.add(pgTextField);
   pgPanel.add(pgISlider);
   pgPanel.add(pgDSlider);

     // Integer formatter for rp, limited to 1..30.
     NumberFormat numberFormatRP = NumberFormat.getIntegerInstance();
  NumberFormatter formatterRP = new NumberFormatter(numberFormatRP);
  formatterRP.setMinimum(new Integer(RP_MIN));
  formatterRP.setMaximum(new Integer(RP_MAX));
  rpTextField = new JFormattedTextField(formatterRP);
  rpTextField.setValue(new Integer(RP_DEFAULT));
  rpTextField.setColumns(5);
  rpTextField.setMaximumSize(new Dimension(40, 20));
  rpTextField.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  rpTextField.setFocusable(false);
  rpSlider.setMajorTickSpacing(5);
  rpSlider.setMinorTickSpacing(1);
  rpSlider.setPaintTicks(true);
  rpSlider.setPaintLabels(true);
  rpSlider.setSnapToTicks(true);
  class SliderListenerRP implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      JSlider source = (JSlider)e.getSource();
      if (!source.getValueIsAdjusting()) {
        int num = source.getValue();
	 // rp is shared by every graph, so no index is used.
	 rp = num;
	 rpTextField.setValue(new Integer(num));
        geoc.recalcula(graphCombo.getSelectedIndex());
        geoc.repaint();
      }
    }
  }
   rpSlider.addChangeListener(new SliderListenerRP());
   rpPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
   rpPanel.setLayout(new BoxLayout(rpPanel, BoxLayout.Y_AXIS));
   rpPanel.setBorder(BorderFactory.createTitledBorder("k"));
   rpPanel.add(rpTextField);
   rpPanel.add(Box.createRigidArea(new Dimension (10, 5)));
   rpPanel.add(rpSlider);

  // One sector panel is shared by every graph that uses sectors. The combo listener selects the
  // right button for each graph.
  sectorPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  sectorBotonVector[SECTOR_PI_MEDIOS] = piMediosBoton;
  sectorBotonVector[SECTOR_PI_TERCIOS] = piTerciosBoton;
  sectorBotonVector[SECTOR_PI_CUARTOS] = piCuartosBoton;
  sectorBotonVector[SECTOR_PI_SEXTOS] = piSextosBoton;
  sectorBotonVector[SECTOR_PI_OCTAVOS] = piOctavosBoton;
  sectorBotonVector[SECTOR_PI_DOCEAVOS] = piDoceavosBoton;
  // sector[7], [22], [23] and [25] are all 0 at this point, so each of these selections picks the
  // Pi / 2 button.
  sectorBotonVector[sector[7]].setSelected(true);
  sectorBotones.add(piMediosBoton);
  sectorBotones.add(piTerciosBoton);
  sectorBotones.add(piCuartosBoton);
  sectorBotones.add(piSextosBoton);
  sectorBotones.add(piOctavosBoton);
  sectorBotones.add(piDoceavosBoton);
  sectorBotonVector[sector[22]].setSelected(true);
  sectorBotones.add(piMediosBoton);
  sectorBotones.add(piTerciosBoton);
  sectorBotones.add(piCuartosBoton);
  sectorBotones.add(piSextosBoton);
  sectorBotones.add(piOctavosBoton);
  sectorBotones.add(piDoceavosBoton);
  sectorBotonVector[sector[23]].setSelected(true);
  sectorBotones.add(piMediosBoton);
  sectorBotones.add(piTerciosBoton);
  sectorBotones.add(piCuartosBoton);
  sectorBotones.add(piSextosBoton);
  sectorBotones.add(piOctavosBoton);
  sectorBotones.add(piDoceavosBoton);
  sectorBotonVector[sector[25]].setSelected(true);
  sectorBotones.add(piMediosBoton);
  sectorBotones.add(piTerciosBoton);
  sectorBotones.add(piCuartosBoton);
  sectorBotones.add(piSextosBoton);
  sectorBotones.add(piOctavosBoton);
  sectorBotones.add(piDoceavosBoton);
  sectorPanel.setLayout(new BoxLayout(sectorPanel, BoxLayout.Y_AXIS));
  sectorPanel.setBorder(BorderFactory.createTitledBorder("Sector Angle"));
  sectorPanel.add(piMediosBoton);
  sectorPanel.add(piTerciosBoton);
  sectorPanel.add(piCuartosBoton);
  sectorPanel.add(piSextosBoton);
  sectorPanel.add(piOctavosBoton);
  sectorPanel.add(piDoceavosBoton);

  intersecPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  intersecPanel.setLayout(new BoxLayout(intersecPanel, BoxLayout.Y_AXIS));
  intersecPanel.setBorder(BorderFactory.createTitledBorder("Intersection "));
  intersecPanel.add(cbBoton);

  // Shares the radius formatter, but its text always comes from setText, such as "Infinity" or
  // "2.073".
  boundTextField = new JFormattedTextField(formatter);
  boundTextField.setMaximumSize(new Dimension(80, 20));
  boundTextField.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  boundTextField.setFocusable(false);
  boundPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  // All sector[] entries start at 0, so the Pi / 2 button ends up selected and the field starts as
  // Infinity. The combo box listener sets it again for the graph chosen there.
  if(sectorBotonVector[0].isSelected()) boundTextField.setText("Infinity");
  else if(sectorBotonVector[1].isSelected()) boundTextField.setText("Infinity");
  else if(sectorBotonVector[2].isSelected()) boundTextField.setText("4.262");
  else if(sectorBotonVector[3].isSelected()) boundTextField.setText("2.073");
  else if(sectorBotonVector[4].isSelected()) boundTextField.setText("1.64");
  else if(sectorBotonVector[5].isSelected()) boundTextField.setText("1.352");
  // The rigid area widens the panel to fit its long title.
  boundPanel.setLayout(new BoxLayout(boundPanel, BoxLayout.Y_AXIS));
  boundPanel.add(Box.createRigidArea(new Dimension(220, 5)));
  boundPanel.setBorder(BorderFactory.createTitledBorder("Theoretical upper bound of stretch factor: "));
  boundPanel.add(boundTextField);

  orderPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  ordenBotonVector[0] = orden1Boton;
  ordenBotonVector[1] = orden2Boton;
  // orden[17] is 0, so "Special order" starts selected.
  ordenBotonVector[orden[17]].setSelected(true);
  ordenBotones.add(orden1Boton);
  ordenBotones.add(orden2Boton);
  orderPanel.setLayout(new BoxLayout(orderPanel, BoxLayout.Y_AXIS));
  orderPanel.setBorder(BorderFactory.createTitledBorder("Order"));
  orderPanel.add(orden1Boton);
  orderPanel.add(orden2Boton);

  kPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  kBotonVector[0] = k2Boton;
  kBotonVector[1] = k3Boton;
  kBotonVector[2] = k4Boton;
  // k[19] is 0, so "K = 2" starts selected.
  kBotonVector[k[19]].setSelected(true);
  kBotones.add(k2Boton);
  kBotones.add(k3Boton);
  kBotones.add(k4Boton);
  kPanel.setLayout(new BoxLayout(kPanel, BoxLayout.Y_AXIS));
  kPanel.setBorder(BorderFactory.createTitledBorder("K"));
  kPanel.add(k2Boton);
  kPanel.add(k3Boton);
  kPanel.add(k4Boton);

  localPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  localBotonVector[0] = local1Boton;
  localBotonVector[1] = local2Boton;
  localBotonVector[2] = local3Boton;
  // local[20] is 0, so "K = 1" starts selected.
  localBotonVector[local[20]].setSelected(true);
  localBotones.add(local1Boton);
  localBotones.add(local2Boton);
  localBotones.add(local3Boton);
  localPanel.setLayout(new BoxLayout(localPanel, BoxLayout.Y_AXIS));
  localPanel.setBorder(BorderFactory.createTitledBorder("K"));
  localPanel.add(local1Boton);
  localPanel.add(local2Boton);
  localPanel.add(local3Boton);

  gcolorBox.setMaximumSize(new Dimension(30, 30));
  // Starts with graph 0's color, matching the combo's initial selection.
  gcolorBox.setBackground(coloresGrafo[0]);
  gcolorBox.setBorder(BorderFactory.createLineBorder(Color.BLACK));
  gcolorBoton.setMargin(new Insets(10,10,10,10));
  gcolorBoton.setToolTipText("Change color");
  gcolorBoton.setText("Change");
  gcolorBoton.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  gcolorBoton.addActionListener(
    new ActionListener() {
      public void actionPerformed(ActionEvent event) {
         // Preloads the dialog with the selected graph's current color. It opens 350 pixels left
         // of this dialog's x and 50 pixels below its y.
         elegirColorDialogo.setColor(coloresGrafo[graphCombo.getSelectedIndex()]);
         elegirColorDialogo.mostrar(Config.this.getX() - 350, Config.this.getY() + 50);
      }
    }
  );
  gcolorPanel.setLayout(new BoxLayout(gcolorPanel, BoxLayout.X_AXIS));
   gcolorPanel.setBorder(BorderFactory.createTitledBorder("Edge color"));
   gcolorPanel.add(Box.createRigidArea(new Dimension(10, 20)));
   gcolorPanel.add(gcolorBox);
   gcolorPanel.add(Box.createRigidArea(new Dimension(10, 20)));
   gcolorPanel.add(gcolorBoton);
   gcolorPanel.add(Box.createRigidArea(new Dimension(10, 20)));

  // This layout equals the NEAREST_P_G case, because selecting index 0 earlier fired no listener.
  graphPanel.setLayout(new BoxLayout(graphPanel, BoxLayout.Y_AXIS));
  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
  graphPanel.add(graphCombo);
  graphPanel.add(Box.createRigidArea(new Dimension(20,10)));
  graphPanel.add(gcolorPanel);


  // comboBox para escojer el ruteo
  routingCombo.setMaximumSize(new Dimension(160, 24));
  routingCombo.setAlignmentX(CENTER_ALIGNMENT);
  // As with graphCombo, this selection happens before the listener exists, so the swatch is set by
  // hand below.
  routingCombo.setSelectedIndex(0);
  routingCombo.addActionListener(
    new ActionListener() {
       // The only thing stored per routing method in this class is its color, so the listener just
       // updates the swatch.
       public void actionPerformed(ActionEvent e) {
          JComboBox cb = (JComboBox) e.getSource();
          int indice = cb.getSelectedIndex();
          Color color = coloresRuteo[indice];
          rcolorBox.setBackground(color);
        }
      }
  );

  rcolorBox.setMaximumSize(new Dimension(30, 30));
  rcolorBox.setBackground(coloresRuteo[0]);
  rcolorBox.setBorder(BorderFactory.createLineBorder(Color.BLACK));
  rcolorBoton.setMargin(new Insets(10,10,10,10));
  rcolorBoton.setToolTipText("Change color");
  rcolorBoton.setText("Change");
  rcolorBoton.setAlignmentX(JComponent.CENTER_ALIGNMENT);
  rcolorBoton.addActionListener(
    new ActionListener() {
      public void actionPerformed(ActionEvent event) {
         // Same as the graph button, but preloads the selected routing method's color.
         elegirColorDialogo.setColor(coloresRuteo[routingCombo.getSelectedIndex()]);
         elegirColorDialogo.mostrar(Config.this.getX() - 350, Config.this.getY() + 50);
      }
    }
  );
  rcolorPanel.setLayout(new BoxLayout(rcolorPanel, BoxLayout.X_AXIS));
  rcolorPanel.setBorder(BorderFactory.createTitledBorder("Edge color"));
  rcolorPanel.add(Box.createRigidArea(new Dimension(10, 20)));
  rcolorPanel.add(rcolorBox);
  rcolorPanel.add(Box.createRigidArea(new Dimension(10, 20)));
  rcolorPanel.add(rcolorBoton);
  rcolorPanel.add(Box.createRigidArea(new Dimension(10, 20)));

  routingPanel.setLayout(new BoxLayout(routingPanel, BoxLayout.Y_AXIS));
  routingPanel.add(Box.createRigidArea(new Dimension(20,10)));
  routingPanel.add(routingCombo);
  routingPanel.add(Box.createRigidArea(new Dimension(20,10)));
  routingPanel.add(rcolorPanel);
   // The order of these two calls fixes tab numbers 0 and 1, which setColor tests.
   panel.addTab("Graphs", null , graphPanel, "Graph parameters");
   panel.addTab("Routing",null , routingPanel, "Routing parameters");
   
   getContentPane().add(panel);
  }

  /** 
   @return El parametro de sector de yao
   @param g Indice del grafo
  */
  public int getSector(int g) {
     // Returns a code from 0 to 5, not a sector count. A graph set to 16 sectors returns 4.
     return sector[g];
  }
  /** 
   @return El parametro de orden del grafo theta ordenado
   @param g Indice del grafo
  */
  public int getOrden(int g) {
     // Returns 0 or 1, the only codes the order buttons store.
     return orden[g];
  }
  /** 
   @return El parametro de numero de vecinos
   @param g Indice del grafo
  */
  public int getK(int g) {
     // Returns 0..2 for K = 2..4.
     return k[g];
  }
  /** 
   @return El parametro de numero de vecinos local
   @param g Indice del grafo
  */
  public int getLocal(int g) {
     // Returns 0..2 for K = 1..3.
     return local[g];
  }

  /**
   @return El color del ruteo
   @param comp indice del ruteo
   */
  public Color getColorRuteo(int comp) {
    // Any index 0..11 has a color, since every slot is filled in the constructor.
    return coloresRuteo[comp];
  }
  /**
   * Returns the color for a graph code 0..25; every slot is filled in the constructor.
   */
  public Color getColorGrafo(int comp) {
    return coloresGrafo[comp];
  }

   /** Muestra el dialogo
   */
  public void mostrar(int x, int y) {
    // Fixed 300 by 600 size at the given position. For a modal dialog, show blocks until the
    // dialog is closed.
    setSize(300, 600);
    setLocation(x, y);
    setResizable(false);
    show();
  }

  /** Cambia el color de un grafo o ruteo
   *@param c El color
   */
  public void setColor(Color c) {
    // The tab in front decides the target: tab 0 changes the selected graph's color, tab 1 the
    // selected routing method's. Any other tab index changes nothing.
    if(panel.getSelectedIndex() == 0) {
      coloresGrafo[graphCombo.getSelectedIndex()] = c;
      gcolorBox.setBackground(c);
       // For a graph the new color is stored, the border is updated through cambiarBordeBoton, and
       // the graph is recalculated. No repaint is called from this method.
       geoc.cambiarBordeBoton(graphCombo.getSelectedIndex(), panel.getSelectedIndex());
       geoc.recalcula(graphCombo.getSelectedIndex());
    }
    else if(panel.getSelectedIndex() == 1) {
             // For routing only the stored color, the swatch and cambiarBordeBoton are updated;
             // there is no recalcula call.
             coloresRuteo[routingCombo.getSelectedIndex()] = c;
             rcolorBox.setBackground(c);
              geoc.cambiarBordeBoton(routingCombo.getSelectedIndex(), panel.getSelectedIndex());
    }
  }
  /**
   * Radius in slider units, 0..400, for the given graph code.
   */
  public int getRadio(int g) { return unit[g]; }
  /**
   * Angle 0..90 for the given graph code.
   */
  public int getTheta(int g) { return theta[g]; }
  /**
   * Returns the stored percent, such as 75.0 by default for graph 11, not the 0.75 shown in the
   * dialog.
   */
  public double getLambda(int g) { return lambda[g]; }
  /**
   * Reflects the toggled flag for the given graph code.
   */
  public boolean getIntersec(int g) { return intersec[g]; }
  /**
   * Same sum the beta field shows: 0.0 to 20.9, for example 1 + 0/10.0 = 1.0 at start.
   */
  public double getBeta() { return betaI+(betaD/10.0); } 
  /**
   * 1.0 to 19.9; it is 1.1 at start.
   */
  public double getPG() { return pgI+(pgD/10.0); }
  /**
   * Shared integer in 1..30, 5 at start.
   */
  public int getRP() { return rp; } 

}
