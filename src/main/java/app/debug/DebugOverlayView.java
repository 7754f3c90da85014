/*
 * Builds a horizontal overlay strip on a translucent black background. A narrow vertical column
 * holds a close icon and a save icon and sits to the left of a white, left-aligned text label. The
 * close and save actions are stored in public fields, and each icon's click listener is built with
 * this view.
 */
package app.debug;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.h0_2;

import com.obroto.bestvpn.bestvpn.ui.debug.DebugViewClickListener;
import com.yandex.mobile.ads.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import listeners.ViewClickListener;

import org.jetbrains.annotations.NotNull;

import util.Dimensions;

public final class DebugOverlayView extends LinearLayout {

	public static final int STABILITY;

	@NotNull public final h0_2 label;

	@NotNull public final Function0<Unit> onClose;

	@NotNull public final Function0<Unit> onSave;

	static {
		STABILITY = 0;
	}

	public DebugOverlayView(@NotNull Context context, @NotNull CloseAction closeAction, @NotNull SaveAction saveAction) {
		super(context);
		this.onClose = closeAction;
		this.onSave = saveAction;
		h0_2 textView = new h0_2(context, null);
		// -1 is 0xFFFFFFFF, which is opaque white.
		textView.setTextColor(-1);
		// 3 is the Gravity.LEFT bit value.
		textView.setGravity(3);
		this.label = textView;
		int padding = Dimensions.dpToPx(8);
		setPadding(padding, padding, padding, padding);
		// 0 is HORIZONTAL, so the icon column and the label sit side by side.
		setOrientation(0);
		// An alpha of 186 out of 255 makes the black about 73% opaque.
		setBackgroundColor(Color.argb(186, 0, 0, 0));
		setElevation(getResources().getDimension(R.dimen.div_shadow_elevation));

		LinearLayout lin = new LinearLayout(context);
		// The right padding keeps the icons from touching the label.
		lin.setPadding(0, 0, padding, 0);
		lin.setOrientation(1);
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		imageView.setOnClickListener(new ViewClickListener(this, 3));

		ImageView imageView2 = new ImageView(context);
		imageView2.setImageResource(android.R.drawable.ic_menu_save);
		imageView2.setOnClickListener(new DebugViewClickListener(this, 3));

		lin.addView(imageView,  new LinearLayout.LayoutParams(-2, -2));
		lin.addView(imageView2, new LinearLayout.LayoutParams(-2, -2));
		// The icon column is fixed at 32dp wide. The value -2 is WRAP_CONTENT.
		addView(lin, new LinearLayout.LayoutParams(Dimensions.dpToPx(32), -2));
		addView(label, new LinearLayout.LayoutParams(-2, -2));
	}
}
