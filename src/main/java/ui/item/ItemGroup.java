/*
 * Groups accessory rows into one list with a single tap callback for the whole group.
 */
package ui.item;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ItemGroup {
    List<AccessoryItem> getItems();

    Function0<Unit> getOnTap();
}
