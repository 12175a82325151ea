/**
 * Shared RGB palette that the canvas screens read when painting.
 */
public final class Colors
{
    public static int
        gridColor = 0xADAFAF,
        textColor = 0x4D3E7E,
        itemColor = 0x5D5D5D,
        headerLineColor = 0xEE487A,
        backgroundColor = 0xECF1FF;
}
