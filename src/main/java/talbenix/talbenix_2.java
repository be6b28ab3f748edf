/*
 * Builds a Swing window with two side-by-side text logs, one for an EMS connection on the left and
 * one for a collector connection on the right. Above the logs is a row of IP and port fields,
 * connect and disconnect buttons and options; below each log is a single-line message field.
 * Connect buttons start Thread objects around the emsThread and collectorThread runnables and keep
 * them in static fields. Other classes read settings and push output through the static accessors
 * at the end, which all act on static widgets set up by initComponents. Enter in a message field
 * parses space-separated hex tokens into a 32-byte buffer and raises a flag; a caller checks the
 * flag and takes the bytes with the matching getter, which clears it. The two horizontal split
 * panes mirror each other's divider, and with Autoscroll off the two logs follow each other's
 * vertical scroll position.
 */
package talbenix;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * The widgets are static so the static accessors can reach them without an instance; constructing
 * a second frame reassigns them, so the accessors then act on the most recently built frame.
 */
public class talbenix_2 extends javax.swing.JFrame {

    private JButton jButtonConnectCollector;
    private JButton jButtonConnectEms;
    private JButton jButtonDisconnectCollector;
    private JButton jButtonDisconnectEms;
    private JButton jButtonLoeschen;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel2;
    private static JRadioButton jRadioButtonAutoScroll;
    private static JRadioButton jRadioButtonOverhead;
    private static JScrollPane jScrollPane1;
    private static JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    private JSplitPane jSplitPane4;
    private static JTextArea jTextAreaCollector;
    private static JTextArea jTextAreaEms;
    private static JTextField jTextFieldCollectorIp;
    private static JTextField jTextFieldCollectorMessage;
    private static JTextField jTextFieldCollectorPort;
    private static JTextField jTextFieldEmsIp;
    private static JTextField jTextFieldEmsLokalPort;
    private static JTextField jTextFieldEmsMessage;
    private static JTextField jTextFieldEmsPort;
    /**
     * Hold the started connection threads; a null emsThread is what lets the EMS connect handler
     * start a new one.
     */
    private static Thread emsThread;
    private static Thread collectorThread;

