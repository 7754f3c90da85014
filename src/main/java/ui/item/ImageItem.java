/*
 * Gives a refreshable item a drawable and a name, and lets it be disabled.
 */
package ui.item;

import android.graphics.drawable.Drawable;

public interface ImageItem extends Item<ImageItem> {
    void setDisabled(boolean disabled);

    void setImage(Drawable drawable);

    void setName(String name);
}
