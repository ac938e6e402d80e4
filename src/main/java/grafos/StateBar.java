/*
 * Status bar panel with a message label on the left and mouse coordinates on the right. setState
 * shows a message and can have it cleared back to a blank after four seconds. setMouse updates the
 * coordinate text.
 */
package grafos;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

class StateBar extends JPanel {
    JLabel state = new JLabel();
    JLabel mouse = new JLabel();
    public StateBar() {
        // Inicializanse variables globais e disndose de panis
        super(new BorderLayout());
        state = new JLabel();

        setBorder(new TitledBorder(""));

        add(state, BorderLayout.WEST);

        state.setFont(new java.awt.Font("Arial", Font.PLAIN, 12));

        // Three equal columns: a vertical separator, the coordinates, and an empty Container that
        // pads the right side.
        JPanel coord = new JPanel(new GridLayout(1, 3));
        coord.add(new JSeparator(SwingConstants.VERTICAL));
        coord.add(mouse);
        coord.add(new Container());
        add(coord, BorderLayout.EAST);
    }
    public void setDefaultState() {
        state.setText(" ");
    }

    public void setState(String s, boolean setTimer) {
        state.setText("  " + s);
        if (setTimer) {
            // Each call with setTimer starts its own timer on the event thread, so an earlier
            // timer can still blank a newer message.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    int delay = 4000; //millisegundos
                    Timer t = new Timer(delay, new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                            setDefaultState();
                        }
                    });
                    // One-shot; otherwise the label would be reset every four seconds.
                    t.setRepeats(false);
                    t.start();
                }
            });
        }
    }

    public void setMouse(int x, int y) {
        // For example, setMouse(12, 40) shows "  [12,40]".
        mouse.setText("  [" + x + "," + y + "]");
    }
}
