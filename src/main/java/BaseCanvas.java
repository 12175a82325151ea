/*
 * Full-screen canvas base that caches the screen size when built and funnels key presses, repeats
 * and releases into one abstract handleKey call, tagged 0, 1 and 2.
 */
import javax.microedition.lcdui.Canvas;

public abstract class BaseCanvas extends Canvas {
    public int width;
    public int height;

    public BaseCanvas(){
        setFullScreenMode(true);
        this.width  = this.getWidth();
        this.height = this.getHeight();
    }

	public void keyPressed(int keyCode) {
		handleKey(keyCode, (byte)0);
	}

	public void keyRepeated(int keyCode) {
		handleKey(keyCode, (byte)1);
	}

	public void keyReleased(int keyCode) {
		handleKey(keyCode, (byte)2);
	}

    public abstract void handleKey(int keyCode, byte type);

}
