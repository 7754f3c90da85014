/*
 * Gives a refreshable list row a title, subtitle, image, loading flag, tap callback and one of
 * three trailing accessory kinds, each of which can be read and set.
 */
package ui.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AccessoryItem extends Item<AccessoryItem> {

    enum AccessoryType {
        None,
        Disclosure,
        Checkmark
    }

    AccessoryType getAccessoryType();

    Integer getImage();

    boolean getLoading();

    Function0<Unit> getOnClick();

    String getSubtitle();

    String getTitle();

    void setAccessoryType(AccessoryType accessoryType);

    void setImage(Integer image);

    void setLoading(boolean loading);

    void setOnClick(Function0<Unit> function0);

    void setSubtitle(String subtitle);

    void setTitle(String value);
}
