/*
 * Displays an address either as four numeric octet fields in one row or as one IPField text field
 * in the row below, showing one of the two at a time. updateIPAddress splits a dotted string into
 * the four fields. isValidAddress first tries to parse the IPField text as IPv4 and copies the
 * octets into the four fields, or else accepts IPv6 text. It then checks the octets, moving focus
 * to the first bad field. setEnabled copies the current octets into the IPField and switches which
 * set of fields is visible. A field that overflows hands focus to the next octet through
 * textOverflow.
 */
package xes.javalib.connection;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.StringTokenizer;

import javax.swing.JPanel;

import xes.javalib.window.NonScrollNumericTextField;
import xes.javalib.window.event.TextOverflowEvent;
import xes.javalib.window.event.TextOverflowListener;
import xes.rmi.chinstrap.transfer.IPField;

/**
 * The IPAddress class contains a container for displaying an IP address.
 */
public class IPAddress extends JPanel implements TextOverflowListener {

  private static final long serialVersionUID = 7526472295622777712L;

  /**
   * Created with true and added below the octets, hidden at first; isValidAddress reads its text
   * before anything else and setEnabled overwrites it.
   */
  private IPField ipv6 = new IPField(true);

  /**
   * Holds the last split made by updateIPAddress. Entries a shorter address does not fill are null.
   */
  private String[] ipAddrStr = new String[4];

  /**
   * All four stay null until initialize runs from the constructor; every other method assumes they
   * exist.
   */
  private NonScrollNumericTextField ipOne = null;
  private NonScrollNumericTextField ipTwo = null;
  private NonScrollNumericTextField ipThree = null;
  private NonScrollNumericTextField ipFour = null;

 // Constructors --------------------------------------------------------

  /**
   * Default Constructor
   */
  public IPAddress() {
    initialize();
  }


