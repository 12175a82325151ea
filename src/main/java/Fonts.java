/*
 * Title and body fonts, created once when the class loads and shared by screens.
 */
import javax.microedition.lcdui.Font;

public final class Fonts
{
	public static final Font
		titleFont =
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE),
		textFont =
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
}
