/*
 * Queues SoundResouce items and plays them in order on one background thread. The constructors and
 * setters append to the queue. start launches run, which drains the queue. When isSynchronized is
 * true, run waits for each resource to finish before starting the next.
 */
package obtaVia.Sound;

import java.util.Vector;

public class SoundPlay implements Runnable {
    private static final long serialVersionUID = 1L;
    private Vector<SoundResouce> soundsQueue = new Vector<SoundResouce>();
    private Thread thread = null;
    private boolean isSynchronized = true;

    public SoundPlay(String soundText) {
        soundsQueue.add(new SoundResouce(soundText));
    }

    public SoundPlay() {
        soundsQueue.add(new SoundResouce());
    }

    public void setSoundTextByDir(String soundText) {
        soundsQueue.add(new SoundResouce(soundText));
    }

    public void setSoundTextByUrl(String soundText) {
        SoundResouce sr = new SoundResouce();
        sr.setSoundTextByUrl(soundText);
        soundsQueue.add(sr);
    }

    public void run() {
        while (!soundsQueue.isEmpty()) {
            SoundResouce sr = soundsQueue.remove(0);
            sr.start();
            if (isSynchronized) {
                // Polls every 100 ms until the resource's getThread() returns null.
                while (sr.getThread() != null) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Clearing thread lets a later start call launch a new thread for items queued after the
        // queue emptied.
        thread = null;
    }

    public void start() {
        // A second start while run is still draining does nothing; the running loop picks up newly
        // queued items.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public static void main(String[] args) {
        SoundPlay soundPlay = new SoundPlay("K,1,1,7,请求闭塞");
        soundPlay.start();
    }
}