  /**
   * Initialize the screen components
   */
  private void initialize() {

    setLayout(new GridBagLayout());
    GridBagConstraints gridBagConstraints = new GridBagConstraints();

    ipOne = new NonScrollNumericTextField(3);
    ipTwo = new NonScrollNumericTextField(3);
    ipThree = new NonScrollNumericTextField(3);
    ipFour = new NonScrollNumericTextField(3);

    // ipFour is not registered because textOverflow has no field after it to move focus to.
    ipOne.addTextOverflowListener(this);
    ipTwo.addTextOverflowListener(this);
    ipThree.addTextOverflowListener(this);

    // Every octet field gets the first field's size with 30 added to its height, so all four
    // report the same preferred size.
    Dimension octetSize = ipOne.getSize();
    octetSize.height += 30;
    ipOne.setPreferredSize(octetSize);
    ipTwo.setPreferredSize(octetSize);
    ipThree.setPreferredSize(octetSize);
    ipFour.setPreferredSize(octetSize);
    
    // GridBagLayout copies the constraints on each add, which is why one constraints object can be
    // changed and reused for all five components.
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.WEST; 

    gridBagConstraints.weightx = 0.25;
    gridBagConstraints.weighty = 0.25;

    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 3;
    add(ipOne, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    add(ipTwo, gridBagConstraints);
    gridBagConstraints.gridx = 2;
    add(ipThree, gridBagConstraints);
    gridBagConstraints.gridx = 3;
    add(ipFour, gridBagConstraints);

    // The IPField goes in row 1, column 0, with the default single-cell width, under the first
    // octet.
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    add(ipv6, gridBagConstraints);
    ipv6.setVisible(false);
  }


  /**
   * Requests the focus for the address fields.
   */
  public void setFocus() {
    ipOne.requestFocus();
    // Focus is requested on ipOne and then on the IPField, so a single call covers whichever of
    // the two is visible.
    ipv6.requestFocus();
  }

  public void setIPv6Addr(String ipAddress) {
    ipv6.setText(ipAddress);
  }
  
  public String getIPv6Addr() {
	  return ipv6.getText();
	  
  }
  
  public void setEnabled(boolean enable) {
  
	  if(ipOne.getText().indexOf(":") != -1) {
		  ipv6.setText(ipOne.getText().toUpperCase());
	  } else {
		  ipv6.setText(extractIPAddress());
	  }

	  // Enabling always shows the IPField alone. Disabling shows the IPField only when the first
	  // field holds colon text, and shows the four octets otherwise.
	  if(enable) {
		  ipv6.setVisible(true);
          ipOne.setVisible(false);
          ipTwo.setVisible(false);
          ipThree.setVisible(false);
          ipFour.setVisible(false);		  
	  } else {
		  if(ipOne.getText().indexOf(":") != -1) {
			  ipOne.setVisible(false);
			  ipTwo.setVisible(false);
			  ipThree.setVisible(false);
			  ipFour.setVisible(false);
			  ipv6.setVisible(true);	
		  } else {
			  ipOne.setVisible(true);
	          ipTwo.setVisible(true);
	          ipThree.setVisible(true);
	          ipFour.setVisible(true);
	          ipv6.setVisible(false);
		  }
	  }
	  
	  ipOne.setEnabled(enable);
	  ipTwo.setEnabled(enable);
	  ipThree.setEnabled(enable);
	  ipFour.setEnabled(enable);
	  ipv6.setEnabled(enable);
  }

  public String extractIPAddress() {
	  // Joins the raw field texts without checking them, so four empty fields give "...".
	  return ipOne.getText() + "." +
	         ipTwo.getText() + "." +
	         ipThree.getText() + "." +
	         ipFour.getText();
  }
  /**
   * Ensures Default IP Address is not chosen
   * also checks if user input is valid
   *
   * @return boolean is this a valid IP Address
   */
  public boolean isValidAddress() {
    // The octet values are assigned only inside the try; every way out of it that skips an
    // assignment returns false first.
    int one, two, three, four;
    Byte[] results = null;
    
    // IPV6 verification
    if(ipv6.getText().length() != 0) {
    	try {
    		// If the text parses as IPv4, the four bytes are written back as numbers through
    		// IPField.s2u, and the checks below then validate them.
    		results = IPField.genIPV4bytes(ipv6.getText());
    		ipOne.setText(Integer.toString(IPField.s2u(results[0])));
    		ipTwo.setText(Integer.toString(IPField.s2u(results[1])));
    		ipThree.setText(Integer.toString(IPField.s2u(results[2])));
    		ipFour.setText(Integer.toString(IPField.s2u(results[3])));
    	}catch(IllegalArgumentException e1) {
	    	try {
	    		results = IPField.genIPV6bytes(ipv6.getText());
	    		// The trailing dots fill the remaining fields: "fe80::1" becomes "fe80::1. . . ",
	    		// then ipOne gets "fe80::1" and the other three get " ". The colon check below
	    		// then returns true.
	    		updateIPAddress(ipv6.getText() + ". . . ");
	    	} catch(IllegalArgumentException e2) {
	    		ipv6.requestFocus();
	    		return false;
	    	}
    	}
    } 
    
    try {

      if (ipOne.getText() == null || ipOne.getText().length() == 0) {
        ipOne.requestFocus();
        ipv6.requestFocus();
        return false;
      }
      
      // Colon text skips the range checks entirely, so a parsed IPv6 address is accepted at this
      // point.
      if(ipOne.getText().indexOf(":") != -1) {
    	  return true;
      }
      
      // A non-numeric octet makes parseInt throw, which the catch below turns into false.
      one = Integer.parseInt(ipOne.getText());

      if (one > 255 || one < 0) {
        ipOne.requestFocus();
        ipv6.requestFocus();
        return false;
      }

      if (ipTwo.getText() == null || ipTwo.getText().length() == 0) {
        ipTwo.requestFocus();
        ipv6.requestFocus();
        return false;
      }
      two = Integer.parseInt(ipTwo.getText());
      if (two > 255 || two < 0) {
        ipTwo.requestFocus();
        ipv6.requestFocus();
        return false;
      }

      if (ipThree.getText() == null || ipThree.getText().length() == 0) {
        ipThree.requestFocus();
        ipv6.requestFocus();
        return false;
      }
      three = Integer.parseInt(ipThree.getText());
      if (three > 255 || three < 0) {
        ipThree.requestFocus();
        ipv6.requestFocus();
        return false;
      }

      if (ipFour.getText() == null || ipFour.getText().length() == 0) {
        ipFour.requestFocus();
        ipv6.requestFocus();
        return false;
      }
      four = Integer.parseInt(ipFour.getText());
      if (four > 255 || four < 0) {
        ipFour.requestFocus();
        ipv6.requestFocus();
        return false;
      }

    } catch (Exception e) {
      ipv6.requestFocus();
      return false;
    }

    // default ip address
    if (one == 0 && two == 0 && three == 0 && four == 0 || 
        one == 255 && two == 255 && three == 255 && four == 255) {
      ipOne.requestFocus();
      return false;
    }

    return true;
  }


  /**
   * Updates the textFields with given ip address
   * 
   * @param addr the dotted address to display
   */
  public void updateIPAddress(String addr) {
    // A null address clears all four fields instead of splitting.
    if (addr == null) {
        ipOne.setText("");
        ipTwo.setText("");
        ipThree.setText("");
        ipFour.setText("");
        return;
    }

    String newAddr = addr + ".";
    StringTokenizer tokenizer = new StringTokenizer(newAddr, ".");

    // Tokens beyond the fourth are ignored. StringTokenizer skips empty parts, so "10..1" fills
    // only the first two fields and clears the others.
    int num = tokenizer.countTokens();
    // A fresh array drops parts left over from an earlier, longer address.
    ipAddrStr = new String[4];

    for (int ndx = 0; ndx < num && ndx < 4; ndx++) {  
      ipAddrStr[ndx] = tokenizer.nextToken();
    }

    // Update display
    ipOne.setText(ipAddrStr[0]);
    ipTwo.setText(ipAddrStr[1]);
    ipThree.setText(ipAddrStr[2]);
    ipFour.setText(ipAddrStr[3]);
  }


  // TEXT OVERFLOW
  public void textOverflow(TextOverflowEvent e) {

    // Only the first three fields move focus forward; an event from any other source is ignored.
    if (e.getSource().equals(ipOne)) {
      ipTwo.requestFocus();
    } else if (e.getSource().equals(ipTwo)) {
      ipThree.requestFocus();
    } else if (e.getSource().equals(ipThree)) {
      ipFour.requestFocus();
    }
  }
}
