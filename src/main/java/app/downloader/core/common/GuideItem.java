/*
 * Plain holder for one guide page: its number label, text and drawable resource id.
 */
package app.downloader.core.common;

public class GuideItem {
    public String number;
    public String text;
    public int image;

    public GuideItem(String number, String text, int image) {
        this.number = number;
        this.text = text;
        this.image = image;
    }
}
