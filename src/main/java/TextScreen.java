/*
 * Scrollable screen showing the text of the /about resource under a title. The constructor splits
 * it into paragraphs at newlines and word-wraps each into the lines vector to fit contentWidth,
 * cutting over-wide words; paintContent draws the visible lines from scrollOffset. Keys, or taps
 * mapped to keys, scroll by a line or a page, and fire or a soft key returns to the menu.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextScreen extends TitledScreen {
    private String aboutText;
    private Vector lines;
    private int lineHeight;
    private Font font;
    private int scrollOffset;
    private int viewHeight;
    private int textHeight;
    private int lineStep;


	public TextScreen(String title){
        super(title);

        aboutText = new ResourceReader().readResource("/about");

        font = Font.getDefaultFont();
        lineHeight = font.getHeight()+2;
        lineStep = lineHeight;

        viewHeight = contentHeight - 1;

        lines = new Vector();

        // splitting long text into several lines
		String[] paragraphs = split(aboutText, "\n");

        // for all lines from file
		for(int i = 0; i < paragraphs.length; i++) {
			String text = paragraphs[i];
			// Per paragraph, a marks where the current line starts, offset where its measured part
			// ends, and j the next space after offset.
			int offset = 0;
            int j = text.indexOf(" ", offset+1);
            int a = 0;
            int b = text.length();

            boolean running = true;

            scrollOffset = 0;
            int pieceWidth = 0;
            int width = 0;
            while (running) {

                // indexOf gave -1 or no later space: the last piece runs to the paragraph end and
                // this pass is the final one. An empty paragraph ends here at once and still adds
                // an empty line below, keeping blank lines.
                if (j <= offset) {
                    j = b;
                    running = false;
                }

                // Each piece after the first carries its leading space, so its width includes the
                // gap.
                int tw = font.stringWidth(text.substring(offset, j));

                int newWidth = width + tw;
                if (newWidth < contentWidth) {
                    width = newWidth;
                    offset = j;
                } else {
                    // line is full, starting a new one; with nothing on it yet (a word too wide
                    // at the paragraph start) no empty line is flushed and no character skipped
                    if (offset > a) {
                        lines.addElement(text.substring(a, offset));
                        a = offset + 1;
                    }
                    width = tw;

                    if (tw > contentWidth) {
                        // we have long word, splitting
                        j = offset;
                        while (width > contentWidth) {
                            // Grows j until the text from a reaches contentWidth, then steps back
                            // one character to the longest piece that fits.
                            for (int w = 0; w < contentWidth; w = font.stringWidth(text.substring(a, j))) {
                                j++;
                            }
                            j--;
                            pieceWidth = font.stringWidth(text.substring(a, j));

                            lines.addElement(text.substring(a, j));

                            offset = j;
                            width = width - pieceWidth;
                            a = j;
                        }
                        width = 0;
                    } else {
                        offset = j;
                    }

                }
                // Searching from offset+1 skips the space sitting at offset, so each piece runs
                // from one space up to the next.
                j = text.indexOf(" ", offset + 1);
            }

			// Whatever remains from a, possibly empty, becomes the paragraph's last line.
			lines.addElement(text.substring(a, b));
		}

        textHeight = lines.size()*lineHeight;
    }

    public final void paintContent(Graphics g, int w) {
        g.setFont(font);
        g.setColor(Colors.textColor);

		int y = scrollOffset;
		for (int i = 0; i < lines.size(); i++) {
            // Lines wholly above the view are skipped, and drawing stops once y passes the bottom
            // of the view.
            if (y + lineHeight > 0){
                g.drawString((String) lines.elementAt(i), 1, y + 3, Graphics.LEFT | Graphics.TOP);
            }

			y += lineHeight;

            if (y > viewHeight) {
				break;
			}
		}
	}

    public final void handleKey(int keyCode, byte type) {
        // type 2 is key release
        if (type == 2)
            return;

        int gameAction = getGameAction(keyCode);
        if (gameAction == Canvas.UP) {
            // Scrolling only happens when the text is taller than the view; offsets stay between
            // viewHeight - textHeight and 0. E.g. textHeight 300, viewHeight 200, lineStep 20:
            // down from -90 reaches -110 and clamps to -100.
            if (textHeight > viewHeight){
                scrollOffset += lineStep;
                if (scrollOffset > 0) {
                    scrollOffset = 0;
                }
            }
        } else if (gameAction == Canvas.DOWN) {
            if (textHeight > viewHeight){
                scrollOffset -= lineStep;
                if (viewHeight - scrollOffset > textHeight) {
                    scrollOffset = viewHeight - textHeight;
                }
            }
        } else if (gameAction == Canvas.LEFT) {
            // Left and right page by the view height with the same clamps.
            if (textHeight > viewHeight){
                scrollOffset += viewHeight;
                if (scrollOffset > 0) {
                    scrollOffset = 0;
                }
            }
        } else if (gameAction == Canvas.RIGHT) {
            if (textHeight > viewHeight){
                scrollOffset -= viewHeight;
                if (viewHeight - scrollOffset > textHeight) {
                    scrollOffset = viewHeight - textHeight;
                }
            }
        }else if (gameAction == Canvas.FIRE || keyCode == -6 || keyCode == -7) {
            Main.instance.display.setCurrent(Main.instance.menu);
        }
        repaintContent();
    }

    protected final void pointerPressed(int x, int y) {

        // Splits the full screen into thirds: middle edge cells act as arrows, bottom corners as
        // the -6 and -7 soft keys, the centre as fire; each tap goes through keyPressed, so
        // handleKey sees a press.
        int w3 = width/3;
        int h3 = height/3;

        // key up
        if (y < h3 && x > w3 && x < width - w3){
            keyPressed(getKeyCode(Canvas.UP));

        // key down
        } else if (y > height - h3 && x > w3 && x < width - w3){
            keyPressed(getKeyCode(Canvas.DOWN));
        }

        // key left
        if (x < w3 && y > h3 && y < height - h3){
            keyPressed(getKeyCode(Canvas.LEFT));

        // key right
        } else if (x > width - w3 && y > h3 && y < height - h3){
            keyPressed(getKeyCode(Canvas.RIGHT));

        // left menu
        } else if (x < w3 && y > height - h3){
            keyPressed(-6);

        // right menu
        } else if (x > width - w3 && y > height - h3){
            keyPressed(-7);

        // key fire
        } else if (x > w3 && x < width - w3 && y > h3 && y < height - h3){
            keyPressed(getKeyCode(Canvas.FIRE));
        }
    }

    private static String[] split(String s, String s1) {
        String[] string = null;
        // An empty string or empty separator yields a single element holding s; otherwise
        // consecutive or trailing separators produce empty pieces, e.g. "a\n\nb" gives a, an empty
        // piece, and b.
        if (!"".equals(s) && s1 != null && s1.length() != 0) {
            Vector vector = new Vector();
            int i = 0;

            for (int k = s.indexOf(s1, i); k != -1; k = s.indexOf(s1, i)) {
                vector.addElement(s.substring(i, k));
                i = k + s1.length();
            }

            vector.addElement(s.substring(i));
            string = new String[vector.size()];
            vector.copyInto(string);
        } else {
            string = new String[1];
            string[0] = s;
        }
        return string;
    }


}
