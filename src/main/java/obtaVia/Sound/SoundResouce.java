/*
 * Speaks a comma-separated word list on a background thread by playing one wav file per word, in
 * order. run splits the text, skips blank words and hands each word to play, which streams the
 * file to an audio line in 4096-byte chunks. It drains the line before moving on, so the words do
 * not overlap. A word that fails to play is printed and skipped, and clearing thread at the end
 * lets start() play again.
 */
package obtaVia.Sound;

import java.io.File;
import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

/**
 * 一段语音: 用逗号分开的词 (如 "K,1,1,7,请求闭塞"), 每个词放一段声音文件
 * sound/词.wav (在工作目录下), 按顺序在自己的线程里放完.
 */
public class SoundResouce implements Runnable {
	static final String SOUND_DIR = "sound";

	private String soundText = "";

	private boolean byUrl = false; // 按 URL 还是按目录读声音文件

	private Thread thread = null;

	public SoundResouce() {
	}

	public SoundResouce(String soundText) {
		this.soundText = soundText;
	}

	/**
	 * Switches play() from reading a File under the relative sound directory to reading a file:
	 * URL built from the working directory.
	 */
	public void setSoundTextByUrl(String soundText) {
		this.soundText = soundText;
		this.byUrl = true;
	}

	public void start() {
		// A start() while a thread is still playing does nothing.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public Thread getThread() {
		return thread;
	}

	public void run() {
		String[] words = soundText.split(",");
		for (int i = 0; i < words.length; i++) {
			if (words[i].trim().length() == 0)
				continue;
			try {
				play(words[i].trim());
			} catch (Exception e) {
				System.out.println("不能朗读 " + words[i] + ": " + e);
			}
		}
		thread = null;
	}

	// 放一个词的声音
	private void play(String word) throws Exception {
		AudioInputStream ais;
		if (byUrl) {
			ais = AudioSystem.getAudioInputStream(new URL("file:" + System.getProperty("user.dir") + "/" + SOUND_DIR + "/" + word + ".wav"));
		} else {
			ais = AudioSystem.getAudioInputStream(new File(SOUND_DIR, word + ".wav"));
		}
		try {
			AudioFormat format = ais.getFormat();
			SourceDataLine line = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, format));
			line.open(format);
			line.start();
			byte[] buf = new byte[4096];
			int n;
			while ((n = ais.read(buf, 0, buf.length)) > 0)
				line.write(buf, 0, n);
			// drain blocks until all queued audio has been played, so the next word starts only
			// after this one ends.
			line.drain();
			line.close();
		} finally {
			// The stream is closed even when getting or writing the line throws.
			ais.close();
		}
	}
}
