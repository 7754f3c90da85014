/*
 * Gives a refreshable toolbar a back-button callback and a root flag.
 */
package ui.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ToolbarItem extends Item<ToolbarItem> {
    void setOnBackButtonClick(Function0<Unit> function0);

    void setRoot(boolean isRoot);
}
