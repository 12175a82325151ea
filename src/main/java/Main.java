/*
 * MIDlet entry point; the constructor stores itself in a static field so screens can reach its
 * Display and menu, and startApp builds and shows the menu.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {
    public Display display;
    public MenuScreen menu;
    public static Main instance;


    public Main() {
        instance = this;
        display = Display.getDisplay(this);
    }

    public void startApp() {
        menu = new MenuScreen();
        display.setCurrent(menu);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean d) {
        notifyDestroyed();
    }
}
