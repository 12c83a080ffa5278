/*
 * Value holder for one feed entry's image and video URLs; the no-argument constructor leaves both
 * null.
 */
package app.feed.model;

public class MediaItem {

    public String imageUrl;
    public String videoUrl;

    public MediaItem(String imageUrl, String videoUrl) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public MediaItem() {
    }
}