    /**
     * Creates new form talbenix_2
     */
    public talbenix_2() {
        // Until this runs, the static widget fields are null and any static accessor called on
        // them throws NullPointerException.
        initComponents();
    }
    
    
    /**
     * Creates every widget, wires each listener to its private handler, then lays out the content
     * pane with GroupLayout and packs the frame.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSeparator1 = new JSeparator();
        jTextFieldEmsIp = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jTextFieldCollectorIp = new JTextField();
        jSplitPane4 = new JSplitPane();
        jPanel2 = new JPanel();
        jSplitPane2 = new JSplitPane();
        jTextFieldEmsMessage = new JTextField();
        jTextFieldCollectorMessage = new JTextField();
        jSplitPane1 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        jTextAreaCollector = new JTextArea();
        jScrollPane2 = new JScrollPane();
        jTextAreaEms = new JTextArea();
        jButtonConnectEms = new JButton();
        jButtonDisconnectEms = new JButton();
        jTextFieldEmsPort = new JTextField();
        jLabel3 = new JLabel();
        jButtonConnectCollector = new JButton();
        jButtonDisconnectCollector = new JButton();
        jLabel4 = new JLabel();
        jTextFieldCollectorPort = new JTextField();
        jTextFieldEmsLokalPort = new JTextField();
        jRadioButtonAutoScroll = new JRadioButton();
        jButtonLoeschen = new JButton();
        jRadioButtonOverhead = new JRadioButton();

        // Closing the window exits the JVM, which also ends any connection threads still running.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // A window resize changes jSplitPane4's height, so the bottom-pane pin is reapplied
        // through formComponentResized.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        jTextFieldEmsIp.setHorizontalAlignment(SwingConstants.CENTER);
        // Default address only; getEmsIp reads the field's current text on each call, so edits
        // apply to the next read.
        jTextFieldEmsIp.setText("192.168.1.10");
        jTextFieldEmsIp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextFieldEmsIpActionPerformed(evt);
            }
        });

        jLabel1.setText("Server IP:");

        jLabel2.setText("Client IP:");

        jTextFieldCollectorIp.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldCollectorIp.setText("192.168.1.224");
        jTextFieldCollectorIp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextFieldCollectorIpActionPerformed(evt);
            }
        });

        // Initial value only; jSplitPane4PropertyChange resets the divider to height minus 30 on
        // the next property change.
        jSplitPane4.setDividerLocation(475);
        jSplitPane4.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // This listener receives every property change of the split pane, not only divider moves.
        jSplitPane4.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jSplitPane4PropertyChange(evt);
            }
        });

        // 445 matches jSplitPane1's initial divider, so each message field starts the same width
        // as the log above it.
        jSplitPane2.setDividerLocation(445);
        jSplitPane2.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jSplitPane2PropertyChange(evt);
            }
        });

        // A fixed-width font keeps the typed hex tokens in even columns.
        jTextFieldEmsMessage.setFont(new Font("Courier New", Font.PLAIN, 12));
        jTextFieldEmsMessage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextFieldEmsMessageActionPerformed(evt);
            }
        });
        // Enter is handled here in keyPressed; the action listener above does nothing.
        jTextFieldEmsMessage.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldEmsMessageKeyPressed(evt);
            }
        });
        jSplitPane2.setLeftComponent(jTextFieldEmsMessage);

        jTextFieldCollectorMessage.setFont(new Font("Courier New", Font.PLAIN, 12));
        // The collector field has only this key listener, which handles Enter the same way as the
        // EMS field.
        jTextFieldCollectorMessage.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldCollectorMessageKeyPressed(evt);
            }
        });
        jSplitPane2.setRightComponent(jTextFieldCollectorMessage);

        // jPanel2 only hosts jSplitPane2 stretched to its full size, so the message row fills the
        // bottom part of jSplitPane4.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addComponent(jSplitPane2, GroupLayout.DEFAULT_SIZE, 1133, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jSplitPane2, GroupLayout.DEFAULT_SIZE, 24, Short.MAX_VALUE)
        );

        jSplitPane4.setBottomComponent(jPanel2);

        jSplitPane1.setDividerLocation(445);
        jSplitPane1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jSplitPane1PropertyChange(evt);
            }
        });

        // JTextArea leaves line wrap off by default, so with no horizontal scrollbar, text past
        // the right edge stays out of view.
        jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        jTextAreaCollector.setColumns(20);
        jTextAreaCollector.setFont(new Font("Monospaced", Font.PLAIN, 12));
        jTextAreaCollector.setRows(5);
        jTextAreaCollector.setDoubleBuffered(true);
        // componentMoved fires when the text area shifts inside its viewport, which happens as it
        // scrolls; this drives the scroll mirroring.
        jTextAreaCollector.addComponentListener(new ComponentAdapter() {
            public void componentMoved(ComponentEvent evt) {
                jTextAreaCollectorComponentMoved(evt);
            }
        });
        // The collector log sits in jScrollPane1 on the right of jSplitPane1; the EMS log sits in
        // jScrollPane2 on the left.
        jScrollPane1.setViewportView(jTextAreaCollector);
        jTextAreaCollector.getAccessibleContext().setAccessibleName("");

        jSplitPane1.setRightComponent(jScrollPane1);
        jScrollPane1.getAccessibleContext().setAccessibleName("");

        jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // The EMS pane always shows its vertical scrollbar, even when the text is short.
        jScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        jTextAreaEms.setColumns(20);
        jTextAreaEms.setFont(new Font("Monospaced", Font.PLAIN, 12));
        jTextAreaEms.setRows(5);
        jTextAreaEms.addComponentListener(new ComponentAdapter() {
            public void componentMoved(ComponentEvent evt) {
                jTextAreaEmsComponentMoved(evt);
            }
        });
        jScrollPane2.setViewportView(jTextAreaEms);
        jTextAreaEms.getAccessibleContext().setAccessibleName("");

        jSplitPane1.setLeftComponent(jScrollPane2);

        jSplitPane4.setLeftComponent(jSplitPane1);

        jButtonConnectEms.setText("verbinden");
        jButtonConnectEms.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonConnectEmsActionPerformed(evt);
            }
        });

        jButtonDisconnectEms.setText("trennen");
        jButtonDisconnectEms.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonDisconnectEmsActionPerformed(evt);
            }
        });

        jTextFieldEmsPort.setHorizontalAlignment(SwingConstants.CENTER);
        // Default remote port text; getEmsPort parses it on every call.
        jTextFieldEmsPort.setText("7950");
        jTextFieldEmsPort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextFieldEmsPortActionPerformed(evt);
            }
        });

        jLabel3.setText("Port:");

        jButtonConnectCollector.setText("verbinden");
        // Both collector buttons start disabled, so their click handlers only run after something
        // enables them.
        jButtonConnectCollector.setEnabled(false);
        jButtonConnectCollector.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonConnectCollectorActionPerformed(evt);
            }
        });

        jButtonDisconnectCollector.setText("trennen");
        jButtonDisconnectCollector.setEnabled(false);
        jButtonDisconnectCollector.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonDisconnectCollectorActionPerformed(evt);
            }
        });

        jLabel4.setText("Port:");

        jTextFieldCollectorPort.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldCollectorPort.setText("7950");

        // The local port field starts empty; setLokalPortText fills it.
        jTextFieldEmsLokalPort.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldEmsLokalPort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextFieldEmsLokalPortActionPerformed(evt);
            }
        });

        // Autoscroll starts on; the button belongs to no ButtonGroup, so each click toggles it on
        // or off.
        jRadioButtonAutoScroll.setSelected(true);
        jRadioButtonAutoScroll.setText("Autoscroll");
        jRadioButtonAutoScroll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonAutoScrollActionPerformed(evt);
            }
        });

        jButtonLoeschen.setText("löschen");
        jButtonLoeschen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonLoeschenActionPerformed(evt);
            }
        });

        // Starts unselected; its state is read only through getOverheadEnabled.
        jRadioButtonOverhead.setText("Overhead");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // One row of controls with the EMS controls on the left, then a gap that can grow to
        // Short.MAX_VALUE and pushes löschen and the collector controls to the right edge, while
        // the separator and jSplitPane4 span the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jSeparator1, Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldEmsIp, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldEmsPort, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldEmsLokalPort, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonConnectEms)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonDisconnectEms)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRadioButtonAutoScroll)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRadioButtonOverhead)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButtonLoeschen)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldCollectorIp, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldCollectorPort, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonConnectCollector)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonDisconnectCollector))
            .addComponent(jSplitPane4, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1135, Short.MAX_VALUE)
        );
        // Both baseline groups sit in one leading-aligned parallel group, so all controls share a
        // single row 3 pixels below the top; the separator is 2 pixels high and jSplitPane4 takes
        // the remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(3, 3, 3)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jTextFieldCollectorPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4)
                        .addComponent(jLabel2)
                        .addComponent(jTextFieldCollectorIp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTextFieldEmsPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3)
                        .addComponent(jButtonDisconnectEms)
                        .addComponent(jButtonConnectEms)
                        .addComponent(jTextFieldEmsLokalPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jRadioButtonAutoScroll)
                        .addComponent(jButtonLoeschen)
                        .addComponent(jRadioButtonOverhead))
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jTextFieldEmsIp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1)
                        .addComponent(jButtonConnectCollector)
                        .addComponent(jButtonDisconnectCollector)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSplitPane4, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE))
        );

        // The frame's size comes from preferred sizes, such as 1135 by 505 for jSplitPane4 plus
        // the control row.
        pack();
    }

    private void jTextFieldEmsIpActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jTextFieldEmsIpActionPerformed
        
    }//GEN-LAST:event_jTextFieldEmsIpActionPerformed

    private void jTextFieldCollectorIpActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jTextFieldCollectorIpActionPerformed
        
    }//GEN-LAST:event_jTextFieldCollectorIpActionPerformed

    /**
     * Only one EMS thread at a time: a click while a thread reference is stored does nothing.
     */
    private void jButtonConnectEmsActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jButtonConnectEmsActionPerformed
        if(emsThread==null) {
            Thread emsTcp = new Thread(new emsThread());
            emsTcp.start();
            emsThread = emsTcp;
        }
    }//GEN-LAST:event_jButtonConnectEmsActionPerformed

    /**
     * interrupt only sets the thread's interrupt status, so whether the connection ends depends on
     * how the runnable responds; clearing the reference lets the next connect click start a fresh
     * thread even if the old one is still running.
     */
    private void jButtonDisconnectEmsActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jButtonDisconnectEmsActionPerformed
        if(emsThread!=null) {
            emsThread.interrupt();
            emsThread = null;
        }
    }//GEN-LAST:event_jButtonDisconnectEmsActionPerformed

    private void jSplitPane2PropertyChange(PropertyChangeEvent evt) { //GEN-FIRST:event_jSplitPane2PropertyChange
        // Setting the other pane to the same location fires no further change, because property
        // change events are skipped when the old and new values are equal, so the two mirroring
        // listeners stop after one round.
        jSplitPane1.setDividerLocation(jSplitPane2.getDividerLocation());
    }//GEN-LAST:event_jSplitPane2PropertyChange

    /**
     * Turns the typed line into a count byte plus up to 31 value bytes in typedCollectorMessage
     * and raises collectorMessageTyped.
     */
    private void jTextFieldCollectorMessageKeyPressed(KeyEvent evt) { //GEN-FIRST:event_jTextFieldCollectorMessageKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) {
            if(!jTextFieldCollectorMessage.getText().isEmpty()) {
                    String[] splitBytes = (jTextFieldCollectorMessage.getText()).split(" ");
                    // The count is stored in index 0 as a byte; the values follow from index 1.
                    typedCollectorMessage[0] = (byte)splitBytes.length;
                    if(splitBytes.length>31) {
                        typedCollectorMessage[0] = 31;
                    }
                    // Parses each token as base 16 and keeps its low 8 bits: "0A FF 100" gives
                    // count 3 and bytes 0x0A, -1 and 0. A token that is not hex, or an empty token
                    // from a double space, throws NumberFormatException, so the field is not
                    // cleared and the flag is not set.
                    for(int loop=1;(typedCollectorMessage[0]+1)>loop;loop++)
                        typedCollectorMessage[loop] = (byte)Integer.parseInt(splitBytes[loop-1], 16);
            }
            // This runs even for an empty field; the buffer then still holds the previous message,
            // so the next getTypedCollectorMessage returns it again.
            jTextFieldCollectorMessage.setText("");
            collectorMessageTyped = true;
        }
    }//GEN-LAST:event_jTextFieldCollectorMessageKeyPressed

    /**
     * Same parsing as the collector field, filling typedEmsMessage and raising emsMessageTyped.
     */
    private void jTextFieldEmsMessageKeyPressed(KeyEvent evt) { //GEN-FIRST:event_jTextFieldEmsMessageKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) {
            if(!jTextFieldEmsMessage.getText().isEmpty()) {
                    String[] splitBytes = (jTextFieldEmsMessage.getText()).split(" ");
                    typedEmsMessage[0] = (byte)splitBytes.length;
                    // The count stored in the header is held to at most 31, the values the buffer holds.
                    if(splitBytes.length>31) {
                        typedEmsMessage[0] = 31;
                    }
                    // Copies tokens 1 to count; with 40 tokens, the count is 31 and tokens 32 to
                    // 40 are dropped.
                    for(int loop=1;(typedEmsMessage[0]+1)>loop;loop++)
                        typedEmsMessage[loop] = (byte)Integer.parseInt(splitBytes[loop-1], 16);
            }
            jTextFieldEmsMessage.setText("");
            // Set after the buffer is filled, so a caller that checks the flag sees a complete
            // message.
            emsMessageTyped = true;
        }

    }//GEN-LAST:event_jTextFieldEmsMessageKeyPressed

    private void jTextFieldEmsMessageActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jTextFieldEmsMessageActionPerformed
        
    }//GEN-LAST:event_jTextFieldEmsMessageActionPerformed

    /**
     * Unlike the EMS handler there is no null check: each click starts another thread and replaces
     * the stored reference.
     */
    private void jButtonConnectCollectorActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jButtonConnectCollectorActionPerformed
        Thread collectorTcp = new Thread(new collectorThread());
        collectorTcp.start();
        collectorThread = collectorTcp;
    }//GEN-LAST:event_jButtonConnectCollectorActionPerformed

    private void jButtonDisconnectCollectorActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jButtonDisconnectCollectorActionPerformed
        
    }//GEN-LAST:event_jButtonDisconnectCollectorActionPerformed

    private void jTextFieldEmsPortActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jTextFieldEmsPortActionPerformed
       
    }//GEN-LAST:event_jTextFieldEmsPortActionPerformed

    /**
     * Mirror of jSplitPane2PropertyChange in the other direction.
     */
    private void jSplitPane1PropertyChange(PropertyChangeEvent evt) { //GEN-FIRST:event_jSplitPane1PropertyChange
        jSplitPane2.setDividerLocation(jSplitPane1.getDividerLocation());
    }//GEN-LAST:event_jSplitPane1PropertyChange

    private void jSplitPane4PropertyChange(PropertyChangeEvent evt) { //GEN-FIRST:event_jSplitPane4PropertyChange
        // Keeps the bottom message row about 30 pixels high: a height of 505 puts the divider at
        // 475, the same as the initial value. The change this causes calls back here with the same
        // value, so it settles.
        jSplitPane4.setDividerLocation(jSplitPane4.getHeight()-30);
    }//GEN-LAST:event_jSplitPane4PropertyChange

    private void jTextFieldEmsLokalPortActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jTextFieldEmsLokalPortActionPerformed

    }//GEN-LAST:event_jTextFieldEmsLokalPortActionPerformed

    private void formComponentResized(ComponentEvent evt) { //GEN-FIRST:event_formComponentResized
        // The handler ignores its event, so null is passed.
        jSplitPane4PropertyChange(null);
    }//GEN-LAST:event_formComponentResized

    private void jTextAreaEmsComponentMoved(ComponentEvent evt) { //GEN-FIRST:event_jTextAreaEmsComponentMoved
        // Only with Autoscroll off: scrolling the EMS log moves the collector log to the same
        // scrollbar value. With Autoscroll on, each log follows its own caret instead.
        if(!jRadioButtonAutoScroll.isSelected())
            jScrollPane1.getVerticalScrollBar().setValue(jScrollPane2.getVerticalScrollBar().getValue());
    }//GEN-LAST:event_jTextAreaEmsComponentMoved

    private void jTextAreaCollectorComponentMoved(ComponentEvent evt) { //GEN-FIRST:event_jTextAreaCollectorComponentMoved
        // The reverse direction: scrolling the collector log moves the EMS log to the same value.
        if(!jRadioButtonAutoScroll.isSelected())
            jScrollPane2.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getValue());
    }//GEN-LAST:event_jTextAreaCollectorComponentMoved

    private void jRadioButtonAutoScrollActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jRadioButtonAutoScrollActionPerformed
        
    }//GEN-LAST:event_jRadioButtonAutoScrollActionPerformed

    private void jButtonLoeschenActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jButtonLoeschenActionPerformed
        // Clears both logs; the typed-message buffers and flags are left as they are.
        jTextAreaEms.setText("");
        jTextAreaCollector.setText("");
    }//GEN-LAST:event_jButtonLoeschenActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Windows look and feel */
        try {
            // Uses the look and feel named "Windows" if it is installed; otherwise the default
            // stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Any look-and-feel failure is logged at SEVERE and startup continues with the current
            // look and feel.
            Logger.getLogger(talbenix_2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(talbenix_2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(talbenix_2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(talbenix_2.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            // The frame is built and shown on the event dispatch thread through invokeLater.
            public void run() {
                new talbenix_2().setVisible(true);
            }
        });
    }
   
    public static String getCollectorIp() {
        // Returns the raw field text with no checks.
        return jTextFieldCollectorIp.getText();
    }
    public static int getCollectorPort() {
        // Parses on each call: "7950" gives 7950, while blank or non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(jTextFieldCollectorPort.getText());
    }
    public static String getEmsIp() {
        return jTextFieldEmsIp.getText();
    }
    public static int getEmsPort() {
        return Integer.parseInt(jTextFieldEmsPort.getText());
    }
    public static Boolean getOverheadEnabled() {
        // The boolean from isSelected is autoboxed into the Boolean return value.
        return jRadioButtonOverhead.isSelected();
    }
    public static void addEmsText(String text) {
        // Rebuilds the whole text on every append, so each call costs more as the log grows; no
        // newline is added, so callers supply their own separators.
        jTextAreaEms.setText(jTextAreaEms.getText()+text);
        if(jRadioButtonAutoScroll.isSelected()) {
            // Moving the caret to the end scrolls the viewport to the newest text.
            jTextAreaEms.setCaretPosition(jTextAreaEms.getText().length());
        }
    }
    public static void addEmsText(byte source, byte[] values) {
        // The source byte, a space and the values, each rendered by convert.byte2HexStr, are
        // joined into one string and appended.
        addEmsText(convert.byte2HexStr(source) + " " + convert.byte2HexStr(values));
    }
    public static void addEmsText(byte[] values) {
        addEmsText(convert.byte2HexStr(values));
    }
    public static void addEmsChar(byte singleChar) {
        // "" + byte gives the signed decimal number, not a character: 65 gives "65" and (byte)0xFF
        // gives "-1".
        addEmsText("" + singleChar);
    }    
    public static void addCollectorText(String text) {
        // Collector counterpart of addEmsText(String), with the same whole-text rebuild and caret
        // move under Autoscroll.
        jTextAreaCollector.setText(jTextAreaCollector.getText()+text);
        if(jRadioButtonAutoScroll.isSelected()) {
            jTextAreaCollector.setCaretPosition(jTextAreaCollector.getText().length());
        }
    }
    public static void addCollectorText(byte source, byte[] values) {
        // Joins the source and values the same way as the EMS version, but appends to the
        // collector log.
        addCollectorText(convert.byte2HexStr(source) + " " + convert.byte2HexStr(values));
    }
    public static void addCollectorText(byte[] values) {
        addCollectorText(convert.byte2HexStr(values));
    }
    public static void addCollectorChar(byte singleChar) {
        // Same signed decimal rendering as addEmsChar, appended to the collector log.
        addCollectorText("" + singleChar);
    } 
    /**
     * Lets a caller check for a new typed EMS message before taking it with getTypedEmsMessage.
     */
    public static boolean getEmsMessageTyped() {
        return emsMessageTyped;
    }
    public static byte[] getTypedEmsMessage() {
        // The flag is cleared before copying, so one Enter is delivered once unless Enter is
        // pressed again.
        emsMessageTyped = false;
        // The array length comes from the count byte (0 to 31): a count of 3 gives a 3-byte array
        // copied from indices 1 to 3. The array is new, so the caller keeps its bytes when the
        // buffer is refilled.
        byte[] tmpBuffer = new byte[typedEmsMessage[0]];
        System.arraycopy(typedEmsMessage, 1, tmpBuffer, 0,typedEmsMessage[0]);   
        return tmpBuffer;
    }
    /**
     * Collector counterpart of getEmsMessageTyped.
     */
    public static boolean getCollectorMessageTyped() {
        return collectorMessageTyped;
    }
    public static byte[] getTypedCollectorMessage() {
        // Same clear-then-copy as getTypedEmsMessage, reading typedCollectorMessage.
        collectorMessageTyped = false;
        byte[] tmpBuffer = new byte[typedCollectorMessage[0]];
        System.arraycopy(typedCollectorMessage, 1, tmpBuffer, 0,typedCollectorMessage[0]);   
        return tmpBuffer;
    }
    public static void setLokalPortText(String localPort) {
        // Fills the local port field, which starts empty.
        jTextFieldEmsLokalPort.setText(localPort);
    }
    /**
     * Raised by the Enter key handlers and cleared by the matching getTyped methods.
     */
    private static Boolean emsMessageTyped = false;
    private static Boolean collectorMessageTyped = false;
    /**
     * Index 0 holds the value count (0 to 31) and indices 1 to 31 hold the values. Static
     * initializers run when the class loads, so the buffers exist before any handler or getter
     * uses them.
     */
    private static byte[] typedEmsMessage = new byte[32];
    private static byte[] typedCollectorMessage = new byte[32];


}
