/*
 * Shows a read-only screen whose text comes from the bundled "/about" resource. The resource is
 * decoded byte by byte, with bytes 192–255 moved into the Unicode Cyrillic block. The back command
 * hands the display back to the main menu held by Main.instance.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public final class AboutForm extends Form implements CommandListener {
    private StringItem aboutItem;
    private Command backCommand = new Command("Назад", Command.BACK, 1);

    public AboutForm() {
        super("О программе");
        this.aboutItem = new StringItem(null, readResource("/about"));
        append(this.aboutItem);
        addCommand(this.backCommand);
        setCommandListener(this);
    }

    public final void commandAction(Command c, Displayable s) {
        if (c == this.backCommand) {
            Main.instance.display.setCurrent(Main.instance.menu);
        }
    }

    private String readResource(String name) {
        DataInputStream dis = new DataInputStream(getClass().getResourceAsStream(name));
        StringBuffer b = new StringBuffer();
        try {
            int v = dis.read();
            while (v != -1) {
                // Windows-1251 Cyrillic letters mapped to their Unicode range
                if (v >= 192 && v <= 255) {
                    // Adding 848 maps 192 to 1040 (U+0410, Cyrillic capital A) and 255 to 1103
                    // (U+044F). Bytes below 192 pass through unchanged as single chars.
                    v += 848;
                }
                b.append((char) v);
                v = dis.read();
            }
            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b.toString();
    }
}
