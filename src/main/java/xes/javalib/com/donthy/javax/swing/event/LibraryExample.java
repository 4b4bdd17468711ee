package xes.javalib.com.donthy.javax.swing.event;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import xes.javalib.connection.FileParameters;
import xes.javalib.connection.IPAddress;
import xes.javalib.persistence.TaggedKeyword;

/**
 * An example of a program using the library: a window with an IPAddress
 * panel, a FileParameters round trip through a TaggedKeyword, and a text
 * field whose document callbacks reach an adapter through JFCEventHandler.
 * It sits in this package because JFCEventHandler is package-private.
 */
public class LibraryExample {

  public static void main(String[] args) throws Exception {

    TaggedKeyword tk = new TaggedKeyword();
    new FileParameters("/tmp/report.prn").store(tk, 0);
    FileParameters loaded = new FileParameters();
    loaded.load(tk, 0);
    System.out.println("FileParameters loaded: path=" + loaded.getPath() +
                       " name=" + loaded.getName());

    SwingUtilities.invokeLater(() -> {
      IPAddress address = new IPAddress();
      address.updateIPAddress("192.168.1.20");

      JTextField field = new JTextField(20);
      JFCEventHandler handler = new JFCEventHandler();
      field.getDocument().addDocumentListener(handler);
      handler.add(15, field.getDocument(), new DocumentListener() {
        public void insertUpdate(DocumentEvent e) {
          System.out.println("insertUpdate: " + field.getText());
        }
        public void removeUpdate(DocumentEvent e) {
          System.out.println("removeUpdate: " + field.getText());
        }
        public void changedUpdate(DocumentEvent e) {
          System.out.println("changedUpdate");
        }
      });

      JFrame frame = new JFrame("xes.javalib example");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.add(address, BorderLayout.NORTH);
      frame.add(field, BorderLayout.SOUTH);
      frame.setSize(360, 120);
      frame.setVisible(true);
      System.out.println("Window open: IPAddress shows " +
                         address.extractIPAddress() + "; type in the lower field");
    });
  }
}
