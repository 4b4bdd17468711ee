/*
 * Forwards Swing and mouse callbacks from many listener interfaces through one object to the
 * inherited deliverEvent. Each callback passes three things: the event it received, an integer
 * that all callbacks of the same listener interface share, and its own method name as a string. So
 * one instance can be registered on any of these sources, and the inherited code decides what to
 * do with each call from the code and the name. getEventSource finds the object an event came
 * from, handling DocumentEvent separately. add and remove link a source to a listener object
 * through the superclass.
 */
package xes.javalib.com.donthy.javax.swing.event;

import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.MenuDragMouseEvent;
import javax.swing.event.MenuDragMouseListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.MenuListener;
import javax.swing.event.MouseInputListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.tree.ExpandVetoException;

import xes.javalib.com.donthy.java.awt.event.EventHelper;

/** A support class for creating the JFC Delegates */
class JFCEventHandler extends EventHelper implements AncestorListener,
	CaretListener, CellEditorListener, ChangeListener, DocumentListener, 
	HyperlinkListener, InternalFrameListener, ListDataListener,
	ListSelectionListener, MenuDragMouseListener, MenuKeyListener,
	MenuListener, MouseInputListener, PopupMenuListener,
	TableColumnModelListener, TableModelListener, TreeExpansionListener,
	TreeModelListener, TreeSelectionListener, TreeWillExpandListener,
	UndoableEditListener
{
	//  CLASS override methods ---------------------------------------


	/** ancestorAdded */
	public void ancestorAdded(AncestorEvent theEvent) 
	{
		// The three AncestorListener callbacks all pass 11, so only the name string tells
		// ancestorAdded, ancestorRemoved and ancestorMoved apart.
		deliverEvent(theEvent, 11, 
			"ancestorAdded");
	}

	/** ancestorRemoved */
	public void ancestorRemoved(AncestorEvent theEvent) 
	{
		deliverEvent(theEvent, 11, 
			"ancestorRemoved");
	}

	/** ancestorMoved */
	public void ancestorMoved(AncestorEvent theEvent) 
	{
		deliverEvent(theEvent, 11, 
			"ancestorMoved");
	}

	/** caretUpdate */
	public void caretUpdate(CaretEvent theEvent) 
	{
		// CaretListener has one callback, so code 12 is only ever paired with "caretUpdate".
		deliverEvent(theEvent, 12, "caretUpdate");
	}

	/** editingStopped */
	public void editingStopped(ChangeEvent theEvent) 
	{
		// editingStopped and editingCanceled pass 13 and stateChanged passes 14, although all
		// three take a ChangeEvent; the code follows the listener interface whose method was
		// called, not the event class.
		deliverEvent(theEvent, 13, 
			"editingStopped");
	}

	/** editingCanceled */
	public void editingCanceled(ChangeEvent theEvent) 
	{
		deliverEvent(theEvent, 13, 
			"editingCanceled");
	}

	/** stateChanged */
	public void stateChanged(ChangeEvent theEvent) 
	{
		// The CellEditorListener callbacks and this one take the same event class, so a
		// ChangeEvent can reach deliverEvent with either 13 or 14.
		deliverEvent(theEvent, 14, "stateChanged");
	}

	/** insertUpdate */
	public void insertUpdate(DocumentEvent theEvent) 
	{
		// A DocumentEvent is not an EventObject, which is why getEventSource has a separate branch
		// for the 15 codes sent from here and the next two methods.
		deliverEvent(theEvent, 15, "insertUpdate");
	}

	/** removeUpdate */
	public void removeUpdate(DocumentEvent theEvent) 
	{
		deliverEvent(theEvent, 15, "removeUpdate");
	}

	/** changedUpdate */
	public void changedUpdate(DocumentEvent theEvent) 
	{
		deliverEvent(theEvent, 15, "changedUpdate");
	}

	/** hyperlinkUpdate */
	public void hyperlinkUpdate(HyperlinkEvent theEvent) 
	{
		// Each listener interface gets its own code in turn: 16 for hyperlinks here, 17 for the
		// seven internal-frame callbacks below, and 18 for list data.
		deliverEvent(theEvent, 16, 
			"hyperlinkUpdate");
	}

	/** internalFrameOpened */
	public void internalFrameOpened(InternalFrameEvent theEvent) 
	{
		deliverEvent(theEvent, 17, 
			"internalFrameOpened");
	}

	/** internalFrameClosing */
	public void internalFrameClosing(InternalFrameEvent theEvent) 
	{
		deliverEvent(theEvent, 17, 
			"internalFrameClosing");
	}

	/** internalFrameClosed */
	public void internalFrameClosed(InternalFrameEvent theEvent) 
	{
		deliverEvent(theEvent, 17, 
			"internalFrameClosed");
	}

	/** internalFrameIconified */
	public void internalFrameIconified(InternalFrameEvent theEvent) 
	{
		deliverEvent(theEvent, 17, 
			"internalFrameIconified");
	}

	/** internalFrameDeiconified */
	public void internalFrameDeiconified(InternalFrameEvent theEvent) 
	{
		deliverEvent(theEvent, 17, 
			"internalFrameDeiconified");
	}

	/** internalFrameActivated */
	public void internalFrameActivated(InternalFrameEvent theEvent) 
	{
		deliverEvent(theEvent, 17, 
			"internalFrameActivated");
	}

	/** internalFrameDeactivated */
	public void internalFrameDeactivated(InternalFrameEvent theEvent) 
	{
		deliverEvent(theEvent, 17, 
			"internalFrameDeactivated");
	}

	/** intervalAdded */
	public void intervalAdded(ListDataEvent theEvent) 
	{
		deliverEvent(theEvent, 18, 
			"intervalAdded");
	}

	/** intervalRemoved */
	public void intervalRemoved(ListDataEvent theEvent) 
	{
		deliverEvent(theEvent, 18, 
			"intervalRemoved");
	}

	/** contentsChanged */
	public void contentsChanged(ListDataEvent theEvent) 
	{
		deliverEvent(theEvent, 18, 
			"contentsChanged");
	}

	/** valueChanged */
	public void valueChanged(ListSelectionEvent theEvent) 
	{
		// This valueChanged overload takes a ListSelectionEvent and sends 19; the
		// TreeSelectionEvent overload further down sends 29. Java picks the overload from the
		// static event type, so the two never mix.
		deliverEvent(theEvent, 19, 
			"valueChanged");
	}

	/** menuDragMouseEntered */
	public void menuDragMouseEntered(MenuDragMouseEvent theEvent) 
	{
		// The four MenuDragMouseListener callbacks share 20, the three MenuKeyListener callbacks
		// share 21, and the three MenuListener callbacks share 22.
		deliverEvent(theEvent, 20, 
			"menuDragMouseEntered");
	}

	/** menuDragMouseExited */
	public void menuDragMouseExited(MenuDragMouseEvent theEvent) 
	{
		deliverEvent(theEvent, 20, 
			"menuDragMouseExited");
	}

	/** menuDragMouseDragged */
	public void menuDragMouseDragged(MenuDragMouseEvent theEvent) 
	{
		deliverEvent(theEvent, 20, 
			"menuDragMouseDragged");
	}

	/** menuDragMouseReleased */
	public void menuDragMouseReleased(MenuDragMouseEvent theEvent) 
	{
		deliverEvent(theEvent, 20, 
			"menuDragMouseReleased");
	}
	
	/** menuKeyTyped */
	public void menuKeyTyped(MenuKeyEvent theEvent) 
	{
		deliverEvent(theEvent, 21, "menuKeyTyped");
	}

	/** menuKeyPressed */
	public void menuKeyPressed(MenuKeyEvent theEvent) 
	{
		deliverEvent(theEvent, 21, "menuKeyPressed");
	}

	/** menuKeyReleased */
	public void menuKeyReleased(MenuKeyEvent theEvent) 
	{
		deliverEvent(theEvent, 21, 
			"menuKeyReleased");
	}

	/** menuSelected */
	public void menuSelected(MenuEvent theEvent) 
	{
		deliverEvent(theEvent, 22, "menuSelected");
	}

	/** menuDeselected */
	public void menuDeselected(MenuEvent theEvent) 
	{
		deliverEvent(theEvent, 22, "menuDeselected");
	}

	/** menuCanceled */
	public void menuCanceled(MenuEvent theEvent) 
	{
		deliverEvent(theEvent, 22, "menuCanceled");
	}

	/** mouseClicked */
	public void mouseClicked(MouseEvent theEvent) 
	{
		// The five MouseListener callbacks that MouseInputListener inherits send 7. The two motion
		// callbacks below send 8, so one MouseEvent class arrives under two codes depending on the
		// callback.
		deliverEvent(theEvent, 7, "mouseClicked");
	}

	/** mousePressed */
	public void mousePressed(MouseEvent theEvent) 
	{
		deliverEvent(theEvent, 7, "mousePressed");
	}

	/** mouseReleased */
	public void mouseReleased(MouseEvent theEvent) 
	{
		deliverEvent(theEvent, 7, "mouseReleased");
	}

	/** mouseEntered */
	public void mouseEntered(MouseEvent theEvent) 
	{
		deliverEvent(theEvent, 7, "mouseEntered");
	}

	/** mouseExited */
	public void mouseExited(MouseEvent theEvent) 
	{
		deliverEvent(theEvent, 7, "mouseExited");
	}

	/** mouseDragged */
	public void mouseDragged(MouseEvent theEvent) 
	{
		// mouseDragged and mouseMoved come from the motion side of MouseInputListener, hence 8
		// rather than the 7 used by click, press, release, enter and exit.
		deliverEvent(theEvent, 8, 
			"mouseDragged");
	}

	/** mouseMoved */
	public void mouseMoved(MouseEvent theEvent) 
	{
		deliverEvent(theEvent, 8, "mouseMoved");
	}

	/** popupMenuWillBecomeVisible */
	public void popupMenuWillBecomeVisible(PopupMenuEvent theEvent) 
	{
		// The three PopupMenuListener callbacks share 24.
		deliverEvent(theEvent, 24, 
			"popupMenuWillBecomeVisible");
	}

	/** popupMenuWillBecomeInvisible */
	public void popupMenuWillBecomeInvisible(PopupMenuEvent theEvent) 
	{
		deliverEvent(theEvent, 24, 
			"popupMenuWillBecomeInvisible");
	}

	/** popupMenuCanceled */
	public void popupMenuCanceled(PopupMenuEvent theEvent) 
	{
		deliverEvent(theEvent, 24, 
		"popupMenuCanceled");
	}

	/** columnAdded */
	public void columnAdded(TableColumnModelEvent theEvent) 
	{
		// All five TableColumnModelListener callbacks share 25, even though two of them receive a
		// ChangeEvent or a ListSelectionEvent rather than a TableColumnModelEvent.
		deliverEvent(theEvent, 25, 
			"columnAdded");
	}

	/** columnRemoved */
	public void columnRemoved(TableColumnModelEvent theEvent) 
	{
		deliverEvent(theEvent, 25, 
			"columnRemoved");
	}

	/** columnMoved */
	public void columnMoved(TableColumnModelEvent theEvent) 
	{
		deliverEvent(theEvent, 25, 
			"columnMoved");
	}

	/** columnMarginChanged */
	public void columnMarginChanged(ChangeEvent theEvent) 
	{
		// This takes the same ChangeEvent as stateChanged but sends 25, not 14, because it belongs
		// to the table-column-model interface.
		deliverEvent(theEvent, 25, 
			"columnMarginChanged");
	}

	/** columnSelectionChanged */
	public void columnSelectionChanged(ListSelectionEvent theEvent) 
	{
		// This takes a ListSelectionEvent like valueChanged but sends 25 instead of 19, so the
		// code says which interface fired, not which event class arrived.
		deliverEvent(theEvent, 25, 
			"columnSelectionChanged");
	}


	/** tableChanged */ 
	public void tableChanged(TableModelEvent theEvent) 
	{
		// TableModelListener sends 26, TreeExpansionListener 27 for expand and collapse, and
		// TreeModelListener 28 for its four node and structure callbacks.
		deliverEvent(theEvent, 26, 
			"tableChanged");
	}
	
	/** treeExpanded */
	public void treeExpanded(TreeExpansionEvent theEvent) 
	{
		deliverEvent(theEvent, 27, 
			"treeExpanded");
	}

	/** treeCollapsed */
	public void treeCollapsed(TreeExpansionEvent theEvent) 
	{
		deliverEvent(theEvent, 27, 
			"treeCollapsed");
	}

	/** treeNodesChanged */
	public void treeNodesChanged(TreeModelEvent theEvent) 
	{
		deliverEvent(theEvent, 28, 
			"treeNodesChanged");
	}

	/** treeNodesInserted */
	public void treeNodesInserted(TreeModelEvent theEvent) 
	{
		deliverEvent(theEvent, 28, 
			"treeNodesInserted");
	}

	/** treeNodesRemoved */
	public void treeNodesRemoved(TreeModelEvent theEvent) 
	{
		deliverEvent(theEvent, 28, 
			"treeNodesRemoved");
	}

	/** treeStructureChanged */
	public void treeStructureChanged(TreeModelEvent theEvent) 
	{
		deliverEvent(theEvent, 28, 
			"treeStructureChanged");
	}

	/** valueChanged */
	public void valueChanged(TreeSelectionEvent theEvent) 
	{
		deliverEvent(theEvent, 29, 
			"valueChanged");
	}

	/** treeWillExpand */
	public void treeWillExpand(TreeExpansionEvent theEvent) throws 
		ExpandVetoException
	{
		// TreeWillExpandListener uses 30. These two methods declare ExpandVetoException but do
		// nothing here beyond calling deliverEvent.
		deliverEvent(theEvent, 30, 
			"treeWillExpand");
	}

	/** treeWillCollapse */
	public void treeWillCollapse(TreeExpansionEvent theEvent) 
		throws ExpandVetoException
	{
		deliverEvent(theEvent, 30, 
			"treeWillCollapse");
	}
	
	/** undoableEditHappened */
	public void undoableEditHappened(UndoableEditEvent theEvent) 
	{
		// UndoableEditListener sends 31, the last code used in this class.
		deliverEvent(theEvent, 31, 
			"undoableEditHappened");
	}


	/** Finds the Source of the Event.
	 * @param evt the Event Object
	 */
	protected Object getEventSource(Object evt)
	{
		// Stays null only until one branch assigns it; the third branch throws, so a null value is
		// never returned for an unrecognised type.
		Object aSource = null;
		
		// The EventObject test comes first, so every event here except DocumentEvent takes this
		// branch. DocumentEvent is an interface that does not extend EventObject, so its source is
		// found with getDocument instead.
		if (evt instanceof EventObject)
			aSource = ((EventObject)evt).getSource();
		else if (evt instanceof DocumentEvent)
			aSource = ((DocumentEvent)evt).getDocument();
		else {
			// A null argument fails both instanceof tests and ends up here as well. The message is
			// printed to standard output before the IllegalArgumentException is thrown.
			System.out.println("Unknown Event Type."); 
			throw new IllegalArgumentException("Unknown Event Type.");
		}
		
	return aSource;
	}
	
	/**
	 * Set up a link between an event source and a listener.
	 */
	public boolean add(int listenerType, Object src, Object adapter)
	{
		// Passes the listener type, source and listener object to the superclass unchanged and
		// returns its boolean result as is.
		return super.add(listenerType, src, adapter);
	}

	/**
	 * Remove a link between an event source and a listener.
	 */
	public boolean remove(int listenerType, Object src, Object behavior)
	{
		// Mirrors add: the same three arguments go to the superclass removal, and its result is
		// returned unchanged.
		return super.remove(listenerType, src, behavior);
	}

}
