package app.core;

/** One featured entry of the home slider. A date that is empty or a rating of 0 is hidden. */
public final class SliderItem {
    public final String title;
    public final String imageUrl;
    public final String date;
    public final double rating;

    public SliderItem(String title, String imageUrl, String date, double rating) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.date = date;
        this.rating = rating;
    }
}
