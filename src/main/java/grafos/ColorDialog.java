package grafos;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Modal or modeless color picker: OK stores the chooser's color in the Config and repaints the
 * owner frame, while Cancel only hides the dialog.
 */
public class ColorDialog extends JDialog {
    private JColorChooser jcc = new JColorChooser(); // o color chooser
    private JButton okBoton = new JButton(); // o botn OK
    private JButton cancelBoton = new JButton(); // o botn Cancelar
    private JPanel panel = new JPanel(); // o painel que contn todo
    private JPanel botonesPanel = new JPanel(); // o panel con OK, Cancelar
    private Color color; // o valor do color escollido
    private Config config;
    private Frame ventana;

    public ColorDialog(Frame owner, String title, boolean modal, Config conf) {
        super(owner, title, modal);
        config = conf;
        ventana = owner;
        // Configurar o panel dos botns
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        okBoton.setMargin(new Insets(10, 10, 10, 10));
        okBoton.setToolTipText("Accept color");
        okBoton.setText("  OK  ");
        okBoton.setAlignmentX((float) 0.5);
        okBoton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The color is read at OK time, so getColor() returns null until OK has been
                // pressed once.
                color = jcc.getColor();
                config.setColor(color);
                // Hiding keeps the dialog and its chooser state for the next mostrar call. The
                // repaint comes after config.setColor so the owner draws the new color.
                hide();
                ventana.repaint();
            }
        });

        cancelBoton.setMargin(new Insets(10, 10, 10, 10));
        cancelBoton.setToolTipText("Cancel");
        cancelBoton.setText("Cancel");
        cancelBoton.setAlignmentX((float) 0.5);
        cancelBoton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                hide();
            }
        });
        // Pn eles nun panel con un flowlayout
        botonesPanel.add(okBoton);
        botonesPanel.add(cancelBoton);
        // Pno o panel de cor no painel principal
        panel.add(jcc);
        panel.add(botonesPanel);
        // Pno o panel no contenedor
        this.getContentPane().add(panel);
    }

    // ----- Devolve o valor do padrn da cor seleccionada
    public Color getColor() {
        return color;
    }

    // utilidade para establecer a cor inicial do escollido de cor
    public void setColor(Color c) {
        jcc.setColor(c);
    }

    /**
     * The dialog is always 450x450 and not resizable. If it is modal, show() blocks until OK or
     * Cancel hides it.
     */
    public void mostrar(int x, int y) {
        this.setSize(450, 450);
        this.setLocation(x, y);
        this.setResizable(false);
        this.show();
    }
}
