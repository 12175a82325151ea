/*
 * Canvas that draws the long division of a decimal value by a radix as a row of steps over a grid,
 * under a header line with the value and its full conversion. Each step shows the dividend and
 * radix, the product of quotient and radix beneath, and the remainder digit in blue; the arrow
 * keys pan the drawing by 10 pixels and fire puts it back at the origin.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class DivisionStepsScreen extends BaseCanvas {
    private long value;
    private int radix;

    private Font font;
	private int lineHeight;
    private int offsetY, offsetX;


	public DivisionStepsScreen(long val, int rad){
        super();
        this.value = val;
        this.radix = rad;

        offsetX = offsetY = 0;

		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		lineHeight = font.getHeight();
	}

    public final void paint(Graphics g){

        g.setColor(Colors.backgroundColor);
        g.fillRect(0, 0, width, height);

        // background
        g.setColor(Colors.gridColor);
        int step = 14 * width / 240; // size of grid cell
        // Starting from the offset modulo the cell size keeps the grid moving with the panned
        // content.
        for (int i = offsetX%step; i < width; i += step){
            g.drawLine(i, 0, i, height);
        }
        for (int i = offsetY%step; i < height; i += step){
            g.drawLine(0, i, width, i);
        }

        g.setFont(font);

        long ten = this.value;

        int x = offsetX, y = offsetY+lineHeight, w;

        // A do-while so a value of 0 still gets one step. E.g. 10 in base 2 draws dividends 10, 5,
        // 2, 1 with remainders 0, 1, 0, 1; read from the last step back they give the 1010 shown
        // in the header.
        do{
            // dividend, divisor and division bracket
            String check = String.valueOf(ten);
            w = g.getFont().stringWidth(check)+2;
            g.setColor(0);
            g.drawString(check+" "+radix, x, y, Graphics.LEFT | Graphics.TOP);
            // The bracket: a vertical line three rows tall after the dividend and a horizontal one
            // under the radix, as wide again as the dividend.
            g.drawLine(x+w, y, x+w, y+lineHeight*3);
            g.drawLine(x+w, y+lineHeight, x+(w<<1), y+lineHeight);
            y += lineHeight;

            // division
            int remainder = (int)(ten % radix);
            ten /= radix;
            String division = String.valueOf(ten * radix);
            g.drawString(division, x, y, Graphics.LEFT | Graphics.TOP);
            g.drawLine(x, y + lineHeight, x + w, y + lineHeight);

            // remainder digit
            g.setColor(0xFF);
            g.drawChar((char) (remainder > 9 ? remainder - 10 + 'a' : remainder + '0'), x+1, y + lineHeight, Graphics.LEFT | Graphics.TOP);

            x += w+2;
        }while (ten > 0);

        String dec = String.valueOf(this.value);
        String rez = "";
        try {
            rez = Long.toString(this.value,this.radix);
        }catch (NumberFormatException e){}
        g.drawString(dec+"D = "+rez, this.offsetX, this.offsetY, Graphics.LEFT | Graphics.TOP);
    }

    protected final void sizeChanged(int newWidth, int newHeight) {
        super.sizeChanged(newWidth, newHeight);
        width = newWidth;
        height = newHeight;
    }

    public final void handleKey(int keyCode, byte type){
		// type 2 is key release
		if (type == 2)
			return;

		// Game actions are checked first; only a key with none falls to the raw codes, where '0'
		// and the soft keys -6 and -7 return to the menu.
		switch (getGameAction(keyCode))
		{
		case Canvas.UP:
            offsetY += 10;
            break;
		case Canvas.DOWN:
            offsetY -= 10;
            break;
		case Canvas.LEFT:
            offsetX += 10;
            break;
		case Canvas.RIGHT:
            offsetX -= 10;
            break;
        case Canvas.FIRE:
            offsetY = 0;
            offsetX = 0;
            break;
		default:
			switch (keyCode)
			{
			case '0':
            case -6:
            case -7:
                Main.instance.display.setCurrent(Main.instance.menu);
			}
		}

        repaint();
    }
}
