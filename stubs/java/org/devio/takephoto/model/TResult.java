package org.devio.takephoto.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TakePhoto library (not served): the photos a pick or capture gave.
 */
public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        if (image != null) result.images.add(image);
        return result;
    }

    public List<TImage> getImages() {
        return images;
    }

    /** The first photo, or null when the take gave none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
