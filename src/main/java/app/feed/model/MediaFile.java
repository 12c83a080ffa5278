/*
 * Plain holder for an image URL and a video URL; the no-argument constructor leaves both null.
 */
package app.feed.model;

public class MediaFile {

    public String imageUrl;
    public String videoUrl;

    public MediaFile(String imageUrl, String videoUrl) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public MediaFile() {
    }
}
