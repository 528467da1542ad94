/*
 * Starts the program: shows a BabyFrame that exits the JVM when closed, then loops the audio file
 * ycg.mid loaded from the working directory given by user.dir.
 */
package obtaVia.Game.greedSnake.Net;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

import javax.swing.JFrame;

/*
* 主函数装载窗体，并且循环播放背景音乐
*/
public class NetMultiBaby {

    public static void main(String args[]) throws Exception{
    	BabyFrame frame = new BabyFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.show();
        //播放音乐
        AudioClip sound_play = Applet
        .newAudioClip(new URL("file:"+System
            .getProperty("user.dir")+"/"+"ycg.mid"));
        sound_play.loop();
    }

}
