// Stand-in for the runtime's ListView: a ListView with the three item layouts (one line, two
// lines, two lines and a bitmap) whose labels, image, height and background its callers style.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {
	/**
	 * This stub's list has no adapter or items, so its three layouts only keep the styles that
	 * callers set, while the runtime's ListView uses them to draw each row.
	 */
	public static class SimpleListView extends ListView {
		final SingleLineLayout singleLine;
		final TwoLinesLayout twoLines;
		final TwoLinesAndBitmapLayout twoLinesAndBitmap;

		public SimpleListView(Context context) {
			super(context);
			singleLine = new SingleLineLayout(context);
			twoLines = new TwoLinesLayout(context);
			twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
		}
	}

	public static class SingleLineLayout {
		public Drawable Background;
		public final LabelWrapper Label;
		private int itemHeight;

		SingleLineLayout(Context context) {
			Label = part(new LabelWrapper(), new TextView(context));
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public static class TwoLinesLayout extends SingleLineLayout {
		public final LabelWrapper SecondLabel;

		TwoLinesLayout(Context context) {
			super(context);
			SecondLabel = part(new LabelWrapper(), new TextView(context));
		}
	}

	public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
		public final ImageViewWrapper ImageView;

		TwoLinesAndBitmapLayout(Context context) {
			super(context);
			ImageView = part(new ImageViewWrapper(), new ImageView(context));
		}
	}

	/** A part of an item layout, placed as a child of a BALayout would be. */
	static <W extends ViewWrapper<V>, V extends View> W part(W wrapper, V view) {
		view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		wrapper.setObject(view);
		return wrapper;
	}

	@Override
	protected SimpleListView create(Context context) {
		return new SimpleListView(context);
	}

	public SingleLineLayout getSingleLineLayout() {
		return getObject().singleLine;
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return getObject().twoLines;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return getObject().twoLinesAndBitmap;
	}
}
