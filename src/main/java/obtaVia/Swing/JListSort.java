/*
 * Adds drag-to-reorder to a list backed by a DefaultListModel. A press records the selected value
 * and index, and any drag sets a flag. On release, the recorded item moves to the index selected
 * at that moment, and the items between shift by one. After a reorder, the optional MoveAction
 * callback runs. The two mouse listeners share obj, firstIndex and mouseDragFlag, so each release
 * acts on the values stored by the press before it.
 */
package obtaVia.Swing;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;

public class JListSort extends JList
{
    ////////////////  Properties  //////////////////////////////////////////////
    private static final long serialVersionUID = 1L;
    /**
     * Kept in step with the JList's model through setModel, and created lazily by getListModel.
     */
    private DefaultListModel listModel = null;
    /**
     * Value selected at the last press, which is null when nothing is selected.
     */
    Object obj = null;
    /**
     * Index selected at the last press; getSelectedIndex gives -1 when nothing is selected.
     */
    int firstIndex = -1;
    /**
     * Set by any drag motion and cleared on every release, so a click without movement never
     * reorders.
     */
    boolean mouseDragFlag = false;
    MoveAction moveAction=null;

    ////////////////  Constructors  //////////////////////////////////////////////
    public JListSort()
    {
        super();

        initialize();
    }

    public JListSort(MoveAction moveAction)
    {
        super();

        this.moveAction = moveAction;
        initialize();
    }
    ////////////////  Initializations  //////////////////////////////////////////////
    private void initialize()
    {
        setModel(getListModel());
        setFont(new Font("Dialog", Font.PLAIN, 12));
        setSize(new Dimension(100, 497));
        addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                obj = getSelectedValue();
                firstIndex = getSelectedIndex();
            }

            public void mouseReleased(MouseEvent e)
            {
                if(mouseDragFlag)
                {
                    // The index selected at release is taken as the drop position.
                    int lastIndex = getSelectedIndex();

                    // Dropping back on the start index changes nothing, and also skips the
                    // callback and validate.
                    if(lastIndex == firstIndex)
                    {
                        return;
                    }

                    if(lastIndex>firstIndex)
                    {
                        if(lastIndex-firstIndex!=1)
                        {
                            // Moving down, for example from firstIndex 1 to lastIndex 4: loop is
                            // 3, the items at 2, 3 and 4 are saved, obj goes to 4, and the saved
                            // items move to 1, 2 and 3.
                            int loop = lastIndex-firstIndex;
                            ArrayList remainObj = new ArrayList();

                            for(int i=0; i<loop; i++)
                            {
                                remainObj.add(getListModel().get(firstIndex+i+1));
                            }

                            getListModel().setElementAt(obj, lastIndex);

                            for(int i=0; i<remainObj.size(); i++)
                            {
                                getListModel().setElementAt(remainObj.get(i), firstIndex+i);
                            }
                        }
                        else
                        {
                            // An adjacent move down swaps the two entries.
                            getListModel().setElementAt(getListModel().get(firstIndex+1), firstIndex);
                            getListModel().setElementAt(obj, firstIndex+1);
                        }
                    }
                    else if(lastIndex<firstIndex)
                    {
                        // moving up places the dragged item after the drop target
                        if(firstIndex-lastIndex!=1)
                        {
                            // Moving up, for example from firstIndex 5 to lastIndex 2: loop is 2,
                            // the items at 3 and 4 are saved, obj goes to 3, and the saved items
                            // move to 4 and 5, leaving the item at 2 in place.
                            int loop = firstIndex-lastIndex-1;
                            ArrayList remainObj = new ArrayList();

                            for(int i=0; i<loop; i++)
                            {
                                remainObj.add(getListModel().get(lastIndex+i+1));
                            }

                            getListModel().setElementAt(obj, lastIndex+1);

                            for(int i=0; i<remainObj.size(); i++)
                            {
                                getListModel().setElementAt(remainObj.get(i), lastIndex+2+i);
                            }

                        }
                        else
                        {
                            getListModel().setElementAt(getListModel().get(lastIndex+1), firstIndex);
                            getListModel().setElementAt(obj, lastIndex+1);
                        }
                    }

                    // The callback runs only when a drag ends on an index different from the
                    // start.
                    if(moveAction!=null)
                    {
                        moveAction.moveAction();
                    }

                    validate();
                }

                mouseDragFlag = false;
            }
        });

        addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseDragged(MouseEvent e)
            {
                mouseDragFlag = true;
            }
        });
    }

    ////////////////////  Setters  //////////////////////////////////////////////
    public void setModel(ListModel model)
    {
        super.setModel(model);

        // Any model that is not a DefaultListModel throws ClassCastException here, after the JList
        // has already accepted it.
        listModel =  (DefaultListModel)model;
    }

    ////////////////////  Getters  //////////////////////////////////////////////
    public DefaultListModel getListModel()
    {
        // Created on first call, which initialize relies on to install an empty model.
        if(listModel==null)
        {
            listModel = new DefaultListModel<>();
        }

        return listModel;
    }

    ////////////////////  Event Trans  //////////////////////////////////////////
    public void setMoveAction(MoveAction moveAction)
    {
        this.moveAction = moveAction;
    }
    
    /**
     * Called after each drag reorder with no arguments, so implementations read the new order from
     * the model.
     */
    public interface MoveAction
    {
        public void moveAction();
    }
}
