/*
 * Draws, on a full-screen canvas, the repeated-division working that turns a number into a given
 * radix. A header line shows the decimal value and its radix form. Below it, one stepped block per
 * division prints the remainder digit in blue. Arrow keys shift offsetX/offsetY, which paint uses
 * as the drawing origin. Key 0 resets them, key 5 returns to the main menu, and key repeats act as
 * presses.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class DigitsCanvas extends Canvas {
    private Font font;
    private int offsetX;
    private int offsetY;
    private long number;
    private int radix;
    private int screenHeight;
    private int screenWidth;
    private int selected;

    public DigitsCanvas(long number, int radix) {
        this.number = number;
        this.radix = radix;
        setFullScreenMode(true);
        this.offsetX = 0;
        this.offsetY = 0;
        // The size is read once, after full screen mode is set. Paint clears only this area.
        this.screenWidth = getWidth();
        this.screenHeight = getHeight();
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.selected = 0;
    }

    public final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, this.screenWidth, this.screenHeight);
        g.setFont(this.font);
        int left = this.offsetX;
        // The division working starts one font line below the header.
        int top = this.offsetY + this.font.getHeight();
        drawDigits(g, this.number, this.radix, left, top);
        try {
            // Example: number 10 with radix 2 draws "10D = 1010".
            g.drawString(String.valueOf(this.number) + "D = " + Long.toString(this.number, this.radix), this.offsetX, this.offsetY, Graphics.LEFT | Graphics.TOP);
        } catch (Exception e) {
        }
    }

    // Draws the repeated division by the radix, one step per column, with each remainder digit in blue.
    private void drawDigits(Graphics g, long value, int base, int x, int y) {
        long newNumber;
        while (true) {
            String num = String.valueOf(value);
            int fontHeight = g.getFont().getHeight();
            // breaker is the dividend's pixel width plus a 2px gap. The vertical divider between
            // dividend and divisor is drawn there.
            int breaker = g.getFont().stringWidth(num) + 2;
            g.setColor(0);
            g.drawString(num + " " + base, x, y, Graphics.LEFT | Graphics.TOP);
            g.drawLine(x + breaker, y, x + breaker, y + (fontHeight * 3));
            g.drawLine(x + breaker, y + fontHeight, x + (breaker * 2), y + fontHeight);
            int y2 = y + fontHeight;
            int digit = (int) (value % base);
            // value - digit is the largest multiple of base not above value. It is written under
            // the dividend, as in written long division.
            g.drawString(String.valueOf(value - digit), x, y2, Graphics.LEFT | Graphics.TOP);
            newNumber = value / base;
            g.drawLine(x, y2 + fontHeight, x + breaker, y2 + fontHeight);
            g.setColor(0xFF);
            // Remainders 10–35 are drawn as letters 'a'–'z', matching Long.toString.
            g.drawChar(digit > 9 ? (char) (digit - 10 + 'a') : (char) (digit + '0'), x + 1, y2 + fontHeight, Graphics.LEFT | Graphics.TOP);
            // Each next step starts just right of the divider line.
            x += breaker + 2;
            // Example for 10 in base 2: 10→5 remainder 0, 5→2 remainder 1, 2→1 remainder 0, 1→0
            // remainder 1. The loop then stops, and the blue digits read right to left give 1010.
            if (newNumber <= 0) {
                return;
            }
            // The next dividend is drawn one line down, on the quotient row under the divider.
            y = y2;
            value = newNumber;
        }
    }

    protected final void keyPressed(int keyCode) {
        // Each arrow moves the drawing 10 pixels, UP moving it down.
        switch (getGameAction(keyCode)) {
            case Canvas.UP:
                this.offsetY += 10;
                break;
            case Canvas.LEFT:
                this.offsetX += 10;
                break;
            case Canvas.RIGHT:
                this.offsetX -= 10;
                break;
            case Canvas.DOWN:
                this.offsetY -= 10;
                break;
        }
        // 5 returns to the main list, 0 resets the scroll.
        if (keyCode == Canvas.KEY_NUM5) {
            Main.instance.display.setCurrent(Main.instance.menu);
        }
        if (keyCode == Canvas.KEY_NUM0) {
            this.offsetY = 0;
            this.offsetX = 0;
        }
        // Every key triggers a repaint, so offset changes show at once.
        repaint();
    }

    protected final void keyRepeated(int keyCode) {
        // Holding an arrow therefore keeps scrolling 10 pixels per repeat.
        keyPressed(keyCode);
    }
}
