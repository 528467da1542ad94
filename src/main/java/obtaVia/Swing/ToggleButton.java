package obtaVia.Swing;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ToggleButton extends JButton {
	private static final long serialVersionUID = 1L;
	
	public ToggleButton(){
		init();
		setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
	}

	public ToggleButton(String text){
		super(text);
		init();
		setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
	}

	public void init(){
		setModel(new JToggleButton.ToggleButtonModel()); // JButton 的 model 按下后不保持选中
		this.addChangeListener(new ChangeListener(){

			public void stateChanged(ChangeEvent e){
				if(isSelected()){
					setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				}else{
					setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
				}
			}
		});
	}
}
